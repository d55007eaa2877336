package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.HolderCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.ViewHolder;

/**
 * Hands the rebuilt list advertisement item to the view; a null holder removes it.
 */
final class AdHolderCallback implements HolderCallback {
    final LifeFollowListPresenter presenter;

    AdHolderCallback(LifeFollowListPresenter presenter) {
        this.presenter = presenter;
    }

    public final void onHolderUpdate(ViewHolder viewHolder) {
        if (presenter.isViewAttached()) {
            presenter.getListView().showChatPage(viewHolder);
        }
    }
}
