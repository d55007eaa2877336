/*
 * Callback interface with the single method onFuCardAnimationFinish. Its type is the listener
 * parameter that FuCardAnimationService.showAnimation implementations receive.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.extservice;

import com.alipay.android.hackbyte.ClassVerifier;

public interface FuCardAnimationService$fuCardAnimationListener {
    Class sInjector = initInjector();

    static Class initInjector() {
        Class injector;
        if (Boolean.TRUE) {
            injector = String.class;
        } else {
            injector = ClassVerifier.class;
        }
        return injector;
    }

    public void onFuCardAnimationFinish();
}
