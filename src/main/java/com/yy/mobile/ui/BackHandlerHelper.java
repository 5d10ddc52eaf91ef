/*
 * Pops the support fragment back stack synchronously and returns false when the stack was empty,
 * so the caller can fall back to finishing.
 */
package com.yy.mobile.ui;

import android.support.v4.app.FragmentActivity;

public class BackHandlerHelper {

    public static boolean handleBackPress(FragmentActivity activity) {
        return activity.getSupportFragmentManager().popBackStackImmediate();
    }
}
