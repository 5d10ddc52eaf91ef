package com.yy.mobile.ui.ylink;

import static com.yy.mobile.sdkwrapper.yylive.media.MediaSdkStub.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.*;

import com.yy.mobile.ui.activity.*;
import com.yymobile.core.ICoreManagerBase;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class LiveTemplateActivityTest {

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
        liveAudioMuted = true;
        voiceOn = false;
        assertEquals("a", snapshot(screen.create()));
        assertEquals(162 * 3, ((ViewGroup.MarginLayoutParams) activity.getAudienceVideoViewFragment().getLayoutParams()).topMargin);
        assertTrue(!liveAudioMuted && voiceOn && ICoreManagerBase.CLIENTS.contains(activity)
                && GlobalActivityManager.INSTANCE.reportActivities.contains(activity.getClass().getName()));
        assertEquals("", snapshot(open(new Intent()).create()));
    }
}
