/*
 * A media interface whose Factory returns the Spdt provider, or null when none is registered, so
 * callers must check for null.
 */
package com.yy.mobile.sdkwrapper.yylive.media;

import com.unionyy.mobile.spdt.Spdt;

public interface MediaVideoProtocol {

    void vodMuteLiveAudio(boolean mute);

    class Factory {
        public static MediaVideoProtocol get() {
            return Spdt.ofOrNull(MediaVideoProtocol.class);
        }
    }
}
