package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.chatsdk.db.mgr.ChatMsgDbManager;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.ResponseCallback;

/**
 * First step of loadHistory: counts the unread comment ("comment" box) messages of the account,
 * then goes on with the cached home info.
 */
final class LoadUnreadCcCountTask implements Runnable {
    final String publicId;
    final ResponseCallback callback;
    final LifeHomePresenter presenter;

    LoadUnreadCcCountTask(LifeHomePresenter lifehomepresenter, String s, ResponseCallback responsecallback) {
        presenter = lifehomepresenter;
        publicId = s;
        callback = responsecallback;
    }

    public final void run() {
        int count = ChatMsgDbManager.getInstance().getUnreadCcMsgCount(publicId, "comment");
        LogCatUtil.debug("PP_LifeHomePresenter", "loadHistory: unreadCommentCount=" + count);
        presenter.unreadCommentCount = count > 0 ? count : 0;
        presenter.reloadHistory(publicId, callback);
    }
}
