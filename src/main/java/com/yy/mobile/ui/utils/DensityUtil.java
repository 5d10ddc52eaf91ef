/*
 * Converts between dp and px by the display density, rounding to the nearest int; at density 3, 10
 * dp gives 30 px, and 31 px gives 10 dp.
 */
package com.yy.mobile.ui.utils;

import android.content.Context;

public class DensityUtil {

    public static int px2dip(Context context, float pxValue) {
        return Math.round(pxValue / context.getResources().getDisplayMetrics().density);
    }

    public static int dip2px(Context context, float dipValue) {
        return Math.round(dipValue * context.getResources().getDisplayMetrics().density);
    }
}
