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
    NETWORK_DIAGNOSE_TRACEROUTE_THRESHOLD("nd_traceroute_threshold", ""),
    AMNET_SWITCH("amnet_switch", "T"),
    AMNET_ONLY_PUSH_SWITCH("amnet_only_push_switch", "F"),
    INIT_MERGE_SYNC_SWITCH("init_merge_sync_switch", "F"),
    FORCE_SPDY_FOR_SYNC("force_spdy_for_sync", "F"),
    VIP_SWITCH("vip_switch", "F"),
    DIAGNOSE_BY_AUTO_SWITCH("diagnose_by_auto_switch", "F"),
    AMNET_SMART_HEARTBEAT_SWITCH("amnet_smart_hb_switch", "F"),
    AMNET_ORTT_SWITCH("amnet_ortt_switch", "F"),
    AMNET_DELAY_HANDSHAKE_SWITCH("amnet_delay_handshake_switch", "F");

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
