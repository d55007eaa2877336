/*
 * Receives pushed switch values for the security store and copies them into the GlobalCache
 * "switch" group that GlobalConfig falls back to.
 */
package com.alipay.apmobilesecuritysdk.globalconfig;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.security.cache.GlobalCache;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

final class GlobalConfigSyncListener implements ConfigService.SyncReceiverListener {

    @Override
    public final List getKeys() {
        // Same four keys that GlobalConfig seeds with defaults; a key added there must be added
        // here to receive pushed updates.
        List keys = new ArrayList();
        keys.add("secStoreRecallSwitch");
        keys.add("secStoreDegradeSwitch");
        keys.add("secStoreDeviceSwitch");
        keys.add("secStoreLocalInfoSwitch");
        return keys;
    }

    @Override
    public final void onSyncReceiver(String key, String val) {
        LoggerFactory.getTraceLogger().info("GlobalConfig",
                "onSyncReceiver key: " + key + ", value: " + val);
        // A blank key or value is logged but not stored, so the previously cached value stays in
        // place.
        if (CommonUtils.isNotBlank(key) && CommonUtils.isNotBlank(val)) {
            GlobalCache.put("switch", key, val);
        }
    }

}
