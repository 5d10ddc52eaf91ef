/*
 * A one-flag service interface resolved through Spdt; LiveAndroidBug5497 answers true.
 */
package com.yy.mobile.ui.ylink;

public interface SpdtAndroidBug5497 {
    boolean enable();
}
