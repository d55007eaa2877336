package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import java.util.ArrayList;

/**
 * The account's messages were cleared: its stored broadcasts go too, and the page shows an empty
 * first page.
 */
final class ClearLifeCacheTask implements Runnable {
    final String publicId;
    final LifeHomePresenter presenter;

    ClearLifeCacheTask(LifeHomePresenter lifehomepresenter, String s) {
        presenter = lifehomepresenter;
        publicId = s;
    }

    public final void run() {
        presenter.repository.clearLifeHome(publicId);
        presenter.showCards(new ArrayList(), true);
    }
}
