/*
 * Holds the client's connection-initialisation data as a Wire protocol-buffer message: device,
 * network, app, location, session and link-control values, each in a nullable public field. Every
 * field pairs with a TAG_ constant, which is its protobuf field number, and with a DEFAULT_
 * constant. fillTagValue uses the tag to store a decoded value into the matching field. The copy
 * constructor, equals and hashCode each walk the same field set, so any field added or removed has
 * to be handled in all four places and given its own tag. hashCode caches its result in a field
 * inherited from Message, so all fields should be set before it is first called.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * Extends the Wire Message base class, which supplies the hashCode cache field and the
 * two-argument equals, copyOf and immutableCopyOf helpers used below. The class is final, so these
 * field-by-field methods cannot be bypassed by a subclass.
 */
public final class InitMessage
        extends Message {
    /**
     * The field declarations below have no initialisers, so a new instance holds null in every
     * field, not these defaults. Code that wants the default for an unset field has to read the
     * matching constant itself when the field is null. Most string defaults are empty strings,
     * most numbers are zero and most booleans are false.
     */
    public static final String DEFAULT_APDID = "";
    public static final String DEFAULT_NETWORK = "";
    public static final String DEFAULT_CACHE_SESSION_ID = "";
    public static final String DEFAULT_UTDID = "";

    /**
     * Raw, untyped empty list used as the default for the list field with tag 5. It comes from
     * Collections.emptyList, so one shared immutable instance is returned, and adding to it throws
     * UnsupportedOperationException.
     */
    public static final List DEFAULT_EXT_PARAS = Collections.emptyList();
    public static final String DEFAULT_MOBILE_SYSTEM = "";
    public static final String DEFAULT_SYSTEM_VERSION = "";
    public static final String DEFAULT_PUBLISH_CHANNEL = "";
    public static final String DEFAULT_PRODUCT_ID = "";
    public static final String DEFAULT_PRODUCT_VERSION = "";
    public static final String DEFAULT_USER_AGENT = "";
    public static final Integer DEFAULT_SCREEN_WIDTH = Integer.valueOf(0);
    public static final Integer DEFAULT_SCREEN_HEIGHT = Integer.valueOf(0);
    public static final String DEFAULT_BRAND  = "";
    public static final String DEFAULT_MODEL = "";
    public static final String DEFAULT_ACCESS_POINT = "";
    public static final String DEFAULT_CLIENT_TYPE = "";
    public static final String DEFAULT_CLIENT_POSITION = "";
    public static final String DEFAULT_APP_TYPE = "";
    public static final String DEFAULT_AWID = "";
    public static final String DEFAULT_DEVICE_TOKEN = "";
    public static final String DEFAULT_SOURCE_ID = "";
    public static final String DEFAULT_IMEI = "";
    public static final String DEFAULT_IMSI = "";
    public static final String DEFAULT_WIFI_MAC = "";
    public static final String DEFAULT_WIFI_NODE_NAME = "";
    public static final String DEFAULT_LAC_ID = "";
    public static final String DEFAULT_CELL_ID = "";
    /**
     * Boolean default stored as a boxed Boolean so it can be compared with the boxed field of the
     * same name through equals.
     */
    public static final Boolean DEFAULT_PRISON_BREAKED = Boolean.valueOf(false);
    public static final String DEFAULT_LATITUDE = "";
    public static final String DEFAULT_LONGITUDE = "";
    public static final String DEFAULT_LBSINFO = "";

    /**
     * Long and Integer defaults are boxed zeros, matching the boxed field types. A field holding
     * zero and a field holding null still differ under equals and hashCode.
     */
    public static final Long DEFAULT_SETTING_VERSION = Long.valueOf(0L);
    public static final Integer DEFAULT_HPACK_VERSION = Integer.valueOf(0);
    public static final String DEFAULT_IS_PUSH_ENABLE = "";
    public static final String DEFAULT_UMID_TOKEN = "";
    public static final String DEFAULT_USER_ID = "";
    public static final Integer DEFAULT_APP_STATUS = Integer.valueOf(0);
    public static final Integer DEFAULT_LINK_ACTION = Integer.valueOf(0);
    public static final Long DEFAULT_CURRENT_TIME = Long.valueOf(0L);
    public static final String DEFAULT_LANGUAGE = "";
    /**
     * This is the only boolean default set to true. Treating a null resend as false would
     * therefore differ from treating it as the default.
     */
    public static final Boolean DEFAULT_RESEND = Boolean.valueOf(true);
    public static final Boolean DEFAULT_RESET_UPSEQ = Boolean.valueOf(false);
    /**
     * Default for channel_ext_bytes, again a shared immutable empty list, like the default at tag
     * 5.
     */
    public static final List DEFAULT_CHANNEL_EXT_BYTES = Collections.emptyList();
    public static final Boolean DEFAULT_INCREMENT_MODE = Boolean.valueOf(false);

    /**
     * Enum default for network_enum. It names the OTHER constant of MobileNetworkEnum rather than
     * null.
     */
    public static final MobileNetworkEnum DEFAULT_NETWORK_ENUM = MobileNetworkEnum.OTHER;

    /**
     * Enum default for mobile_system_enum, the UNKNOWN constant of MobileSystemEnum.
     */
    public static final MobileSystemEnum DEFAULT_MOBILE_SYSTEM_ENUM = MobileSystemEnum.UNKNOWN;

    public static final Long DEFAULT_CLIENT_SEQ = Long.valueOf(0L);
    public static final Long DEFAULT_CONNECT_ID = Long.valueOf(0L);
    public static final String DEFAULT_MMTPDID = "";
    public static final Long DEFAULT_LAT_LON_TIME = Long.valueOf(0L);
    /**
     * Enum default for vm_type, the NotSupport constant of SystemVmType.
     */
    public static final SystemVmType DEFAULT_VM_TYPE = SystemVmType.NotSupport;
    public static final String DEFAULT_OWNED_ZSTD_DICTIONARY_ID = "";
    public static final Integer DEFAULT_API_LEVEL = Integer.valueOf(0);
    public static final String DEFAULT_RELEASE_VERSION = "";
    public static final String DEFAULT_APP_NAME = "";
    /**
     * The net library version defaults to 1, unlike the other Integer defaults, which are 0.
     */
    public static final Integer DEFAULT_NET_LIB_VERSION = Integer.valueOf(1);
    public static final String DEFAULT_SYNC_VERSION = "";
    public static final Boolean DEFAULT_ONLY_PUSH = Boolean.valueOf(false);
    public static final Boolean DEFAULT_ONLY_TO_LINK = Boolean.valueOf(false);
    public static final String DEFAULT_TENANT_ID = "";
    public static final String DEFAULT_WORKSPACE_ID = "";
    public static final String DEFAULT_SIGN = "";
    public static final String DEFAULT_ROM_VERSION = "";

    /**
     * Protobuf field numbers. They identify each field on the wire, so changing one breaks
     * compatibility with peers that still use the old number. They must also stay unique, because
     * fillTagValue switches on them.
     */
    public static final int TAG_APDID = 1;
    public static final int TAG_NETWORK = 2;
    public static final int TAG_CACHE_SESSION_ID = 3;
    public static final int TAG_UTDID = 4;
    public static final int TAG_EXT_PARAS = 5;
    public static final int TAG_MOBILE_SYSTEM = 6;
    public static final int TAG_SYSTEM_VERSION = 7;
    public static final int TAG_PUBLISH_CHANNEL = 8;
    public static final int TAG_PRODUCT_ID = 9;
    public static final int TAG_PRODUCT_VERSION = 10;
    public static final int TAG_USER_AGENT = 11;
    public static final int TAG_SCREEN_WIDTH = 12;
    public static final int TAG_SCREEN_HEIGHT = 13;
    public static final int TAG_BRAND = 14;
    public static final int TAG_MODEL = 15;
    public static final int TAG_ACCESS_POINT = 16;
    public static final int TAG_CLIENT_TYPE = 17;
    public static final int TAG_CLIENT_POSITION = 18;
    public static final int TAG_APP_TYPE = 19;
    public static final int TAG_AWID = 20;
    public static final int TAG_DEVICE_TOKEN = 21;
    public static final int TAG_SOURCE_ID = 22;
    public static final int TAG_IMEI = 23;
    public static final int TAG_IMSI = 24;
    public static final int TAG_WIFI_MAC = 25;
    public static final int TAG_WIFI_NODE_NAME = 26;
    public static final int TAG_LAC_ID = 27;
    public static final int TAG_CELL_ID = 28;
    public static final int TAG_PRISON_BREAKED = 29;
    /**
     * Tag 30 is skipped: numbering goes from 29 straight to 31. No field owns 30, so
     * fillTagValue(30, value) falls to the default branch and changes nothing. That gives 64 tags
     * in all, covering 1 through 65 without 30.
     */
    public static final int TAG_LATITUDE = 31;
    public static final int TAG_LONGITUDE = 32;
    public static final int TAG_LBSINFO = 33;
    public static final int TAG_SETTING_VERSION = 34;
    public static final int TAG_HPACK_VERSION = 35;
    public static final int TAG_IS_PUSH_ENABLE = 36;
    public static final int TAG_UMID_TOKEN = 37;
    public static final int TAG_USER_ID = 38;
    public static final int TAG_APP_STATUS = 39;
    public static final int TAG_LINK_ACTION = 40;
    public static final int TAG_CURRENT_TIME = 41;
    public static final int TAG_LANGUAGE = 42;
    public static final int TAG_RESEND = 43;
    public static final int TAG_RESET_UPSEQ = 44;
    public static final int TAG_CHANNEL_EXT_BYTES = 45;
    public static final int TAG_INCREMENT_MODE = 46;
    public static final int TAG_NETWORK_ENUM = 47;
    public static final int TAG_MOBILE_SYSTEM_ENUM = 48;
    public static final int TAG_CLIENT_SEQ = 49;
    public static final int TAG_CONNECT_ID = 50;
    public static final int TAG_MMTPDID = 51;
    public static final int TAG_LAT_LON_TIME = 52;
    public static final int TAG_VM_TYPE = 53;
    public static final int TAG_OWNED_ZSTD_DICTIONARY_ID = 54;
    public static final int TAG_API_LEVEL = 55;
    public static final int TAG_RELEASE_VERSION = 56;
    public static final int TAG_APP_NAME = 57;
    public static final int TAG_NET_LIB_VERSION = 58;
    public static final int TAG_SYNC_VERSION = 59;
    public static final int TAG_ONLY_PUSH = 60;
    public static final int TAG_ONLY_TO_LINK = 61;
    public static final int TAG_TENANT_ID = 62;
    public static final int TAG_WORKSPACE_ID = 63;
    public static final int TAG_SIGN = 64;
    public static final int TAG_ROM_VERSION = 65;

    /**
     * Public mutable fields, one per tag. Null means the field was not set, and each field keeps
     * the boxed or reference type its tag's cast in fillTagValue expects.
     */
    public String apdid;
    public String network;

    public String cache_session_id;
    public String utdid;
    /**
     * Raw List, so the element type is not fixed by this class. The list assigned through
     * fillTagValue is wrapped by immutableCopyOf.
     */
    public List ext_paras;

    public String mobile_system;

    public String system_version;

    public String publish_channel;
    public String product_id;

    public String product_version;
    public String user_agent;
    public Integer screen_width;
    public Integer screen_height;
    public String brand;
    public String model;
    public String access_point;
    public String client_type;
    public String client_position;
    public String app_type;
    public String awid;
    public String device_token;
    public String source_id;
    public String imei;
    public String imsi;
    public String wifi_mac;
    public String wifi_node_name;
    public String lac_id;
    public String cell_id;
    public Boolean prison_breaked;
    public String latitude;
    public String longitude;
    /**
     * Named lbsInfo, while its tag and default constants are spelled TAG_LBSINFO and
     * DEFAULT_LBSINFO.
     */
    public String lbsInfo;
    public Long setting_version;
    public Integer hpack_version;
    public String is_push_enable;
    public String umid_token;
    public String user_id;
    public Integer app_status;
    public Integer link_action;
    public Long current_time;
    public String language;
    public Boolean resend;
    public Boolean reset_upseq;
    /**
     * Second raw List field, filled through immutableCopyOf in fillTagValue and through copyOf in
     * the copy constructor, like ext_paras.
     */
    public List channel_ext_bytes;
    public Boolean increment_mode;

    /**
     * Enum-typed counterparts of the string fields network and mobile_system. Each has its own
     * tag, 47 and 48, so both forms can be set independently.
     */
    public MobileNetworkEnum network_enum;
    public MobileSystemEnum mobile_system_enum;

    public Long client_seq;
    public Long connect_id;

    /**
     * Named mmtpDid, while its tag and default constants are spelled TAG_MMTPDID and
     * DEFAULT_MMTPDID.
     */
    public String mmtpDid;
    public Long lat_lon_time;
    public SystemVmType vm_type;
    public String owned_zstd_dictionary_id;
    public Integer api_level;

    public String release_version;
    public String app_name;

    public Integer net_lib_version;
    public String sync_version;

    public Boolean only_push;
    public Boolean only_to_link;
    public String tenant_id;
    public String workspace_id;
    public String sign;
    public String rom_version;

    /**
     * Creates an instance with every field null. Fields are then set directly or through
     * fillTagValue.
     */
    public InitMessage() {
    }

    /**
     * Copy constructor. It assigns each field of the given message to this one, so strings, boxed
     * numbers and enums are shared by reference, which is harmless because those types are
     * immutable. Only the two list fields go through the inherited copyOf helper instead of being
     * assigned directly.
     */
    public InitMessage(InitMessage message) {
        super();
        // A null source is accepted and yields the same all-null instance as the no-argument
        // constructor, not an exception.
        if (message == null) {
            return;
        }
        apdid = message.apdid;
        network = message.network;
        cache_session_id = message.cache_session_id;
        utdid = message.utdid;
        // ext_paras and channel_ext_bytes are the only fields passed through copyOf. Every other
        // field is a plain reference assignment.
        ext_paras = copyOf(message.ext_paras);
        mobile_system = message.mobile_system;
        system_version = message.system_version;
        publish_channel = message.publish_channel;
        product_id = message.product_id;
        product_version = message.product_version;
        user_agent = message.user_agent;
        screen_width = message.screen_width;
        screen_height = message.screen_height;
        brand = message.brand;
        model = message.model;
        access_point = message.access_point;
        client_type = message.client_type;
        client_position = message.client_position;
        app_type = message.app_type;
        awid = message.awid;
        device_token = message.device_token;
        source_id = message.source_id;
        imei = message.imei;
        imsi = message.imsi;
        wifi_mac = message.wifi_mac;
        wifi_node_name = message.wifi_node_name;
        lac_id = message.lac_id;
        cell_id = message.cell_id;
        prison_breaked = message.prison_breaked;
        latitude = message.latitude;
        longitude = message.longitude;
        lbsInfo = message.lbsInfo;
        setting_version = message.setting_version;
        hpack_version = message.hpack_version;
        is_push_enable = message.is_push_enable;
        umid_token = message.umid_token;
        user_id = message.user_id;
        app_status = message.app_status;
        link_action = message.link_action;
        current_time = message.current_time;
        language = message.language;
        resend = message.resend;
        reset_upseq = message.reset_upseq;
        channel_ext_bytes = copyOf(message.channel_ext_bytes);
        increment_mode = message.increment_mode;
        network_enum = message.network_enum;
        mobile_system_enum = message.mobile_system_enum;
        client_seq = message.client_seq;
        connect_id = message.connect_id;
        mmtpDid = message.mmtpDid;
        lat_lon_time = message.lat_lon_time;
        vm_type = message.vm_type;
        owned_zstd_dictionary_id = message.owned_zstd_dictionary_id;
        api_level = message.api_level;
        release_version = message.release_version;
        app_name = message.app_name;
        net_lib_version = message.net_lib_version;
        sync_version = message.sync_version;
        only_push = message.only_push;
        only_to_link = message.only_to_link;
        tenant_id = message.tenant_id;
        workspace_id = message.workspace_id;
        sign = message.sign;
        rom_version = message.rom_version;
    }

    /**
     * Value equality over every field, using the inherited two-argument equals helper for each
     * pair.
     */
    @Override
    public final boolean equals(Object other) {
        // Identity short-circuit. Comparing an instance with itself returns true without walking
        // the fields.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here. Because the class is
        // final, no subclass instance can reach the field comparison.
        if (!(other instanceof InitMessage)) {
            return false;
        }
        InitMessage o = (InitMessage) other;
        // The comparisons are chained with &&, so evaluation stops at the first differing field.
        // Lists are compared by the list's own equals, that is element by element in order. A null
        // field and a field holding its DEFAULT_ value are treated as different values.
        return (equals(this.apdid, o.apdid))
                && (equals(this.network, o.network)) && (equals(this.cache_session_id, o.cache_session_id)) &&
                (equals(this.utdid, o.utdid)) && (equals(this.ext_paras, o.ext_paras)) && (
                equals(this.mobile_system, o.mobile_system)) &&
                (equals(this.system_version, o.system_version)) && (equals(this.publish_channel, o.publish_channel)) &&
                (equals(this.product_id, o.product_id)) && (equals(this.product_version, o.product_version)) && (
                equals(this.user_agent, o.user_agent)) &&
                (equals(this.screen_width, o.screen_width)) && (equals(this.screen_height, o.screen_height)) && (
                equals(this.brand, o.brand)) &&
                (equals(this.model, o.model)) && (equals(this.access_point, o.access_point)) && (equals(this.client_type, o.client_type)) && (equals(this.client_position, o.client_position)) &&
                (equals(this.app_type, o.app_type)) && (equals(this.awid, o.awid)) && (equals(this.device_token, o.device_token)) && (equals(this.source_id, o.source_id)) &&
                (equals(this.imei, o.imei)) && (equals(this.imsi, o.imsi)) && (equals(this.wifi_mac, o.wifi_mac)) && (equals(this.wifi_node_name, o.wifi_node_name)) &&
                (equals(this.lac_id, o.lac_id)) && (equals(this.cell_id, o.cell_id)) && (equals(this.prison_breaked, o.prison_breaked)) && (equals(this.latitude, o.latitude)) &&
                (equals(this.longitude, o.longitude)) && (equals(this.lbsInfo, o.lbsInfo)) && (equals(this.setting_version, o.setting_version)) && (equals(this.hpack_version, o.hpack_version)) &&
                (equals(this.is_push_enable, o.is_push_enable)) && (equals(this.umid_token, o.umid_token)) && (equals(this.user_id, o.user_id)) && (equals(this.app_status, o.app_status)) &&
                (equals(this.link_action, o.link_action)) && (equals(this.current_time, o.current_time)) && (equals(this.language, o.language)) && (equals(this.resend, o.resend)) &&
                (equals(this.reset_upseq, o.reset_upseq)) && (equals(this.channel_ext_bytes, o.channel_ext_bytes)) && (equals(this.increment_mode, o.increment_mode)) &&
                (equals(this.network_enum, o.network_enum)) && (equals(this.mobile_system_enum, o.mobile_system_enum)) && (equals(this.client_seq, o.client_seq)) &&
                (equals(this.connect_id, o.connect_id)) && (equals(this.mmtpDid, o.mmtpDid)) && (equals(this.lat_lon_time, o.lat_lon_time)) && (equals(this.vm_type, o.vm_type)) &&
                (equals(this.owned_zstd_dictionary_id, o.owned_zstd_dictionary_id)) && (equals(this.api_level, o.api_level)) && (equals(this.release_version, o.release_version)) && (equals(this.app_name, o.app_name)) &&
                (equals(this.net_lib_version, o.net_lib_version)) && (equals(this.sync_version, o.sync_version)) && (equals(this.only_push, o.only_push)) && (equals(this.only_to_link, o.only_to_link)) &&
                (equals(this.tenant_id, o.tenant_id)) && (equals(this.workspace_id, o.workspace_id)) && (equals(this.sign, o.sign)) &&
                (equals(this.rom_version, o.rom_version));
    }

    /**
     * Stores one decoded value into the field selected by its protobuf tag and returns this so
     * calls can be chained. The value is cast to the field's type, so passing an object of the
     * wrong type for a tag throws ClassCastException. For example, fillTagValue(TAG_SCREEN_WIDTH,
     * "720") fails, while fillTagValue(TAG_SCREEN_WIDTH, Integer.valueOf(720)) sets screen_width
     * to 720. A null value casts without error and clears the field for all non-list tags.
     */
    public final InitMessage fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_APDID:
                apdid = (String) value;
                break;
            case TAG_NETWORK:
                network = (String) value;
                break;
            case TAG_CACHE_SESSION_ID:
                cache_session_id = (String) value;
                break;
            case TAG_UTDID:
                utdid = (String) value;
                break;
            case TAG_EXT_PARAS:
                // List-valued tags are wrapped with immutableCopyOf rather than stored as given,
                // so the list kept in the message is a separate wrapper from the caller's list.
                ext_paras = immutableCopyOf((List) value);
                break;
            case TAG_MOBILE_SYSTEM:
                mobile_system = (String) value;
                break;
            case TAG_SYSTEM_VERSION:
                system_version = (String) value;
                break;
            case TAG_PUBLISH_CHANNEL:
                publish_channel = (String) value;
                break;
            case TAG_PRODUCT_ID:
                product_id = (String) value;
                break;
            case TAG_PRODUCT_VERSION:
                product_version = (String) value;
                break;
            case TAG_USER_AGENT:
                user_agent = (String) value;
                break;
            case TAG_SCREEN_WIDTH:
                screen_width = (Integer) value;
                break;
            case TAG_SCREEN_HEIGHT:
                screen_height = (Integer) value;
                break;
            case TAG_BRAND:
                brand = (String) value;
                break;
            case TAG_MODEL:
                model = (String) value;
                break;
            case TAG_ACCESS_POINT:
                access_point = (String) value;
                break;
            case TAG_CLIENT_TYPE:
                client_type = (String) value;
                break;
            case TAG_CLIENT_POSITION:
                client_position = (String) value;
                break;
            case TAG_APP_TYPE:
                app_type = (String) value;
                break;
            case TAG_AWID:
                awid = (String) value;
                break;
            case TAG_DEVICE_TOKEN:
                device_token = (String) value;
                break;
            case TAG_SOURCE_ID:
                source_id = (String) value;
                break;
            case TAG_IMEI:
                imei = (String) value;
                break;
            case TAG_IMSI:
                imsi = (String) value;
                break;
            case TAG_WIFI_MAC:
                wifi_mac = (String) value;
                break;
            case TAG_WIFI_NODE_NAME:
                wifi_node_name = (String) value;
                break;
            case TAG_LAC_ID:
                lac_id = (String) value;
                break;
            case TAG_CELL_ID:
                cell_id = (String) value;
                break;
            // Boolean tags need a Boolean object. A String such as "true" would fail the cast.
            case TAG_PRISON_BREAKED:
                prison_breaked = (Boolean) value;
                break;
            case TAG_LATITUDE:
                latitude = (String) value;
                break;
            case TAG_LONGITUDE:
                longitude = (String) value;
                break;
            case TAG_LBSINFO:
                lbsInfo = (String) value;
                break;
            // Long tags need a Long object. An Integer holding the same number fails the cast,
            // because the cast does not widen it.
            case TAG_SETTING_VERSION:
                setting_version = (Long) value;
                break;
            case TAG_HPACK_VERSION:
                hpack_version = (Integer) value;
                break;
            case TAG_IS_PUSH_ENABLE:
                is_push_enable = (String) value;
                break;
            case TAG_UMID_TOKEN:
                umid_token = (String) value;
                break;
            case TAG_USER_ID:
                user_id = (String) value;
                break;
            case TAG_APP_STATUS:
                app_status = (Integer) value;
                break;
            case TAG_LINK_ACTION:
                link_action = (Integer) value;
                break;
            case TAG_CURRENT_TIME:
                current_time = (Long) value;
                break;
            case TAG_LANGUAGE:
                language = (String) value;
                break;
            case TAG_RESEND:
                resend = (Boolean) value;
                break;
            case TAG_RESET_UPSEQ:
                reset_upseq = (Boolean) value;
                break;
            case TAG_CHANNEL_EXT_BYTES:
                // Same handling as ext_paras: the incoming list is passed through immutableCopyOf
                // before it is stored.
                channel_ext_bytes = immutableCopyOf((List) value);
                break;
            case TAG_INCREMENT_MODE:
                increment_mode = (Boolean) value;
                break;
            // Enum tags expect the enum constant itself, not its name or numeric value.
            case TAG_NETWORK_ENUM:
                network_enum = (MobileNetworkEnum) value;
                break;
            case TAG_MOBILE_SYSTEM_ENUM:
                mobile_system_enum = (MobileSystemEnum) value;
                break;
            case TAG_CLIENT_SEQ:
                client_seq = (Long) value;
                break;
            case TAG_CONNECT_ID:
                connect_id = (Long) value;
                break;
            case TAG_MMTPDID:
                mmtpDid = (String) value;
                break;
            case TAG_LAT_LON_TIME:
                lat_lon_time = (Long) value;
                break;
            case TAG_VM_TYPE:
                vm_type = (SystemVmType) value;
                break;
            case TAG_OWNED_ZSTD_DICTIONARY_ID:
                owned_zstd_dictionary_id = (String) value;
                break;
            case TAG_API_LEVEL:
                api_level = (Integer) value;
                break;
            case TAG_RELEASE_VERSION:
                release_version = (String) value;
                break;
            case TAG_APP_NAME:
                app_name = (String) value;
                break;
            case TAG_NET_LIB_VERSION:
                net_lib_version = (Integer) value;
                break;
            case TAG_SYNC_VERSION:
                sync_version = (String) value;
                break;
            case TAG_ONLY_PUSH:
                only_push = (Boolean) value;
                break;
            case TAG_ONLY_TO_LINK:
                only_to_link = (Boolean) value;
                break;
            case TAG_TENANT_ID:
                tenant_id = (String) value;
                break;
            case TAG_WORKSPACE_ID:
                workspace_id = (String) value;
                break;
            case TAG_SIGN:
                sign = (String) value;
                break;
            case TAG_ROM_VERSION:
                rom_version = (String) value;
                break;
            // Unknown tags, including the unused 30, are ignored silently and the message is
            // returned unchanged.
            default:
                break;
        }
        // Returning the same instance lets a decoder chain calls such as message.fillTagValue(1,
        // a).fillTagValue(2, b).
        return this;
    }

    /**
     * Combines every field into one int with a multiplier of 37, and memoises the result in the
     * hashCode field inherited from Message.
     */
    @Override
    public final int hashCode() {
        // The cached value is read first. Because it is stored once and never reset here, changing
        // a field after the first call leaves the cached hash as it was, so fields should be final
        // in practice before this is used.
        int result = hashCode;
        // Zero marks "not yet computed". A message whose combined value really is zero is
        // recomputed on every call, which still returns the same result.
        if (result == 0) {
            // Each step multiplies the running result by 37 and adds the next field's hash, with
            // int overflow wrapping silently. For an all-null message the trace is: apdid,
            // network, cache_session_id and utdid each give 0. ext_paras gives 0 * 37 + 1 = 1,
            // then mobile_system gives 1 * 37 + 0 = 37, and system_version gives 37 * 37 + 0 =
            // 1369.
            result = this.apdid != null ? this.apdid.hashCode() : 0;
            result = result * 37 + (this.network != null ? this.network.hashCode() : 0);
            result = result * 37 + (this.cache_session_id != null ? this.cache_session_id.hashCode() : 0);
            result = result * 37 + (this.utdid != null ? this.utdid.hashCode() : 0);
            // A null list contributes 1 rather than 0. A null list and a present empty list can
            // still both yield 1, since an empty List's hashCode is 1.
            result = result * 37 + (this.ext_paras != null ? this.ext_paras.hashCode() : 1);
            result = result * 37 + (this.mobile_system != null ? this.mobile_system.hashCode() : 0);
            result = result * 37 + (this.system_version != null ? this.system_version.hashCode() : 0);
            result = result * 37 + (this.publish_channel != null ? this.publish_channel.hashCode() : 0);
            result = result * 37 + (this.product_id != null ? this.product_id.hashCode() : 0);
            result = result * 37 + (this.product_version != null ? this.product_version.hashCode() : 0);
            result = result * 37 + (this.user_agent != null ? this.user_agent.hashCode() : 0);
            result = result * 37 + (this.screen_width != null ? this.screen_width.hashCode() : 0);
            result = result * 37 + (this.screen_height != null ? this.screen_height.hashCode() : 0);
            result = result * 37 + (this.brand != null ? this.brand.hashCode() : 0);
            result = result * 37 + (this.model != null ? this.model.hashCode() : 0);
            result = result * 37 + (this.access_point != null ? this.access_point.hashCode() : 0);
            result = result * 37 + (this.client_type != null ? this.client_type.hashCode() : 0);
            result = result * 37 + (this.client_position != null ? this.client_position.hashCode() : 0);
            result = result * 37 + (this.app_type != null ? this.app_type.hashCode() : 0);
            result = result * 37 + (this.awid != null ? this.awid.hashCode() : 0);
            result = result * 37 + (this.device_token != null ? this.device_token.hashCode() : 0);
            result = result * 37 + (this.source_id != null ? this.source_id.hashCode() : 0);
            result = result * 37 + (this.imei != null ? this.imei.hashCode() : 0);
            result = result * 37 + (this.imsi != null ? this.imsi.hashCode() : 0);
            result = result * 37 + (this.wifi_mac != null ? this.wifi_mac.hashCode() : 0);
            result = result * 37 + (this.wifi_node_name != null ? this.wifi_node_name.hashCode() : 0);
            result = result * 37 + (this.lac_id != null ? this.lac_id.hashCode() : 0);
            result = result * 37 + (this.cell_id != null ? this.cell_id.hashCode() : 0);
            result = result * 37 + (this.prison_breaked != null ? this.prison_breaked.hashCode() : 0);
            result = result * 37 + (this.latitude != null ? this.latitude.hashCode() : 0);
            result = result * 37 + (this.longitude != null ? this.longitude.hashCode() : 0);
            result = result * 37 + (this.lbsInfo != null ? this.lbsInfo.hashCode() : 0);
            result = result * 37 + (this.setting_version != null ? this.setting_version.hashCode() : 0);
            result = result * 37 + (this.hpack_version != null ? this.hpack_version.hashCode() : 0);
            result = result * 37 + (this.is_push_enable != null ? this.is_push_enable.hashCode() : 0);
            result = result * 37 + (this.umid_token != null ? this.umid_token.hashCode() : 0);
            result = result * 37 + (this.user_id != null ? this.user_id.hashCode() : 0);
            result = result * 37 + (this.app_status != null ? this.app_status.hashCode() : 0);
            result = result * 37 + (this.link_action != null ? this.link_action.hashCode() : 0);
            result = result * 37 + (this.current_time != null ? this.current_time.hashCode() : 0);
            result = result * 37 + (this.language != null ? this.language.hashCode() : 0);
            result = result * 37 + (this.resend != null ? this.resend.hashCode() : 0);
            result = result * 37 + (this.reset_upseq != null ? this.reset_upseq.hashCode() : 0);
            // Same rule for the second list field: null contributes 1, and any other value
            // contributes the list's element-based hash.
            result = result * 37 + (this.channel_ext_bytes != null ? this.channel_ext_bytes.hashCode() : 1);
            result = result * 37 + (this.increment_mode != null ? this.increment_mode.hashCode() : 0);
            result = result * 37 + (this.network_enum != null ? this.network_enum.hashCode() : 0);
            result = result * 37 + (this.mobile_system_enum != null ? this.mobile_system_enum.hashCode() : 0);
            result = result * 37 + (this.client_seq != null ? this.client_seq.hashCode() : 0);
            result = result * 37 + (this.connect_id != null ? this.connect_id.hashCode() : 0);
            result = result * 37 + (this.mmtpDid != null ? this.mmtpDid.hashCode() : 0);
            result = result * 37 + (this.lat_lon_time != null ? this.lat_lon_time.hashCode() : 0);
            result = result * 37 + (this.vm_type != null ? this.vm_type.hashCode() : 0);
            result = result * 37 + (this.owned_zstd_dictionary_id != null ? this.owned_zstd_dictionary_id.hashCode() : 0);
            result = result * 37 + (this.api_level != null ? this.api_level.hashCode() : 0);
            result = result * 37 + (this.release_version != null ? this.release_version.hashCode() : 0);
            result = result * 37 + (this.app_name != null ? this.app_name.hashCode() : 0);
            result = result * 37 + (this.net_lib_version != null ? this.net_lib_version.hashCode() : 0);
            result = result * 37 + (this.sync_version != null ? this.sync_version.hashCode() : 0);
            result = result * 37 + (this.only_push != null ? this.only_push.hashCode() : 0);
            result = result * 37 + (this.only_to_link != null ? this.only_to_link.hashCode() : 0);
            result = result * 37 + (this.tenant_id != null ? this.tenant_id.hashCode() : 0);
            result = result * 37 + (this.workspace_id != null ? this.workspace_id.hashCode() : 0);
            result = result * 37 + (this.sign != null ? this.sign.hashCode() : 0);
            result = result * 37 + (this.rom_version != null ? this.rom_version.hashCode() : 0);
            // Stores the result in the inherited cache so later calls return at once. The cache is
            // skipped when the result is 0, as noted above.
            hashCode = result;
        }
        return result;
    }
}
