package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.view.LifeHomeView;

/**
 * Counts the unread messages of the account (on failure the count stays as it was) and has the
 * view refresh the red dot of its chat button.
 */
final class ShowChatRedDotTask implements Runnable {
    final String publicId;
    final LifeHomePresenter presenter;

    ShowChatRedDotTask(LifeHomePresenter lifehomepresenter, String s) {
        presenter = lifehomepresenter;
        publicId = s;
    }

    public final void run() {
        if (presenter.chatApi == null) {
            return;
        }
        int count = presenter.chatApi.getChatUnreadForLifeApp(publicId);
        LogCatUtil.debug("PP_LifeHomePresenter", "loadNewer: unreadMsgCount=" + count);
        if (count >= 0) {
            presenter.unreadMsgCount = count;
        }
        if (presenter.isViewAttached()) {
            ((LifeHomeView) presenter.view).clearCards();
        }
    }
}
