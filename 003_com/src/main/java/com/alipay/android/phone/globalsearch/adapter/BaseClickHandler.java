/*
 * Abstract ClickActionHandler base that keeps the Activity passed in; its onClick is final and
 * always reports the click unhandled.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract class BaseClickHandler implements ClickActionHandler {
    public Activity activity;

    public BaseClickHandler(Activity activity) {
        this.activity = activity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void release() {
        // After release, subclasses see a null activity and must not use it.
        this.activity = null;
    }

    @Override
    public final boolean onClick(BaseSearchAdapter adapter, Object item, int position) {
        return false;
    }
}
