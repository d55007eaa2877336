/*
 * Closure handed to AliAspectCenter for the refresh-time page; run casts state slot 1 to the
 * activity and slot 2 to the intent, then starts it.
 */
package com.alipay.mobile.appstoreapp.ui;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class RefreshTimeStartClosure extends AroundClosure {
    public RefreshTimeStartClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OpenplatformToolActivity.startRefreshTimePage_aroundBody4((OpenplatformToolActivity) state[1], (Intent) state[2]);
        return null;
    }
}
