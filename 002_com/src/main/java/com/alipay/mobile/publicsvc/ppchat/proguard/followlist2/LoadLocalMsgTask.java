package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import java.util.List;

/**
 * Shows the first page from the local store only: the stored broadcasts and sync messages of the
 * account, merged into cards, sorted and cut to 15.
 */
final class LoadLocalMsgTask implements Runnable {
    final boolean refresh;
    final LifeHomePresenter presenter;

    LoadLocalMsgTask(LifeHomePresenter lifehomepresenter, boolean flag) {
        presenter = lifehomepresenter;
        refresh = flag;
    }

    public final void run() {
        String s = presenter.publicId;
        List broadcastList = presenter.repository.fetchDynamics(s, 0L);
        List list = presenter.repository.loadDynamics(s, 0L);
        List cards = presenter.mergeBroadcastAndSync(broadcastList, list);
        presenter.showCards(LifeHomePresenter.orderMsgList(cards), refresh);
    }
}
