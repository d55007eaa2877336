package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

final class MarkMsgExposedTask implements Runnable {
    final LifeHomePresenter presenter;

    MarkMsgExposedTask(LifeHomePresenter lifehomepresenter) {
        presenter = lifehomepresenter;
    }

    /**
     * A message arriving while the home page is open counts as seen by the user.
     */
    public final void run() {
        if (presenter.chatApi != null) {
            presenter.chatApi.markMsgExposedByTargetId(presenter.publicId);
        }
    }
}
