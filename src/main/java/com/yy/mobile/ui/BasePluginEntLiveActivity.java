/*
 * A base activity that records whether a media service exists and builds its presenter by
 * reflection from the concrete subclass's @DelegateBind annotation.
 */
package com.yy.mobile.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.yy.android.sniper.annotation.mvp.DelegateBind;
import com.yy.mobile.sdkwrapper.yylive.media.MediaVideoProtocol;

import java.util.concurrent.atomic.AtomicBoolean;

public class BasePluginEntLiveActivity<P, V> extends FragmentActivity {

    protected P mPresenter;

    protected AtomicBoolean sdkInitStatus = new AtomicBoolean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sdkInitStatus is true only when Spdt found a MediaVideoProtocol provider.
        sdkInitStatus.set(MediaVideoProtocol.Factory.get() != null);
        try {
            // Uses whichever public constructor getConstructors lists first, called with (this
            // activity, saved Bundle). A subclass lacking @DelegateBind fails here with
            // NullPointerException, and reflective failures are rethrown as RuntimeException.
            mPresenter = (P) getClass().getAnnotation(DelegateBind.class).presenter()
                    .getConstructors()[0].newInstance(this, savedInstanceState);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    protected boolean onHandleBackPressed() {
        return false;
    }
}
