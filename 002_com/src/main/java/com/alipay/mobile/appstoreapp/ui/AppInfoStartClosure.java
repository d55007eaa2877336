/*
 * Closure handed to AliAspectCenter for the app-info page start; run reads the activity from slot
 * 1 and the intent from slot 2 of the state array.
 */
package com.alipay.mobile.appstoreapp.ui;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class AppInfoStartClosure extends AroundClosure {
    public AppInfoStartClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OpenplatformToolActivity.startAppInfoPage_aroundBody0((OpenplatformToolActivity) state[1], (Intent) state[2]);
        return null;
    }
}
