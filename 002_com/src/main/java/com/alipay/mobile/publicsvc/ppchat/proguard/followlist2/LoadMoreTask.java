/*
 * Prepares and sends a dynamic-message request for one public account, using startTime as the
 * bound. It reads broadcast and sync items from the presenter's repository and records their ids
 * in the request's unread lists. It then merges both into a cached list and sends the request with
 * a LoadMoreCallback that keeps that list as a fallback.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.publiccore.client.pb.DynamicMsgRequest;

import java.util.List;

final class LoadMoreTask implements Runnable {
    final DynamicMsgRequest request;
    final long startTime;
    final LifeHomePresenter presenter;

    LoadMoreTask(LifeHomePresenter lifehomepresenter, DynamicMsgRequest dynamicmsgrequest, long l) {
        presenter = lifehomepresenter;
        request = dynamicmsgrequest;
        startTime = l;
    }

    public final void run() {
        String s = request.publicId;
        List broadcastList = presenter.repository.fetchDynamics(s, startTime);
        List list = presenter.repository.loadDynamics(s, startTime);
        // The unread id lists are filled before the request is sent, so the request carries them.
        request.broadUnReadList = LifeHomePresenter.getBroadcastMsgIds(broadcastList);
        request.syncUnReadList = LifeHomePresenter.getSyncContentIds(list);
        List cachedList = presenter.mergeBroadcastAndSync(broadcastList, list);
        LoadMoreCallback loadmorecallback = new LoadMoreCallback(this, cachedList);
        presenter.repository.requestDynamicMsg(request, presenter.view, loadmorecallback);
    }
}
