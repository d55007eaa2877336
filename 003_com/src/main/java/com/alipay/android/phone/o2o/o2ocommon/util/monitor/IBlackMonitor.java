/*
 * Declares the black-list edits for one activity. Each returns that activity's rebuilt
 * dtLogMonitor string, and DtLogMonitor implements the interface.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.monitor;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;

public interface IBlackMonitor {
    /**
     * Interface fields are implicitly static and final, so createInjector runs once, when the
     * interface is initialized.
     */
    Class sInjector = createInjector();

    // class verifier reference, the else branch is never taken
    static Class createInjector() {
        Class injector;
        if (Boolean.TRUE) {
            injector = String.class;
        } else {
            injector = ClassVerifier.class;
        }
        return injector;
    }

    public String clearBlackList(Activity activity);

    public String deleteBlackData(Activity activity, String key);

    public String updateBlackData(Activity activity, String key, String value);
}
