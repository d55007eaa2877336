/*
 * Bundles twelve optional fields under tags 1 to 11 and 15, covering connect timeout, reconnect
 * interval, heartbeat, IP list and other settings. Every field except the integer setting_version
 * is a nested message. Callers build one by feeding tag and value pairs to fillTagValue, or clone
 * another through the copy constructor, which shares each nested object by reference. equals
 * requires all twelve fields to match, and hashCode folds them in tag order with multiplier 37,
 * caching the result in the inherited hashCode field.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

public final class SettingMessage extends Message {
    public static final Integer DEFAULT_SETTING_VERSION = Integer.valueOf(0);
    public static final int TAG_CONNECT_TIMEOUT_SETTING = 1;
    public static final int TAG_HB_SETTING = 3;
    public static final int TAG_INTELLIGENT_HB_SETTING = 10;
    public static final int TAG_IP_LIST_SETTING = 4;
    public static final int TAG_LINK_MANAGER_SETTING = 11;
    public static final int TAG_MISC = 6;
    public static final int TAG_NETWORK_DETECTION_SETTING = 7;
    public static final int TAG_NETWORK_FLASH = 5;
    public static final int TAG_QUICK_RECONNECT_CONF = 8;
    public static final int TAG_RECONN_SETTING = 2;
    /**
     * setting_version uses tag 15, leaving 12 to 14 unassigned; fillTagValue ignores those numbers
     * as it does any other unknown tag.
     */
    public static final int TAG_SETTING_VERSION = 15;
    public static final int TAG_SHORT_FREQUENCY_CONNECT_SETTING = 9;
    public NetworkChannelTimeOutSetting connect_timeout_setting;
    /**
     * Holds the SceneNetworkChannelHBSetting type, which itself nests a foreground and a
     * background NetworkChannelHBSetting.
     */
    public SceneNetworkChannelHBSetting hb_setting;
    public NetworkChannelIntelligentHBSetting intelligent_hb_setting;
    public IpListSettingMessage ip_list_setting;
    public LinkManagerSetting link_manager_setting;
    public MiscSetting misc;
    public NetWorkDetectionSetting network_detection_setting;
    public NetworkFlashSetting network_flash;
    public QuickReconnectTimeoutSetting quick_reconnect_conf;
    public ReconnIntervalSetting reconn_setting;
    public Integer setting_version;
    public ShortFrequencyConnectSetting short_frequency_connect_setting;

    /**
     * A null original gives an all-null message; otherwise the copy and original point at the same
     * nested instances.
     */
    public SettingMessage(SettingMessage original) {
        super();
        if (original != null) {
            this.connect_timeout_setting = original.connect_timeout_setting;
            this.reconn_setting = original.reconn_setting;
            this.hb_setting = original.hb_setting;
            this.ip_list_setting = original.ip_list_setting;
            this.network_flash = original.network_flash;
            this.misc = original.misc;
            this.network_detection_setting = original.network_detection_setting;
            this.quick_reconnect_conf = original.quick_reconnect_conf;
            this.short_frequency_connect_setting = original.short_frequency_connect_setting;
            this.intelligent_hb_setting = original.intelligent_hb_setting;
            this.link_manager_setting = original.link_manager_setting;
            this.setting_version = original.setting_version;
        }
    }

    public SettingMessage() {
    }

    /**
     * The switch uses literal numbers that mirror the TAG_ constants, so both must stay in step
     * when a field is added. It returns this, and an unmatched tag changes nothing.
     */
    public final SettingMessage fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case 1:
                this.connect_timeout_setting = (NetworkChannelTimeOutSetting) tagValue;
                break;
            case 2:
                this.reconn_setting = (ReconnIntervalSetting) tagValue;
                break;
            case 3:
                this.hb_setting = (SceneNetworkChannelHBSetting) tagValue;
                break;
            case 4:
                this.ip_list_setting = (IpListSettingMessage) tagValue;
                break;
            case 5:
                this.network_flash = (NetworkFlashSetting) tagValue;
                break;
            case 6:
                this.misc = (MiscSetting) tagValue;
                break;
            case 7:
                this.network_detection_setting = (NetWorkDetectionSetting) tagValue;
                break;
            case 8:
                this.quick_reconnect_conf = (QuickReconnectTimeoutSetting) tagValue;
                break;
            case 9:
                this.short_frequency_connect_setting = (ShortFrequencyConnectSetting) tagValue;
                break;
            case 10:
                this.intelligent_hb_setting = (NetworkChannelIntelligentHBSetting) tagValue;
                break;
            case 11:
                this.link_manager_setting = (LinkManagerSetting) tagValue;
                break;
            case 15:
                this.setting_version = (Integer) tagValue;
                break;
        }
        return this;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SettingMessage)) {
            return false;
        }
        SettingMessage other = (SettingMessage) o;
        // Evaluation stops at the first unequal field. Nested messages are compared through their
        // own equals methods, so distinct but equal nested objects still match.
        return equals(this.connect_timeout_setting, other.connect_timeout_setting) && equals(this.reconn_setting, other.reconn_setting) && equals(this.hb_setting, other.hb_setting) && equals(this.ip_list_setting, other.ip_list_setting) && equals(this.network_flash, other.network_flash) && equals(this.misc, other.misc) && equals(this.network_detection_setting, other.network_detection_setting) && equals(this.quick_reconnect_conf, other.quick_reconnect_conf) && equals(this.short_frequency_connect_setting, other.short_frequency_connect_setting) && equals(this.intelligent_hb_setting, other.intelligent_hb_setting) && equals(this.link_manager_setting, other.link_manager_setting) && equals(this.setting_version, other.setting_version);
    }

    /**
     * Eleven multiplies by 37 separate the twelve fields, so the tag 1 field carries weight 37^11,
     * which wraps in int arithmetic; only setting_version is added unscaled. Example:
     * setting_version = 7 with all else null gives 7.
     */
    public final int hashCode() {
        int lastHash = 0;
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int fieldHash;
            int nextFieldHash;
            if (this.connect_timeout_setting != null) {
                fieldHash = this.connect_timeout_setting.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = fieldHash * 37;
            if (this.reconn_setting != null) {
                nextFieldHash = this.reconn_setting.hashCode();
            } else {
                nextFieldHash = 0;
            }
            hashCode = (hashCode + nextFieldHash) * 37;
            if (this.hb_setting != null) {
                fieldHash = this.hb_setting.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = (hashCode + fieldHash) * 37;
            if (this.ip_list_setting != null) {
                fieldHash = this.ip_list_setting.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = (hashCode + fieldHash) * 37;
            if (this.network_flash != null) {
                fieldHash = this.network_flash.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = (hashCode + fieldHash) * 37;
            if (this.misc != null) {
                fieldHash = this.misc.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = (hashCode + fieldHash) * 37;
            if (this.network_detection_setting != null) {
                fieldHash = this.network_detection_setting.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = (hashCode + fieldHash) * 37;
            if (this.quick_reconnect_conf != null) {
                fieldHash = this.quick_reconnect_conf.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = (hashCode + fieldHash) * 37;
            if (this.short_frequency_connect_setting != null) {
                fieldHash = this.short_frequency_connect_setting.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = (hashCode + fieldHash) * 37;
            if (this.intelligent_hb_setting != null) {
                fieldHash = this.intelligent_hb_setting.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = (hashCode + fieldHash) * 37;
            if (this.link_manager_setting != null) {
                fieldHash = this.link_manager_setting.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = (hashCode + fieldHash) * 37;
            if (this.setting_version != null) {
                lastHash = this.setting_version.hashCode();
            }
            // A total of 0 leaves the cache looking empty, so an all-null message redoes this work
            // on every call.
            hashCode += lastHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
