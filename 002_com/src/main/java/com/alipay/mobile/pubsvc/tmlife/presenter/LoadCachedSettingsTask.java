/*
 * Shows cached settings for a public id, then asks the presenter for fresh ones.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.publiccore.client.tmlife.response.TmLifeQuerySettingsResponse;

public final class LoadCachedSettingsTask implements Runnable {
    final SettingPresenter presenter;
    final String publicId;

    public LoadCachedSettingsTask(SettingPresenter settingPresenter, String publicId) {
        this.presenter = settingPresenter;
        this.publicId = publicId;
    }

    public final void run() {
        TmLifeQuerySettingsResponse settings = this.presenter.repository.getSettings(this.publicId);
        // The view check comes after the cache read. When the view is gone, neither the cached
        // settings are shown nor a network request is issued.
        if (!this.presenter.isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeSettingPresenter", "loadAndShowCachedSettingInfo: view has been destroy!");
            return;
        }
        if (settings != null) {
            this.presenter.showSettingInfo(settings);
        }
        // Reports whether a cached copy was shown: a null cache gives hasShownCache=false.
        // SettingQueryCallback later uses this flag to choose the argument passed to saveSettings.
        this.presenter.requestAndShowSettingInfo(this.publicId, settings != null);
    }
}
