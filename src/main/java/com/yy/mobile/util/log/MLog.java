/*
 * Thin wrappers over android.util.Log; the Throwable overload logs an empty message followed by
 * the stack trace.
 */
package com.yy.mobile.util.log;

import android.util.Log;

public class MLog {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, Throwable t) {
        Log.e(tag, "", t);
    }
}
