/*
 * Bundles twelve optional settings into one protobuf message: eleven nested setting messages under
 * tags 1 to 11 and an int32 setting_version under tag 15, all on Wire's Message base. Some nested
 * types shown here, SceneNetworkChannelHBSetting and ShortFrequencyConnectSetting, hold further
 * nested messages, so equals and hashCode descend through each field's own methods. fillTagValue
 * fills one field per call from a tag, and the copy constructor copies references only. hashCode
 * caches its result after the first nonzero computation.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class SettingMessage extends Message {
    /**
     * Default for setting_version when it is absent. It is not applied here, so the field stays
     * null until it is set.
     */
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
    public static final int TAG_SETTING_VERSION = 15;
    public static final int TAG_SHORT_FREQUENCY_CONNECT_SETTING = 9;
    @ProtoField(tag = 1)
    public NetworkChannelTimeOutSetting connect_timeout_setting;
    /**
     * A nested message holding fore_ground and back_ground entries plus hbModel, as defined in
     * SceneNetworkChannelHBSetting.
     */
    @ProtoField(tag = 3)
    public SceneNetworkChannelHBSetting hb_setting;
    @ProtoField(tag = 10)
    public NetworkChannelIntelligentHBSetting intelligent_hb_setting;
    @ProtoField(tag = 4)
    public IpListSettingMessage ip_list_setting;
    @ProtoField(tag = 11)
    public LinkManagerSetting link_manager_setting;
    @ProtoField(tag = 6)
    public MiscSetting misc;
    @ProtoField(tag = 7)
    public NetWorkDetectionSetting network_detection_setting;
    @ProtoField(tag = 5)
    public NetworkFlashSetting network_flash;
    @ProtoField(tag = 8)
    public QuickReconnectTimeoutSetting quick_reconnect_conf;
    @ProtoField(tag = 2)
    public ReconnIntervalSetting reconn_setting;
    /**
     * The only scalar field; every other field is a nested message.
     */
    @ProtoField(tag = 15, type = Datatype.INT32)
    public Integer setting_version;
    /**
     * A nested message with normal, fast and slow entries, each a
     * ShortFrequencyConnectChannelIntervalSetting.
     */
    @ProtoField(tag = 9)
    public ShortFrequencyConnectSetting short_frequency_connect_setting;

    /**
     * Copies all twelve references, so the result shares every nested setting with the source. A
     * null source gives an instance with all fields null.
     */
    public SettingMessage(SettingMessage settingMessage) {
        super();
        if (settingMessage != null) {
            this.connect_timeout_setting = settingMessage.connect_timeout_setting;
            this.reconn_setting = settingMessage.reconn_setting;
            this.hb_setting = settingMessage.hb_setting;
            this.ip_list_setting = settingMessage.ip_list_setting;
            this.network_flash = settingMessage.network_flash;
            this.misc = settingMessage.misc;
            this.network_detection_setting = settingMessage.network_detection_setting;
            this.quick_reconnect_conf = settingMessage.quick_reconnect_conf;
            this.short_frequency_connect_setting = settingMessage.short_frequency_connect_setting;
            this.intelligent_hb_setting = settingMessage.intelligent_hb_setting;
            this.link_manager_setting = settingMessage.link_manager_setting;
            this.setting_version = settingMessage.setting_version;
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public SettingMessage() {
    }

    /**
     * Compares fields in tag order, 1 to 11 and then 15, and stops at the first mismatch. Each
     * nested field delegates to that message's own equals.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SettingMessage)) {
            return false;
        }
        SettingMessage settingMessage = (SettingMessage) obj;
        if (equals(this.connect_timeout_setting, settingMessage.connect_timeout_setting) && equals(this.reconn_setting, settingMessage.reconn_setting) && equals(this.hb_setting, settingMessage.hb_setting) && equals(this.ip_list_setting, settingMessage.ip_list_setting) && equals(this.network_flash, settingMessage.network_flash) && equals(this.misc, settingMessage.misc) && equals(this.network_detection_setting, settingMessage.network_detection_setting) && equals(this.quick_reconnect_conf, settingMessage.quick_reconnect_conf) && equals(this.short_frequency_connect_setting, settingMessage.short_frequency_connect_setting) && equals(this.intelligent_hb_setting, settingMessage.intelligent_hb_setting) && equals(this.link_manager_setting, settingMessage.link_manager_setting) && equals(this.setting_version, settingMessage.setting_version)) {
            return true;
        }
        return false;
    }

    /**
     * Uses the TAG_ constants as case labels, so the switch follows them. Tags 12 to 14 and any
     * other number fall through without change, and a value of the wrong class throws
     * ClassCastException.
     */
    public final SettingMessage fillTagValue(int tag, Object obj) {
        switch (tag) {
            case TAG_CONNECT_TIMEOUT_SETTING:
                this.connect_timeout_setting = (NetworkChannelTimeOutSetting) obj;
                break;
            case TAG_RECONN_SETTING:
                this.reconn_setting = (ReconnIntervalSetting) obj;
                break;
            case TAG_HB_SETTING:
                this.hb_setting = (SceneNetworkChannelHBSetting) obj;
                break;
            case TAG_IP_LIST_SETTING:
                this.ip_list_setting = (IpListSettingMessage) obj;
                break;
            case TAG_NETWORK_FLASH:
                this.network_flash = (NetworkFlashSetting) obj;
                break;
            case TAG_MISC:
                this.misc = (MiscSetting) obj;
                break;
            case TAG_NETWORK_DETECTION_SETTING:
                this.network_detection_setting = (NetWorkDetectionSetting) obj;
                break;
            case TAG_QUICK_RECONNECT_CONF:
                this.quick_reconnect_conf = (QuickReconnectTimeoutSetting) obj;
                break;
            case TAG_SHORT_FREQUENCY_CONNECT_SETTING:
                this.short_frequency_connect_setting = (ShortFrequencyConnectSetting) obj;
                break;
            case TAG_INTELLIGENT_HB_SETTING:
                this.intelligent_hb_setting = (NetworkChannelIntelligentHBSetting) obj;
                break;
            case TAG_LINK_MANAGER_SETTING:
                this.link_manager_setting = (LinkManagerSetting) obj;
                break;
            case TAG_SETTING_VERSION:
                this.setting_version = (Integer) obj;
                break;
        }
        return this;
    }

    /**
     * Folds twelve field hashes in tag order with multiplier 37, treating null as 0. The nested
     * classes shown in this package cache their own hashes, so the first call can also fill those
     * caches.
     */
    public final int hashCode() {
        boolean cached;
        int hashCode;
        int total = 0;
        int cachedHash = this.hashCode;
        if (cachedHash != 0) {
            cached = true;
        } else {
            cached = false;
        }
        // A computed 0 cannot be told apart from "not cached", so an instance with all fields null
        // rehashes on every call.
        if (!cached) {
            if (this.connect_timeout_setting != null) {
                hashCode = this.connect_timeout_setting.hashCode();
            } else {
                hashCode = 0;
            }
            int partial = hashCode * 37;
            if (this.reconn_setting != null) {
                hashCode = this.reconn_setting.hashCode();
            } else {
                hashCode = 0;
            }
            // From here the two temporaries alternate roles. Each step multiplies the running sum
            // by 37 and adds the next field's hash, which keeps field order significant.
            hashCode = (hashCode + partial) * 37;
            if (this.hb_setting != null) {
                partial = this.hb_setting.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + hashCode) * 37;
            if (this.ip_list_setting != null) {
                hashCode = this.ip_list_setting.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode + partial) * 37;
            if (this.network_flash != null) {
                partial = this.network_flash.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + hashCode) * 37;
            if (this.misc != null) {
                hashCode = this.misc.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode + partial) * 37;
            if (this.network_detection_setting != null) {
                partial = this.network_detection_setting.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + hashCode) * 37;
            if (this.quick_reconnect_conf != null) {
                hashCode = this.quick_reconnect_conf.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode + partial) * 37;
            if (this.short_frequency_connect_setting != null) {
                partial = this.short_frequency_connect_setting.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + hashCode) * 37;
            if (this.intelligent_hb_setting != null) {
                hashCode = this.intelligent_hb_setting.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode + partial) * 37;
            if (this.link_manager_setting != null) {
                partial = this.link_manager_setting.hashCode();
            } else {
                partial = 0;
            }
            // Example: with only link_manager_setting set (hash 2) and setting_version=1, this
            // gives 2*37 = 74, and adding 1 yields 75.
            partial = (partial + hashCode) * 37;
            if (this.setting_version != null) {
                total = this.setting_version.hashCode();
            }
            total += partial;
            this.hashCode = total;
            return total;
        } else {
            return cachedHash;
        }
    }
}
