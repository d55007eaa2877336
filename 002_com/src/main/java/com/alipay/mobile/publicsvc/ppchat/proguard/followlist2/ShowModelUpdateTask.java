package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.LifeFollowListModel;

/**
 * Reads the card of the account a message arrived for and hands it to the view.
 */
final class ShowModelUpdateTask implements Runnable {
    final LifeFollowListPresenter presenter;
    final String userId;
    final String publicId;

    ShowModelUpdateTask(LifeFollowListPresenter presenter, String userId, String publicId) {
        this.presenter = presenter;
        this.userId = userId;
        this.publicId = publicId;
    }

    public final void run() {
        // The model forwards its two ids to the DAO in the DAO's order, user id first.
        FollowAccountShowModel model = LifeFollowListModel.getFollowAccountShowModel3(userId, publicId);
        if (model != null && presenter.isViewAttached()) {
            presenter.getListView().showFollowAccount(model);
        }
    }
}
