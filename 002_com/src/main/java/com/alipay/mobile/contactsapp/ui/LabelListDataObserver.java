/*
 * Forwards every data-change notification to LabelListActivity's loadHandler as message 100,
 * carrying an empty Bundle.
 */
package com.alipay.mobile.contactsapp.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class LabelListDataObserver implements DataContentObserver {
    final LabelListActivity activity;

    private LabelListDataObserver(LabelListActivity labelListActivity) {
        this.activity = labelListActivity;
    }

    LabelListDataObserver(LabelListActivity labelListActivity, byte b) {
        this(labelListActivity);
    }

    /**
     * uri, selfOriented and obj are ignored. sendMessage queues the work on the handler's looper,
     * so the notifying thread does no loading itself.
     */
    public final void onChanged(Uri uri, boolean selfOriented, Object obj) {
        Message origMessage = new Message();
        Bundle bundle = new Bundle();
        origMessage.what = 100;
        origMessage.obj = bundle;

        this.activity.loadHandler.sendMessage(origMessage);
    }
}
