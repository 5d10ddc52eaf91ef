/*
 * An implementation of SpdtAndroidBug5497 whose enable() is always true.
 */
package com.yy.mobile.ui.ylink;

public class LiveAndroidBug5497 implements SpdtAndroidBug5497 {
    @Override
    public boolean enable() {
        return true;
    }
}
