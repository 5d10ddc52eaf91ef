/*
 * Carries three LiveData channels, for activity results, configuration changes and window focus. A
 * presenter fills them from activity callbacks, so components that observe one shared instance see
 * the latest value.
 */
package com.duowan.mobile.basemedia.watchlive.template;

import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.content.res.Configuration;

public class ComponentRoot {

    public final MutableLiveData<ActivityResult> activityResult = new MutableLiveData<>();

    public final MutableLiveData<Configuration> configuration = new MutableLiveData<>();

    public final MutableLiveData<Boolean> windowFocus = new MutableLiveData<>();

    /**
     * An immutable holder for the three onActivityResult arguments; data may be null, as the test
     * passes it.
     */
    public static final class ActivityResult {
        public final int requestCode, resultCode;
        public final Intent data;

        public ActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }
}
