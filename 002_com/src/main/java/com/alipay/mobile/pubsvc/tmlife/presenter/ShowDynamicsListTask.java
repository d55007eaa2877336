/*
 * Saves the dynamics list from a successful query to the presenter's model, but only when the
 * callback's publicId is empty. For a non-empty publicId, nothing is stored.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import android.text.TextUtils;

import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsQueryResponse;

final class ShowDynamicsListTask implements Runnable {
    final DynamicsQueryCallback2 callback;
    final TmLifeDynamicsQueryResponse response;

    ShowDynamicsListTask(DynamicsQueryCallback2 callback, TmLifeDynamicsQueryResponse response) {
        this.callback = callback;
        this.response = response;
    }

    public final void run() {
        if (TextUtils.isEmpty(this.callback.publicId)) {
            this.callback.presenter.model.saveDynamics(this.response.feedDetail.dynamicsList);
        }
    }
}
