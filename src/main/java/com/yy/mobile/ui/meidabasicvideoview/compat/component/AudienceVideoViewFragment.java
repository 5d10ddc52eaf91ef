/*
 * A FrameLayout that serves as its own LifecycleOwner, so observers can bind to the video view
 * itself. The registry moves only when the host calls onResume, onPause, onStop and onDestroy, so
 * the host must forward them in that order.
 */
package com.yy.mobile.ui.meidabasicvideoview.compat.component;

import android.arch.lifecycle.*;
import android.arch.lifecycle.Lifecycle.Event;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yy.mobile.ui.meidabasicvideoview.compat.mixlayout.layoutparser.VideoLayoutConstants;
import com.yy.mobile.ui.utils.DensityUtil;

public class AudienceVideoViewFragment extends FrameLayout implements LifecycleOwner {

    /**
     * The screenshot URL used while loading; the presenter sets it from the intent's extend info
     * and sets an empty string when that info is absent.
     */
    public String loadingSnapshot;

    public String secondVideoControllerSchema;

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public AudienceVideoViewFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any params passed in must be MarginLayoutParams, or the cast throws. The top margin is
     * always replaced by the shared dp constant, so 162 dp at xxhdpi (density 3) gives 486 px.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        ((MarginLayoutParams) params).topMargin =
                DensityUtil.dip2px(getContext(), VideoLayoutConstants.INSTANCE.videoMarginTopDp);
        super.setLayoutParams(params);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public void onResume() {
        lifecycleRegistry.handleLifecycleEvent(Event.ON_RESUME);
    }

    public void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Event.ON_PAUSE);
    }

    public void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Event.ON_STOP);
    }

    public void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Event.ON_DESTROY);
    }
}
