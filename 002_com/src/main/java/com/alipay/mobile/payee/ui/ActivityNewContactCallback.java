/*
 * Receives the contact service's next-operation callback and moves the work to the UI thread.
 * There, ActivityNewContactRunnable acts on the returned index and account list.
 */
package com.alipay.mobile.payee.ui;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;

import java.util.List;

final class ActivityNewContactCallback implements NextOperationCallback {
    final PayeeActivityNew activity;

    ActivityNewContactCallback(PayeeActivityNew payeeActivityNew) {
        this.activity = payeeActivityNew;
    }

    public final boolean handleNextOperation(int i, Activity activity, View view, List list) {
        this.activity.runOnUiThread(new ActivityNewContactRunnable(this, i, list));
        // Always returns false, because the real handling runs later on the UI thread.
        return false;
    }
}
