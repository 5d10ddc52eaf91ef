package com.yy.mobile.sdkwrapper.yylive.media;

import com.yy.mobile.util.log.MLog;
import com.yymobile.core.IMediaCore;

// Stand-in for the live media SDK, which can't be had: keeps and logs mute and voice. Registered for Spdt.
public class MediaSdkStub implements MediaVideoProtocol, IMediaCore {

    public static boolean liveAudioMuted = true, voiceOn;

    @Override
    public void vodMuteLiveAudio(boolean mute) {
        MLog.info("MediaSdkStub", "vodMuteLiveAudio " + (liveAudioMuted = mute));
    }

    @Override
    public void switchVoice(boolean on) {
        MLog.info("MediaSdkStub", "switchVoice " + (voiceOn = on));
    }
}
