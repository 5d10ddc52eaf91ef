/*
 * The presenter for LiveTemplateActivity. It keeps the channel extend-info extra across recreation
 * and new intents, and it republishes activity callbacks into its ComponentRoot LiveData. The
 * activity calls saveInfoToBundle when saving state, and this constructor puts the saved info back
 * on create. onNewIntent refreshes the video view's snapshot URL.
 */
package com.yy.mobile.ui.ylink;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import com.duowan.mobile.basemedia.watchlive.template.ComponentRoot;

import java.util.HashMap;

public class LiveTemplatePresenter {

    private static final String EXTEND_INFO = "channel_mobile_extend_info";

    private final LiveTemplateActivity view;

    private final ComponentRoot root = new ComponentRoot();

    public LiveTemplatePresenter(LiveTemplateActivity view, Bundle savedInstanceState) {
        this.view = view;
        // Restores the saved extra only when the relaunch intent lacks it, so info carried by the
        // intent wins over saved state.
        if (savedInstanceState != null && !view.getIntent().hasExtra(EXTEND_INFO)) {
            view.getIntent().putExtra(EXTEND_INFO, savedInstanceState.getSerializable(EXTEND_INFO));
        }
    }

    public ComponentRoot getRoot() {
        return root;
    }

    public void saveInfoToBundle(Bundle outState) {
        outState.putSerializable(EXTEND_INFO, view.getIntent().getSerializableExtra(EXTEND_INFO));
    }

    public void onNewIntent(Intent intent) {
        // The extra must be a HashMap of strings for this cast; a missing extra leaves the
        // snapshot as an empty string rather than null.
        HashMap<String, String> extendInfo = (HashMap<String, String>) intent.getSerializableExtra(EXTEND_INFO);
        view.getAudienceVideoViewFragment().loadingSnapshot =
                extendInfo != null ? extendInfo.get("channel_screenshot_url") : "";
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        root.activityResult.setValue(new ComponentRoot.ActivityResult(requestCode, resultCode, data));
    }

    public void onConfigurationChanged(Configuration newConfig) {
        root.configuration.setValue(newConfig);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        root.windowFocus.setValue(hasFocus);
    }

    /**
     * Returning true intercepts finish. In landscape it requests portrait instead of finishing, so
     * the first finish only rotates the screen and a later one, made in portrait, proceeds.
     */
    public boolean interceptFinish() {
        if (view.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }
}
