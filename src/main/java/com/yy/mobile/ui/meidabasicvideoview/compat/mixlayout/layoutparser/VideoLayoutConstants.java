/*
 * A mutable singleton holding the video top margin in dp; it is read on each setLayoutParams, so a
 * change affects only later calls.
 */
package com.yy.mobile.ui.meidabasicvideoview.compat.mixlayout.layoutparser;

public class VideoLayoutConstants {

    public static final VideoLayoutConstants INSTANCE = new VideoLayoutConstants();

    public int videoMarginTopDp;

    public void setVideoMarginTopDp(int videoMarginTopDp) {
        this.videoMarginTopDp = videoMarginTopDp;
    }
}
