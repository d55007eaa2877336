/*
 * Presenter for the system-message list; LoadSysMsgTask and ClearSysMsgTask read its model and
 * check its view.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.mobile.publicsvc.ppchat.proguard.callback.ChatActivityCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.manager.TMLifeSysMsgManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.LocalCacheService;

@SuppressWarnings("unused")
public final class SysMsgListPresenter extends BasePresenter2
{
    /**
     * Package-private local cache source, built around the constructor's view.
     */
    LocalCacheService model;

    public SysMsgListPresenter(ChatActivityCallback view)
    {
        super();
        this.model = new TMLifeSysMsgManager(view);
    }
}
