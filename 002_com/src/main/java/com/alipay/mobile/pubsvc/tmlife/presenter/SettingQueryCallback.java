/*
 * Handles the settings query RPC. On success it queues saving of the response and shows it; on
 * failure it shows the failure object through the same showSettingInfo path.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.mobile.publicsvc.ppchat.proguard.service.RpcCallback2;
import com.alipay.publiccore.client.tmlife.response.TmLifeQuerySettingsResponse;

final class SettingQueryCallback implements RpcCallback2 {
    /**
     * True when cached settings were already shown before this request. ShowSettingsTask passes
     * its negation to saveSettings.
     */
    final boolean fromCache;
    final SettingPresenter presenter;

    SettingQueryCallback(SettingPresenter settingPresenter, boolean fromCache) {
        this.presenter = settingPresenter;
        this.fromCache = fromCache;
    }

    public final void onSuccess(Object obj) {
        TmLifeQuerySettingsResponse tmLifeQuerySettingsResponse = (TmLifeQuerySettingsResponse) obj;
        this.presenter.executor.execute(new ShowSettingsTask(this, tmLifeQuerySettingsResponse));
        this.presenter.showSettingInfo(tmLifeQuerySettingsResponse);
    }

    public final void onFail(Object obj) {
        this.presenter.showSettingInfo((TmLifeQuerySettingsResponse) obj);
    }
}
