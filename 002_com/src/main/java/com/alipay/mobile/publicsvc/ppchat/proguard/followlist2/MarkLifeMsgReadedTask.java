package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

final class MarkLifeMsgReadedTask implements Runnable {
    final LifeHomePresenter presenter;

    MarkLifeMsgReadedTask(LifeHomePresenter lifehomepresenter) {
        presenter = lifehomepresenter;
    }

    /**
     * The feeds shown on the home page are read: their unread count and summary are cleared.
     */
    public final void run() {
        presenter.chatApi.markLifeMsgReaded(presenter.publicId);
    }
}
