package com.alipay.mobile.common.transport.config;

/**
 * The switches and values of the network layer that the config service may change, each with the
 * key it has in the "android_network_core" config and the value it has until then.
 */
public enum TransportConfigureItem {
    RPC_WHITELIST_INTERVAL("rpc_wl_interval", "3000"),
    ENHANCED_FRONT_JUDGE("enhanced_front_judge", "F"),
    ADD_WUA_HEADER("add_wua_header", "T"),
    ALARM_LOG_UPLOAD("alarm_log_upload", ""),
    NETWORK_DIAGNOSE_TRACEROUTE_THRESHOLD("nd_traceroute_threshold", "");

    private final String configName;
    private final String defaultValue;

    TransportConfigureItem(String configName, String defaultValue) {
        this.configName = configName;
        this.defaultValue = defaultValue;
    }

    public String getConfigName() {
        return configName;
    }

    public String getStringValue() {
        return defaultValue;
    }
}
