/*
 * Job that loads one page of system messages for a public ID and passes the list to the view. The
 * timestamp is given to the model as the point before which messages are queried. Only a timestamp
 * of zero also clears the red number in the friend tab.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.ListCallback;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

import java.util.List;

public final class LoadSysMsgTask implements Runnable
{
    final SysMsgListPresenter presenter;
    final long timestamp;
    final String publicId;

    public LoadSysMsgTask(SysMsgListPresenter presenter, long timestamp, String publicId)
    {
        this.presenter = presenter;
        this.timestamp = timestamp;
        this.publicId = publicId;
    }

    @Override
    public final void run()
    {
        // first page: mark the red number in the friend tab as read
        if (this.timestamp == 0L) {
            // When the platform service is unavailable the marking is skipped and loading goes on.
            PublicPlatformService service = (PublicPlatformService) MicroServiceUtil.getExtServiceByInterface(PublicPlatformService.class);
            if (service != null) {
                service.markTMLifeRedNumAsReadInFriendTab(this.publicId, PubSvcUtil.getCurrentUserId());
            }
        }

        // The query runs before the view check, so a detached view only drops the result.
        List result = this.presenter.model.queryMessagesBefore(this.publicId, this.timestamp);

        if (!this.presenter.isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeSysMsgListPresenter", "showUnreadSysMsgCount: view has been destroy!");
            return;
        }

        ListCallback callback = (ListCallback) this.presenter.view;
        // The list is handed over as returned by the model, whether null, empty or full.
        callback.onListLoaded(result);
    }
}
