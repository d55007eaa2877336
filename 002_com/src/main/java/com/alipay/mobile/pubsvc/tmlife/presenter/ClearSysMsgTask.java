/*
 * Runs as a Runnable, asks the system-message model whether messages are pending for one public
 * ID, and reports that boolean to the list view.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.ListCallback;

public final class ClearSysMsgTask implements Runnable
{
    final SysMsgListPresenter presenter;
    final String publicId;

    public ClearSysMsgTask(SysMsgListPresenter presenter, String publicId)
    {
        this.presenter = presenter;
        this.publicId = publicId;
    }

    @Override
    public final void run()
    {
        boolean success = this.presenter.model.hasPendingMessages(this.publicId);

        // The model query runs even when the view is gone; only the view call is skipped then.
        if (!this.presenter.isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeSysMsgListPresenter", "clearAllMessages: view has been destroy!");
            return;
        }

        ((ListCallback) this.presenter.view).onLoadingChanged(success);
    }
}
