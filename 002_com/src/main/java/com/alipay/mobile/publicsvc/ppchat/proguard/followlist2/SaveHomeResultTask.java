package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.publiccore.client.pb.LifeHomeResult;

final class SaveHomeResultTask implements Runnable {
    final LifeHomeResult result;
    final LifeHomePresenter presenter;

    SaveHomeResultTask(LifeHomePresenter lifehomepresenter, LifeHomeResult lifehomeresult) {
        presenter = lifehomepresenter;
        result = lifehomeresult;
    }

    /**
     * A null result is not stored.
     */
    public final void run() {
        if (result != null) {
            presenter.repository.saveLifeHome(result);
        }
    }
}
