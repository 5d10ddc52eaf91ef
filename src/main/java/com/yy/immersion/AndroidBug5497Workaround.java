package com.yy.immersion;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

// Android issue 5497: adjustResize fails in full screen, so the content's child takes the visible height.
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        View child = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        int[] previousHeight = {0};
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect frame = new Rect();
            child.getWindowVisibleDisplayFrame(frame);
            if (frame.height() != previousHeight[0]) {
                previousHeight[0] = frame.height();
                child.getLayoutParams().height = frame.height();
                child.requestLayout();
            }
        });
    }
}
