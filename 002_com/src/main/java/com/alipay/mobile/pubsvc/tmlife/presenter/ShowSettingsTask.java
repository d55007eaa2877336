/*
 * Persists a successful settings response through the settings repository.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.publiccore.client.tmlife.response.TmLifeQuerySettingsResponse;

final class ShowSettingsTask implements Runnable {
    final SettingQueryCallback callback;
    final TmLifeQuerySettingsResponse response;

    ShowSettingsTask(SettingQueryCallback callback, TmLifeQuerySettingsResponse response) {
        this.callback = callback;
        this.response = response;
    }

    public final void run() {
        // The flag is the inverse of fromCache: if cached settings were already shown, false is
        // passed; otherwise true.
        this.callback.presenter.repository.saveSettings(this.response, !this.callback.fromCache);
    }
}
