package com.alipay.android.phone.home.manager;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Lets the aspect center run the receiver's call. The state array is filled in by
 * LanguageChangeReceiver.onReceive.
 */
public class LanguageChangeReceiverAjcClosure extends AroundClosure {
    public LanguageChangeReceiverAjcClosure(Object[] objArr) {
        super(objArr);
    }

    // Runs the receiver's body with the receiver at index 0 and the intent at index 2 of the state.
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        LanguageChangeReceiver.notifyListeners((LanguageChangeReceiver) objArr2[0], (Intent) objArr2[2]);
        return null;
    }
}
