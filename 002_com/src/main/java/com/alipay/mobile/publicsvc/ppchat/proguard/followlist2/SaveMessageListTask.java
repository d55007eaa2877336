package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import java.util.List;

/**
 * Stores the given broadcast payloads locally. LifeHomeManager.deleteDynamics is the call that
 * writes payloads (as broadcast records); its saveDynamics deletes by msgId.
 */
final class SaveMessageListTask implements Runnable {
    final List payloads;
    final LifeHomePresenter presenter;

    SaveMessageListTask(LifeHomePresenter lifehomepresenter, List list) {
        presenter = lifehomepresenter;
        payloads = list;
    }

    public final void run() {
        if (payloads != null && !payloads.isEmpty()) {
            presenter.repository.deleteDynamics(payloads);
        }
    }
}
