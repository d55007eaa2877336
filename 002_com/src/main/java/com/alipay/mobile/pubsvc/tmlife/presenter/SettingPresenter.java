/*
 * Presenter for the settings screen. It reads and requests settings through a TMLifeSettingManager
 * built from the chat activity callback and reports them to a SettingsCallback view.
 * LoadCachedSettingsTask shows the cached copy and then calls requestAndShowSettingInfo.
 * SettingQueryCallback shows the RPC result and queues its saving. unfollow runs through
 * UnfollowCallback2, which also clears stored data on success.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.ChatActivityCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.SettingsCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.manager.TMLifeSettingManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.SettingsRpcService;
import com.alipay.publiccore.client.tmlife.request.TmLifeQuerySettingsRequest;
import com.alipay.publiccore.client.tmlife.response.TmLifeQuerySettingsResponse;

public final class SettingPresenter extends BasePresenter2 {
    protected final SettingsRpcService repository;

    public SettingPresenter(ChatActivityCallback chatActivityCallback) {
        super();
        this.repository = new TMLifeSettingManager(chatActivityCallback);
    }

    /**
     * Casts the view to SettingsCallback, so an attached view must implement that interface. With
     * no view attached, the result is only logged.
     */
    final void showSettingInfo(TmLifeQuerySettingsResponse tmLifeQuerySettingsResponse) {
        LogCatUtil.debug("PP_TMLifeSettingPresenter", "showSettingInfo: result=" + tmLifeQuerySettingsResponse);
        if (!isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeSettingPresenter", "showSettingInfo: view has been destroy!");
        } else {
            ((SettingsCallback) this.view).onSettingsLoaded(tmLifeQuerySettingsResponse);
        }
    }

    public final void requestAndShowSettingInfo(String publicId, boolean hasShownCache) {
        LogCatUtil.debug("PP_TMLifeSettingPresenter", "requestAndShowSettingInfo: publicId=" + publicId + ";hasShownCache=" + hasShownCache);
        TmLifeQuerySettingsRequest tmLifeQuerySettingsRequest = new TmLifeQuerySettingsRequest();
        tmLifeQuerySettingsRequest.appId = publicId;
        // hasShownCache goes both to the repository and to SettingQueryCallback, where it decides
        // the flag passed to saveSettings.
        this.repository.requestSettings(tmLifeQuerySettingsRequest, hasShownCache, new SettingQueryCallback(this, hasShownCache));
    }

    public final void unfollow(String publicId) {
        this.repository.requestSettingsById(publicId, new UnfollowCallback2(this, publicId));
    }
}
