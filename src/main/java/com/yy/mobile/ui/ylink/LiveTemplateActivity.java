/*
 * Hosts a live channel screen whose behaviour lives mostly in LiveTemplatePresenter, bound through
 * DelegateBind, while this class wires up the layout, the audience video fragment and the channel
 * audio. Setup in onCreate depends on the shared sdkInitStatus flag, and every lifecycle callback
 * that touches the video fragment checks the same flag. Each Android lifecycle callback is
 * mirrored into the activity's LifecycleRegistry, so observers of getLifecycle see the same
 * sequence. Activity results, new intents, focus and configuration changes are handed to the
 * presenter, and the presenter can also veto finish.
 */
package com.yy.mobile.ui.ylink;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.duowan.mobile.basemedia.watchlive.template.ComponentRoot;
import com.gyf.immersionbar.ImmersionBar;
import com.unionyy.mobile.spdt.Spdt;
import com.unionyy.mobile.spdt.annotation.SpdtSkin;
import com.yy.android.sniper.annotation.mvp.DelegateBind;
import com.yy.immersion.AndroidBug5497Workaround;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.richtext.EmoticonFilter;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.sdkwrapper.yylive.media.MediaVideoProtocol;
import com.yy.mobile.ui.BackHandlerHelper;
import com.yy.mobile.ui.BasePluginEntLiveActivity;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.activity.MultiWindowViewModel;
import com.yy.mobile.ui.meidabasicvideoview.compat.component.AudienceVideoViewFragment;
import com.yy.mobile.ui.meidabasicvideoview.compat.mixlayout.layoutparser.VideoLayoutConstants;
import com.yy.mobile.ui.utils.DensityUtil;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.statistic.IDataReportCore;

import java.util.HashMap;

import mobile.yy.com.toucheventbus.TouchEventBus;

import org.jetbrains.annotations.NotNull;

@DelegateBind(presenter = LiveTemplatePresenter.class)
@SpdtSkin
public class LiveTemplateActivity extends BasePluginEntLiveActivity<LiveTemplatePresenter, LiveTemplateActivity> {

    /**
     * Log tag shared by every MLog call in this class.
     */
    public static final String TAG = "LiveTemplateActivity";

    public static final String TEMPLATEMANAGER_TYPE = "TemplateManager_type";

    //直播容器
    private FrameLayout frameLayout;

    private MultiWindowViewModel multiWindowViewModel;

    private AudienceVideoViewFragment audienceVideoViewFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is inflated, so the margin is already
        // stored in VideoLayoutConstants when views built during setup read it.
        setVideoMarginTopDp();
        super.onCreate(savedInstanceState);

