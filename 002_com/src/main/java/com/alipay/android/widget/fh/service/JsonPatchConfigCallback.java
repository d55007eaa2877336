/*
 * Tells the alert engine's configuration whether JSON patching is allowed by inverting the
 * disabled flag that FortuneConfigService reports on each call.
 */
package com.alipay.android.widget.fh.service;

import com.alipay.mobile.fortunealertsdk.dmanager.engine.AlertConfig;

class JsonPatchConfigCallback implements AlertConfig.AlertConfigCallback {
    final FortuneDataProcessor processor;

    JsonPatchConfigCallback(FortuneDataProcessor processor) {
        this.processor = processor;
    }

    @Override
    public boolean isJsonPatchEnable() {
        return !FortuneConfigService.getInstance().isJsonPatchDisabled();
    }
}
