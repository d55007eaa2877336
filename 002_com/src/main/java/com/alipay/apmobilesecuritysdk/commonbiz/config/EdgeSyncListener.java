/*
 * Routes pushed Edge config values into Constants: the two EdgeNN JSON keys go to the map loaders
 * and the integer switches go to their parsing setters. getKeys tells ConfigService which keys to
 * deliver, and onSyncReceiver matches each delivered key exactly.
 */
package com.alipay.apmobilesecuritysdk.commonbiz.config;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

final class EdgeSyncListener implements ConfigService.SyncReceiverListener {
    @Override
    public List getKeys() {
        // The list is rebuilt on each call; a delivered key that no branch in onSyncReceiver
        // matches is only logged.
        List<String> keys = new ArrayList<String>();
        keys.add("EdgeNNConfig");
        keys.add("EdgeNNDetailConfig");
        keys.add("EdgeKVStoreSwitch");
        keys.add("EdgeArBlessScanGreySwitch");
        keys.add("EdgeLocalStoreSwitch");
        keys.add("EdgeFGBGSwitch");
        keys.add("EdgeNearSwitch");
        keys.add("EdgeLightSwitch");
        keys.add("EdgeCashierSwitch");
        return keys;
    }

    @Override
    public void onSyncReceiver(String key, String value) {
        LoggerFactory.getTraceLogger().info("EdgeConfigService", "key: " + key + ", value: " + value);
        if ("EdgeNNConfig".equals(key)) {
            // A pushed JSON is merged into the existing map, so model types missing from the new
            // value keep their old entries.
            Constants.loadModelConfigs(value);
        } else if ("EdgeNNDetailConfig".equals(key)) {
            Constants.loadDetailConfigs(value);
        } else if ("EdgeKVStoreSwitch".equals(key)) {
            // The switch setters use Integer.parseInt, so "3" sets 3, while a non-numeric value
            // throws out of this callback.
            Constants.setEdgeKVStoreSwitch(value);
        } else if ("EdgeLocalStoreSwitch".equals(key)) {
            Constants.setEdgeLocalStoreSwitch(value);
        } else if ("EdgeFGBGSwitch".equals(key)) {
            Constants.setEdgeFGBGSwitch(value);
        } else if ("EdgeNearSwitch".equals(key)) {
            Constants.setEdgeNearSwitch(value);
        } else if ("EdgeLightSwitch".equals(key)) {
            Constants.setEdgeLightSwitch(value);
        } else if ("EdgeCashierSwitch".equals(key)) {
            Constants.setEdgeCashierSwitch(value);
        }
    }

}
