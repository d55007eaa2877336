/*
 * Runnable that shows a prepared card list on the LifeHomeView and passes the append flag through
 * to showCardList. It does nothing once the presenter's view has been cleared.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.publicsvc.ppchat.proguard.view.LifeHomeView;

import java.util.List;

final class ViewUpdateTask implements Runnable {
    final List messages;
    final boolean append;
    final LifeHomePresenter presenter;

    ViewUpdateTask(LifeHomePresenter lifehomepresenter, List list, boolean flag) {
        presenter = lifehomepresenter;
        messages = list;
        append = flag;
    }

    public final void run() {
        if (presenter.isViewAttached()) {
            ((LifeHomeView)presenter.view).showCardList(messages, append);
        }
    }
}
