/*
 * Shows cached merchant dynamics, starts a fresh request, then marks merchant messages as read for
 * the current user and resets the cached entry's unread count to zero. The cache flag decides
 * whether anything is shown now, and it also supplies two of the arguments passed to
 * requestAndShowDynamics.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.chatsdk.api.TMLifeEntryInfo;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

import java.util.List;

public final class ShowDynamicsCacheTask implements Runnable {
    final MerchantDynamicsPresenter presenter;
    final String publicId;

    public ShowDynamicsCacheTask(MerchantDynamicsPresenter presenter, String publicId) {
        this.presenter = presenter;
        this.publicId = publicId;
    }

    public final void run() {
        boolean hasCache = true;
        List cached = this.presenter.model.loadCachedList();
        // When isEmptyList reports the cached list as empty, nothing is shown from the cache, and
        // the request is told that no cache was shown.
        if (PpChatUtils.isEmptyList(cached)) {
            hasCache = false;
        }
        if (hasCache) {
            // More items are reported only when the cache holds more than 20 entries: 21 gives
            // hasMore=true, and 20 gives false.
            this.presenter.showDynamics(true, cached, true, cached.size() > 20, true);
        }
        MerchantDynamicsPresenter merchantDynamicsPresenter = this.presenter;
        merchantDynamicsPresenter.requestAndShowDynamics(null, hasCache, hasCache, this.publicId);
        String currentUserId = PubSvcUtil.getCurrentUserId();
        // Runs after the request has been started, whether or not a cache existed.
        boolean markAsRead = DaoHelper.getTMLifeMerchantsMsgDao().markAsRead(currentUserId);
        LogCatUtil.debug("PP_TMLifeMerchantDynamicsPresenter", "loadAndShowDynamicsCache: mark merchant dynamics as readAll result=" + markAsRead);
        TMLifeEntryInfo entryInfo = ((PublicPlatformService) MicroServiceUtil.getExtServiceByInterface(PublicPlatformService.class)).getTMLifeEntryInfoFromCache(currentUserId);
        if (entryInfo != null) {
            LogCatUtil.debug("PP_TMLifeMerchantDynamicsPresenter", "loadAndShowDynamicsCache: set entry info unread count=0");
            // Sets unreadCount on the object returned by getTMLifeEntryInfoFromCache. A null
            // result is skipped.
            entryInfo.unreadCount = 0;
        }
    }
}
