/*
 * Bundles eight nested setting messages and an integer version into one Wire protobuf message,
 * using tags 1 to 8 and 15. Nested messages are held by reference, because the copy constructor
 * and tag setter assign them without copying, so copies share nested objects with their source.
 * Equality requires all nine fields to match. hashCode folds the fields in tag order and caches
 * the result. Any field may be null.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class SettingMessage extends Message {
    /**
     * Neither constructor assigns this value, so setting_version stays null until the copy
     * constructor or tag 15 sets it.
     */
    public static final Integer DEFAULT_SETTING_VERSION = Integer.valueOf(0);
    public static final int TAG_CONNECT_TIMEOUT_SETTING = 1;
    public static final int TAG_HB_SETTING = 3;
    public static final int TAG_IP_LIST_SETTING = 4;
    public static final int TAG_MISC = 6;
    public static final int TAG_NETWORK_DETECTION_SETTING = 7;
    public static final int TAG_NETWORK_FLASH = 5;
    public static final int TAG_QUICK_RECONNECT_CONF = 8;
    public static final int TAG_RECONN_SETTING = 2;
    /**
     * Tags 9 to 14 have no field here, and fillTagValue ignores those numbers.
     */
    public static final int TAG_SETTING_VERSION = 15;
    @ProtoField(tag = 1)
    public NetworkChannelTimeOutSetting connect_timeout_setting;
    @ProtoField(tag = 3)
    public SceneNetworkChannelHBSetting hb_setting;
    @ProtoField(tag = 4)
    public IpListSettingMessage ip_list_setting;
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
    @ProtoField(tag = 15, type = Datatype.INT32)
    public Integer setting_version;

    public SettingMessage() {
    }

    /**
     * Makes a shallow copy: each nested setting object is shared with the source, so a change to
     * it shows through both messages. A null source yields a message with every field null.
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
            this.setting_version = settingMessage.setting_version;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SettingMessage)) {
            return false;
        }
        SettingMessage settingMessage = (SettingMessage) obj;
        // All nine fields must match through the inherited two-argument equals, so two messages
        // that differ only in setting_version are unequal.
        if (equals(this.connect_timeout_setting, settingMessage.connect_timeout_setting) && equals(this.reconn_setting, settingMessage.reconn_setting) && equals(this.hb_setting, settingMessage.hb_setting) && equals(this.ip_list_setting, settingMessage.ip_list_setting) && equals(this.network_flash, settingMessage.network_flash) && equals(this.misc, settingMessage.misc) && equals(this.network_detection_setting, settingMessage.network_detection_setting) && equals(this.quick_reconnect_conf, settingMessage.quick_reconnect_conf) && equals(this.setting_version, settingMessage.setting_version)) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the tag number to the matching field and casts the value to that field's type.
     * A value of the wrong type throws ClassCastException, and tags outside 1 to 8 and 15 are
     * ignored.
     */
    public final SettingMessage fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.connect_timeout_setting = (NetworkChannelTimeOutSetting) obj;
                break;
            case 2:
                this.reconn_setting = (ReconnIntervalSetting) obj;
                break;
            case 3:
                this.hb_setting = (SceneNetworkChannelHBSetting) obj;
                break;
            case 4:
                this.ip_list_setting = (IpListSettingMessage) obj;
                break;
            case 5:
                this.network_flash = (NetworkFlashSetting) obj;
                break;
            case 6:
                this.misc = (MiscSetting) obj;
                break;
            case 7:
                this.network_detection_setting = (NetWorkDetectionSetting) obj;
                break;
            case 8:
                this.quick_reconnect_conf = (QuickReconnectTimeoutSetting) obj;
                break;
            case 15:
                this.setting_version = (Integer) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i2 = this.hashCode;
        if (i2 == 0) {
            int i = this.connect_timeout_setting != null ? this.connect_timeout_setting.hashCode() : 0;
            int hashCode1 = this.reconn_setting != null ? this.reconn_setting.hashCode() : 0;
            int hashCode = this.hb_setting != null ? this.hb_setting.hashCode() : 0;
            int hashCode2 = this.ip_list_setting != null ? this.ip_list_setting.hashCode() : 0;
            int hashCode3 = this.network_flash != null ? this.network_flash.hashCode() : 0;
            int hashCode4 = this.misc != null ? this.misc.hashCode() : 0;
            int hashCode5 = this.network_detection_setting != null ? this.network_detection_setting.hashCode() : 0;
            int hashCode6 = this.quick_reconnect_conf != null ? this.quick_reconnect_conf.hashCode() : 0;
            int hashCode7 = this.setting_version != null ? this.setting_version.hashCode() : 0;
            // Folds the fields in tag order with multiplier 37, Horner style. The first field ends
            // up scaled by 37^8 and the version is added last without scaling. For example, a
            // message with only setting_version = 3 set hashes to 3. A large leading hash
            // overflows and wraps in int arithmetic. A final result of 0 is not cached and is
            // recomputed on each call.
            i2 = (((((((((((((((i * 37) + hashCode1) * 37) + hashCode) * 37) + hashCode2) * 37) + hashCode3) * 37) + hashCode4) * 37) + hashCode5) * 37) + hashCode6) * 37) + hashCode7;
            this.hashCode = i2;
        }
        return i2;
    }
}
