/*
 * An activity-scoped view model that holds the multi-window flag and the pixel size of one watched
 * layout.
 */
package com.yy.mobile.ui.activity;

import android.arch.lifecycle.*;
import android.support.v4.app.FragmentActivity;
import android.util.Size;
import android.widget.FrameLayout;

public class MultiWindowViewModel extends ViewModel {

    public final MutableLiveData<Boolean> multiWindowMode = new MutableLiveData<>();

    public final MutableLiveData<Size> layoutSize = new MutableLiveData<>();

    /**
     * A new provider over the same activity's store returns the model already stored there, so
     * every caller for one activity shares one instance; NewInstanceFactory builds it only the
     * first time.
     */
    public static MultiWindowViewModel get(FragmentActivity activity) {
        return new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(MultiWindowViewModel.class);
    }

    public void addActivityLayoutChangeListener(FrameLayout layout) {
        // Each layout change posts width r - l and height b - t, so left 0 and right 1080 gives
        // width 1080; setValue must run on the main thread.
        layout.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) ->
                layoutSize.setValue(new Size(r - l, b - t)));
    }

    public void updateMultiWindowModeChanged(boolean isInMultiWindowMode) {
        multiWindowMode.setValue(isInMultiWindowMode);
    }
}
