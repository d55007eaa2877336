/*
 * Routes pushed values for eight platform config keys into the matching Constants setters, so the
 * cached switches change without waiting for the next pull. getKeys tells ConfigService which keys
 * to deliver, and onSyncReceiver dispatches each delivered key/value pair by exact string match.
 */
package com.alipay.apmobilesecuritysdk.commonbiz.config;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

final class ApseSyncListener implements ConfigService.SyncReceiverListener {
    @Override
    public List getKeys() {
        // The list is built fresh on each call, and each key here has exactly one branch in
        // onSyncReceiver, so adding a key means adding both.
        List<String> keys = new ArrayList<String>();
        keys.add("RDSConfig");
        keys.add("SECURITY_OPEN_MONITOR_SWITCH");
        keys.add("EDGE_CONFIG");
        keys.add("SCAN_ATTACK_SWITCH");
        keys.add("SCAN_ATTACK_CONFIG");
        keys.add("STUN_SWITCH");
        keys.add("deviceidSafeStoreSwitch");
        keys.add("deviceidSafeStoreSDSwitch");
        return keys;
    }

    @Override
    public void onSyncReceiver(String key, String value) {
        // Every pushed pair is logged before dispatch; a key that matches no branch ends here with
        // no state change.
        LoggerFactory.getTraceLogger().info("ApseConfigService", "onSyncReceiver key: " + key + ", value: " + value);
        if ("RDSConfig".equals(key)) {
            Constants.applyRdsConfig(value);
        } else if ("SECURITY_OPEN_MONITOR_SWITCH".equals(key)) {
            Constants.setSecurityMonitorSwitch(value);
        } else if ("EDGE_CONFIG".equals(key)) {
            Constants.setEdgeConfig(value);
        } else if ("SCAN_ATTACK_SWITCH".equals(key)) {
            Constants.setScanAttackSwitch(value);
        } else if ("STUN_SWITCH".equals(key)) {
            Constants.setStunSwitch(value);
        } else if ("SCAN_ATTACK_CONFIG".equals(key)) {
            Constants.setScanAttackConfig(value);
        } else if ("deviceidSafeStoreSwitch".equals(key)) {
            // The device-id switch setters parse with Integer.parseInt, so a non-numeric push such
            // as "on" throws NumberFormatException out of this callback.
            Constants.setDeviceidLocalStoreSwitch(value);
        } else if ("deviceidSafeStoreSDSwitch".equals(key)) {
            Constants.setDeviceidLocalStoreSDSwitch(value);
        }
    }

}
