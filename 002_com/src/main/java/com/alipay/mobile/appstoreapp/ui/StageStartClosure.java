/*
 * Closure handed to AliAspectCenter for the stage page; run takes the activity and the intent from
 * state slots 1 and 2 and starts it.
 */
package com.alipay.mobile.appstoreapp.ui;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class StageStartClosure extends AroundClosure {
    public StageStartClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OpenplatformToolActivity.startStagePage_aroundBody2((OpenplatformToolActivity) state[1], (Intent) state[2]);
        return null;
    }
}
