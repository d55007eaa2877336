/*
 * Background job that opens the home screen for one public ID. It first shows any cached home info
 * and dynamics, then updates the friend-tab entry through the platform service. After that it
 * starts the network request and finally pushes the unread system-message count. The hasShowCache
 * flag links the two halves and tells the request whether cached content has already reached the
 * view.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import android.text.TextUtils;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.HomeCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.publiccore.client.tmlife.pb.TmLifeHomeResponse;

import java.util.List;

final class HomeInfoCacheTask implements Runnable
{
    final HomePresenter presenter;
    final String publicId;
    final String source;

    HomeInfoCacheTask(HomePresenter presenter, String publicId, String source)
    {
        this.presenter = presenter;
        this.publicId = publicId;
        this.source = source;
    }

    @Override
    public final void run()
    {
        boolean hasShowCache = false;
        final TmLifeHomeResponse result = this.presenter.model.getHomeInfo(this.publicId);
        // Cached dynamics and the unread count are loaded only when cached home info exists. A
        // null home record skips them both, and the count pushed below is then whatever the
        // presenter already held.
        if (result != null) {
            this.presenter.showHomeInfo(result);

            // Stored on the presenter so the count push at the end of this task reads it, and
            // written before the network request starts.
            this.presenter.unreadSysMsgCount = this.presenter.model.getUnreadCount(this.publicId);
            List cacheMsgList = this.presenter.model.getDynamicsCache(this.publicId);
            // success is true only for a non-empty cached list. hasMore comes from the cached
            // response's feedDetail, which must be non-null.
            this.presenter.showCacheMessages(!PpChatUtils.isEmptyList(cacheMsgList), cacheMsgList,
                    PpChatUtils.isTrueValue(result.feedDetail.hasMore));

            hasShowCache = true;
        }

        PublicPlatformService service = (PublicPlatformService) MicroServiceUtil.getExtServiceByInterface(PublicPlatformService.class);
        if (service != null) {
            // The red point is cleared only for the "friend" source, while the friend-tab item is
            // generated for every source.
            if (TextUtils.equals(this.source, "friend")) {
                service.markTMLifeRedPointAsReadInFriendTab(this.publicId, PubSvcUtil.getCurrentUserId());
            }
            service.generateTMLifeItemInFriendTab(this.publicId, PubSvcUtil.getCurrentUserId());
        }

        // Called on this executor thread. The request is issued even when no cache was found, and
        // in that case hasShowCache is false.
        this.presenter.requestAndShowHomeInfo(this.publicId, hasShowCache, this.source);

        // show the unread system message count
        int count = this.presenter.unreadSysMsgCount;
        LogCatUtil.debug("PP_TMLifeHomePresenter", "showUnreadSysMsgCount: count=" + count);

        if (!this.presenter.isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeHomePresenter", "showUnreadSysMsgCount: view has been destroy!");
            return;
        }

        HomeCallback callback = (HomeCallback) this.presenter.view;
        callback.onStatusChanged(count);
    }
}
