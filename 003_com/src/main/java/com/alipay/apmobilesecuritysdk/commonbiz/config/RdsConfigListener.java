/*
 * Subscribes to the single config key "RDSConfig", as getKeys reports to ConfigService. It logs
 * every pushed key and value, then forwards the RDSConfig value to Constants.applyRdsConfig to
 * refresh the RDS switch.
 */
package com.alipay.apmobilesecuritysdk.commonbiz.config;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

final class RdsConfigListener implements ConfigService.SyncReceiverListener {
    RdsConfigListener() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final List<String> getKeys() {
        List<String> keys = new ArrayList<String>();
        keys.add("RDSConfig");
        return keys;
    }

    public final void onSyncReceiver(String key, String value) {
        LoggerFactory.getTraceLogger().info("ApseConfigService", "key: " + key + ", value: " + value);

        // Values pushed for any other key are logged but otherwise ignored.
        if("RDSConfig".equals(key)) {
            Constants.applyRdsConfig(value);
        }
    }
}
