/*
 * Keeps the first child of an activity's content view exactly as tall as the window's visible
 * display frame, so the layout shrinks or grows whenever that frame changes.
 */
package com.yy.immersion;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        View child = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect frame = new Rect();
            child.getWindowVisibleDisplayFrame(frame);
            // It writes and relayouts only when the height differs, because requestLayout triggers
            // another global layout pass, and writing unconditionally would keep requesting
            // layouts.
            if (frame.height() != child.getLayoutParams().height) {
                child.getLayoutParams().height = frame.height();
                child.requestLayout();
            }
        });
    }
}