        // Without the SDK the activity stops here, so the layout, the view model and the video
        // fragment are never set up. onNewIntent and the lifecycle callbacks check the same flag.
        if (!sdkInitStatus.get()) {
            return;
        }

        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_CREATE);

        // The layout must be set before initVideoFragment and findViewById below, which look up
        // views inside it.
        setContentView(R.layout.activity_basic_channel_template);

        initVideoFragment();

        frameLayout = findViewById(R.id.content_layout);
        // The view model is told about the content container so it can follow layout changes, and
        // onMultiWindowModeChanged later forwards mode changes to the same instance.
        multiWindowViewModel=MultiWindowViewModel.get(this);
        multiWindowViewModel.addActivityLayoutChangeListener(frameLayout);

        // Unmutes the live audio as soon as the room opens; onResume calls it again after the
        // activity returns to the foreground.
        resumeChannelVoice();
        ICoreManagerBase.addClient(this);

        if(Spdt.of(SpdtAndroidBug5497.class).enable()) {
            AndroidBug5497Workaround.assistActivity(this);
        }

        GlobalActivityManager.INSTANCE.addActivityToReport(this.getClass().getName());
    }

    private void initVideoFragment() {
        // Fills in the fragment's loading snapshot and second video schema before its first frame,
        // using the channel extras from the launching intent.
        audienceVideoViewFragment = findViewById(R.id.basic_live_video_component);
        /**
         * LoadingSnapshot一定得设置，这样才能在首帧没出来之前显示出来
         */
        HashMap<String, String> extendInfo = null;
        if (getIntent() != null) {
            extendInfo = (HashMap<String, String>) getIntent().getSerializableExtra("channel_mobile_extend_info");
        }
        // With no intent extras or no map, an empty string is used, so loadingSnapshot is never
        // null.
        audienceVideoViewFragment.loadingSnapshot = extendInfo != null ? extendInfo.get("channel_screenshot_url") : "";
        audienceVideoViewFragment.secondVideoControllerSchema = "/MeipaiSecondVideo/UserInfo/Meipai";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            // The presenter writes its own state first, then the base class saves; any exception
            // is logged rather than thrown, so saving never crashes the activity.
            mPresenter.saveInfoToBundle(outState);
            super.onSaveInstanceState(outState);
            // Clears the fragment state the support library stored under this key, so fragments
            // are not restored from the bundle when the activity is recreated.
            outState.putParcelable("android:support:fragments", null);
        } catch (Throwable t) {
            MLog.error(TAG, t);
        }
    }

    @Override
    protected void onDestroy() {
        MLog.info(TAG, "zy onDestroy");
        // The fragment is only assigned when the SDK is initialised, so the flag check keeps this
        // call off a null field.
        if (sdkInitStatus.get()) audienceVideoViewFragment.onDestroy();
        releaseResource();
        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        ICoreManagerBase.removeClient(this);
        super.onDestroy();
    }

    /**
     * Drops emoticon, rich text and image memory caches when the room closes.
     */
    private void releaseResource() {
        EmoticonFilter.release();
        RichTextManager.release();
        ImageLoader.getResourceCache().clearMemory();
        ImageLoader.clearMemory();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sdkInitStatus.get()) {
            audienceVideoViewFragment.onResume();
            resumeChannelVoice();
        }
        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }


    @Override
    protected void onPause() {
        if (sdkInitStatus.get()) audienceVideoViewFragment.onPause();
        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (sdkInitStatus.get()) audienceVideoViewFragment.onStop();
        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    private void resumeChannelVoice() {
        // Clears the VOD live-audio mute and turns the media core's voice on; if the core is
        // missing only an error is logged and audio is left as the media protocol set it.
        MediaVideoProtocol.Factory.get().vodMuteLiveAudio(false);
        if (ICoreManagerBase.getMediaCore() != null) {
            ICoreManagerBase.getMediaCore().switchVoice(true);
        } else {
            MLog.error(TAG, "ICoreManagerBase.getMediaCore() = null");
        }
    }


    /**
     * 视频顶部边距：138dp 加上状态栏高度
     */
    private void setVideoMarginTopDp() {
        // The status bar height is converted from px to dp and added to 138 dp; for example a
        // status bar that converts to 24 dp gives a margin of 162 dp.
        int videoMarginTop = 138 + DensityUtil.px2dip(this, ImmersionBar.getStatusBarHeight(this));
        VideoLayoutConstants.INSTANCE.setVideoMarginTopDp(videoMarginTop);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every attached fragment gets the result first, skipping null entries, and the presenter
        // gets it last.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        if (mPresenter != null) {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (sdkInitStatus.get()) {
            // The presenter sees the new intent before setIntent replaces it, so it can still
            // compare it with the old one through getIntent.
            mPresenter.onNewIntent(intent);
            setIntent(intent);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // TouchEventBus gets the event first; normal view dispatch only runs when the bus did not
        // consume it.
        boolean consumed = TouchEventBus.dispatchTouchEvent(ev, this);
        if (!consumed) {
            consumed = super.dispatchTouchEvent(ev);
        }
        return consumed;
    }

    @Override
    public void onBackPressed() {
        MLog.info(TAG, "onBackPressed");
        IDataReportCore dataReportCore = Spdt.ofOrNull(IDataReportCore.class);
        if (dataReportCore != null) {
            // The back key exit is reported even when a handler later consumes the press and the
            // activity stays open.
            dataReportCore.reportOnClickBackKeyExitedChannel();
        }
        // Back handling goes to registered back handlers first, then onHandleBackPressed, and only
        // when both decline does the default close the activity.
        if (!BackHandlerHelper.handleBackPress(this)) {
            boolean result = onHandleBackPressed();
            MLog.info(TAG, "onBackPressed  handleBackPress " + result);
            if (!result) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void finish() {
        // With no presenter the activity always finishes; otherwise the presenter can block it by
        // returning true from interceptFinish.
        if (mPresenter == null || !mPresenter.interceptFinish()) {
            super.finish();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mPresenter != null) {
            mPresenter.onConfigurationChanged(newConfig);
        }
        // Only the night mode bits are kept; values other than NO or YES fall through without a
        // log.
        int currentNightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                MLog.info(TAG, "onConfigurationChanged  currentNightMode is UI_MODE_NIGHT_NO ");
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                MLog.info(TAG, "onConfigurationChanged  currentNightMode is UI_MODE_NIGHT_YES ");
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mPresenter != null) {
            mPresenter.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // The view model is null when onCreate stopped early, so the mode change is then ignored.
        if (multiWindowViewModel != null) {
            multiWindowViewModel.updateMultiWindowModeChanged(isInMultiWindowMode);
        }
    }

    public ComponentRoot getRoot() {
        // Delegates to the presenter, so this needs the presenter to be bound.
        return mPresenter.getRoot();
    }

    public boolean needBackToMainWhenKickedOff() {
        return false;
    }

    protected boolean handleStatusBar() {
        return true;
    }

    @NotNull
    public AudienceVideoViewFragment getAudienceVideoViewFragment(){
        // Null when the SDK was not initialised, because onCreate returns before initVideoFragment
        // runs.
        return audienceVideoViewFragment;
    }

}
