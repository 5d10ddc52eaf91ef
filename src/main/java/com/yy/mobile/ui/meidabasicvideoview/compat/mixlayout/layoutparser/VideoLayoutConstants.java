package com.yy.mobile.ui.meidabasicvideoview.compat.mixlayout.layoutparser;

public class VideoLayoutConstants {

    public static final VideoLayoutConstants INSTANCE = new VideoLayoutConstants();

    private int videoMarginTopDp;

    public int getVideoMarginTopDp() {
        return videoMarginTopDp;
    }

    public void setVideoMarginTopDp(int videoMarginTopDp) {
        this.videoMarginTopDp = videoMarginTopDp;
    }
}
