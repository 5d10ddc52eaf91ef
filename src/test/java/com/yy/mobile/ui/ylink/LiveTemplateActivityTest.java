/*
 * Robolectric tests of LiveTemplateActivity at xxhdpi density. They drive its lifecycle through
 * ActivityController and check the effects on the video view, the presenter's root, the static
 * registries and the MediaSdkStub and DataReportStub fields. Each test gets a fresh controller
 * whose extend info names screenshot "a".
 */
package com.yy.mobile.ui.ylink;

import static com.yy.mobile.sdkwrapper.yylive.media.MediaSdkStub.*;
import static org.junit.Assert.*;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.*;

import com.unionyy.mobile.spdt.Spdt;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.sdkwrapper.yylive.media.*;
import com.yy.mobile.ui.activity.*;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.statistic.DataReportStub;

import java.util.*;

import mobile.yy.com.toucheventbus.TouchEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class LiveTemplateActivityTest {

    /**
     * buildActivity only instantiates the activity; onCreate runs only when a test calls create or
     * setup, and activity is the same object the controller later drives.
     */
    ActivityController<LiveTemplateActivity> screen = open(intent("a"));

    LiveTemplateActivity activity = screen.get();

    static Intent intent(String url) {
        HashMap<String, String> info = new HashMap<>();
        info.put("channel_screenshot_url", url);
        return new Intent().putExtra("channel_mobile_extend_info", info);
    }

    static ActivityController<LiveTemplateActivity> open(Intent intent) {
        return Robolectric.buildActivity(LiveTemplateActivity.class, intent);
    }

    static String snapshot(ActivityController<LiveTemplateActivity> screen) {
        return screen.get().getAudienceVideoViewFragment().loadingSnapshot;
    }

    @Test
    public void opens() {
        // The flags start opposite to what onCreate should leave, so the assertion below proves
        // the activity unmuted live audio and turned voice on.
        liveAudioMuted = true;
        voiceOn = false;
        assertEquals("a", snapshot(screen.create()));
        // The expected margin is 162 dp times the xxhdpi density of 3, converted through
        // DensityUtil.dip2px.
        assertEquals(162 * 3, ((ViewGroup.MarginLayoutParams) activity.getAudienceVideoViewFragment().getLayoutParams()).topMargin);
        assertTrue(!liveAudioMuted && voiceOn && ICoreManagerBase.CLIENTS.contains(activity)
                && GlobalActivityManager.INSTANCE.reportActivities.contains(activity.getClass().getName()));
        // An intent without extend info leaves an empty snapshot, not null.
        assertEquals("", snapshot(open(new Intent()).create()));
    }

    @Test
    public void lifecycle() {
        Lifecycle video = screen.setup().get().getAudienceVideoViewFragment().getLifecycle();
        assertEquals(Lifecycle.State.RESUMED, video.getCurrentState());
        screen.pause().stop().destroy();
        assertTrue(video.getCurrentState() == Lifecycle.State.DESTROYED && !ICoreManagerBase.CLIENTS.contains(activity));
        // Reads the private Spdt cache so MediaVideoProtocol can be forced to resolve to null.
        // Clearing the cache in finally drops every cached service, so later lookups search
        // ServiceLoader again.
        Map<Class<?>, Object> services = ReflectionHelpers.getStaticField(Spdt.class, "INSTANCES");
        ImageLoader.MEMORY_CACHE.put("k", "v");
        try {
            services.put(MediaVideoProtocol.class, null);
            open(intent("a")).setup().pause().stop().destroy();
        } finally {
            services.clear();
        }
        // A size of 0 shows the second activity's destroy, run with no media service, still
        // emptied the image memory cache that was filled after the first one.
        assertEquals(0, ImageLoader.MEMORY_CACHE.size());
    }

    @Test
    public void savedStateAndNewIntentSetChannel() {
        Bundle state = new Bundle();
        // saveInstanceState stores the extend info through the presenter, so recreating from a
        // bare intent restores "a".
        screen.create().saveInstanceState(state);
        assertEquals("a", snapshot(open(new Intent()).create(state)));
        // A new intent naming "b" replaces the snapshot on the running activity.
        assertEquals("b", snapshot(screen.newIntent(intent("b"))));
    }

    @Test
    public void touchReachesViewsOnlyWhenBusDeclines() {
        int[] touches = {0};
        // The listener counts every touch that reaches the content view and always reports it
        // consumed.
        screen.setup().get().findViewById(android.R.id.content).setOnTouchListener((v, e) -> ++touches[0] > 0);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0);
        // With only a declining handler the first dispatch reaches the view, making the count 1.
        // After a consuming handler is added, the second dispatch returns true without reaching
        // the view, so the count stays at 1.
        TouchEventBus.HANDLERS.add((e, a) -> false);
        activity.dispatchTouchEvent(down);
        TouchEventBus.HANDLERS.add((e, a) -> true);
        assertTrue(activity.dispatchTouchEvent(down) && touches[0] == 1);
    }

    @Test
    public void backPopsFragmentThenFinishes() {
        // The counter is static and shared across tests, so the check compares against the value
        // read here.
        int reports = DataReportStub.backKeyReports;
        screen.create().get().getSupportFragmentManager().beginTransaction()
                .add(new android.support.v4.app.Fragment(), "f").addToBackStack(null).commit();
        // The first press pops the added fragment without finishing, and the second finds an empty
        // stack and finishes; a rise of two means each press filed one back-key report.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing() && DataReportStub.backKeyReports == reports + 2);
    }

    @Test
    @Config(qualifiers = "land")
    public void finishInLandscapeTurnsToPortrait() {
        screen.create().get().finish();
        assertTrue(!activity.isFinishing() && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Test
    public void windowEventsReachRootAndViewModel() {
        Configuration config = new Configuration();
        // Configuration, focus and activity result should flow through the presenter into the
        // root's LiveData, and the multi-window flag into the activity's shared view model.
        screen.setup().get().onConfigurationChanged(config);
        activity.onWindowFocusChanged(true);
        activity.onMultiWindowModeChanged(true);
        activity.onActivityResult(7, 1, null);
        MultiWindowViewModel model = MultiWindowViewModel.get(activity);
        assertTrue(activity.getRoot().configuration.getValue() == config && activity.getRoot().windowFocus.getValue());
        assertTrue(activity.getRoot().activityResult.getValue().requestCode == 7 && model.multiWindowMode.getValue());
        // A container height equal to the visible frame shows the height-matching listener resized
        // it, and the view model's layout size saw the same height.
        View container = activity.findViewById(R.id.content_layout);
        Rect frame = new Rect();
        container.getWindowVisibleDisplayFrame(frame);
        assertEquals(frame.height(), container.getLayoutParams().height);
        assertEquals(frame.height(), model.layoutSize.getValue().getHeight());
    }
}
