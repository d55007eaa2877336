/*
 * Receives change notifications for the recommend list and hands each uri and payload to the
 * list's executor as an ObserverDispatchTask, so onChanged itself does no processing.
 */
package com.alipay.mobile.contactsapp.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class RecommendDataObserver implements DataContentObserver {
    final RecommendPersonList list;

    RecommendDataObserver(RecommendPersonList recommendPersonList) {
        this.list = recommendPersonList;
    }

    public final void onChanged(Uri uri, boolean z, Object obj) {
        this.list.getExecutor().execute(new ObserverDispatchTask(this, uri, obj));
    }
}
