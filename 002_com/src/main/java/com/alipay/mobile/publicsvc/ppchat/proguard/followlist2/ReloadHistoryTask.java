package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.ResponseCallback;
import com.alipay.publiccore.client.pb.LifeHomeResult;
import com.googlecode.androidannotations.api.UiThreadExecutor;

/**
 * Reads the home info cached for the account. When there is one it becomes the presenter's home
 * info and the local messages are shown from it. The callback gets the cached info (null when
 * nothing is cached) on the UI thread.
 */
final class ReloadHistoryTask implements Runnable {
    final String publicId;
    final ResponseCallback callback;
    final LifeHomePresenter presenter;

    ReloadHistoryTask(LifeHomePresenter lifehomepresenter, String s, ResponseCallback responsecallback) {
        presenter = lifehomepresenter;
        publicId = s;
        callback = responsecallback;
    }

    public final void run() {
        final LifeHomeResult cached = presenter.repository.fetchLifeHome(publicId);
        LogCatUtil.debug("PP_LifeHomePresenter", "loadHistory: cached home info=" + (cached != null));
        if (cached != null) {
            presenter.homeInfo = cached;
            presenter.loadLocalMsgs(true);
        }
        if (callback != null) {
            UiThreadExecutor.runTask("", new Runnable() {
                public final void run() {
                    callback.onSuccess(cached);
                }
            }, 0L);
        }
    }
}
