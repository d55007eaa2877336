/*
 * AspectJ around-closure that, when the aspect proceeds, calls PPServiceActivity.launchActivity
 * with values from its state array and returns null.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class PPServiceActivityClosure extends AroundClosure {
    public PPServiceActivityClosure(Object[] state) {
        super(state);
    }

    // state[1] is the activity, state[2] the intent
    @Override
    public final Object run(Object[] args) {
        PPServiceActivity.launchActivity((PPServiceActivity) this.state[1], (Intent) this.state[2]);
        return null;
    }
}
