/*
 * Holds one protobuf message of 56 optional fields describing a client's identifiers, device,
 * system, network, location, app state and link settings, each bound to a wire tag by @ProtoField
 * so the Wire Message base class can encode and decode it. Values enter by assignment to the
 * public fields, through the copy constructor, or one tag at a time through fillTagValue, which
 * returns the same instance for chaining. equals and hashCode walk all 56 fields in ascending tag
 * order, and hashCode caches its result in the inherited hashCode field, so fields should be
 * complete before the first hash. DEFAULT_ constants hold protobuf defaults; TAG_ constants repeat
 * the annotations' tag numbers.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Declared final, so the instanceof test in equals can only admit another InitMessage and never a
 * subclass with extra state. All state sits in public mutable fields with no setters or
 * validation, so any code holding a reference can change what gets encoded, compared and hashed;
 * nothing here checks ranges, lengths or formats of the values stored.
 */
public final class InitMessage extends Message {

    /**
     * Protobuf default values, one per field. No field in this class is initialised from them: an
     * unset field reads null, not its default, so code that needs a concrete value must fall back
     * to the matching DEFAULT_ constant itself. Strings default to the empty string, numbers to
     * zero, Booleans to false except DEFAULT_RESEND, enums to a named constant and repeated fields
     * to an empty list.
     */
    public static final String DEFAULT_ACCESS_POINT = "";
    public static final String DEFAULT_APDID = "";
    /**
     * Integer defaults are autoboxed through Integer.valueOf, so they are boxed objects rather
     * than primitives; compare a field against them with equals, because == on two Integer objects
     * tests identity and only happens to work for the small cached values.
     */
    public static final Integer DEFAULT_API_LEVEL = 0;
    public static final String DEFAULT_APP_NAME = "";
    public static final Integer DEFAULT_APP_STATUS = 0;
    public static final String DEFAULT_APP_TYPE = "";
    public static final String DEFAULT_AWID = "";
    public static final String DEFAULT_BRAND = "";
    public static final String DEFAULT_CACHE_SESSION_ID = "";
    public static final String DEFAULT_CELL_ID = "";
    /**
     * Collections.emptyList returns one shared immutable list, so adding to
     * DEFAULT_CHANNEL_EXT_BYTES throws UnsupportedOperationException; build a new list when a
     * field needs entries instead of mutating this default.
     */
    public static final List<ChannelExtBytes> DEFAULT_CHANNEL_EXT_BYTES = Collections
            .emptyList();
    public static final String DEFAULT_CLIENT_POSITION = "";
    /**
     * Long defaults are boxed explicitly with Long.valueOf(0L); a field of type Long compared to
     * them needs equals, and a plain int 0 would not match a Long through equals because the boxed
     * types differ.
     */
    public static final Long DEFAULT_CLIENT_SEQ = Long.valueOf(0L);
    public static final String DEFAULT_CLIENT_TYPE = "";
    public static final Long DEFAULT_CONNECT_ID = Long.valueOf(0L);
    public static final Long DEFAULT_CURRENT_TIME = Long.valueOf(0L);
    public static final String DEFAULT_DEVICE_TOKEN = "";
    /**
     * Same shared immutable empty list as the channel-ext-bytes default, but typed for
     * ChannelExtParam; both repeated fields use an empty list as their default while their fields
     * themselves start null.
     */
    public static final List<ChannelExtParam> DEFAULT_EXT_PARAS = Collections.emptyList();
    public static final Integer DEFAULT_HPACK_VERSION = 0;
    public static final String DEFAULT_IMEI = "";
    public static final String DEFAULT_IMSI = "";
    /**
     * Boolean defaults other than DEFAULT_RESEND are false, boxed through Boolean.valueOf so they
     * are the canonical Boolean.FALSE instance.
     */
    public static final Boolean DEFAULT_INCREMENT_MODE = Boolean.valueOf(false);
    public static final String DEFAULT_IS_PUSH_ENABLE = "";
    public static final String DEFAULT_LAC_ID = "";
    public static final String DEFAULT_LANGUAGE = "";
    public static final String DEFAULT_LATITUDE = "";
    public static final Long DEFAULT_LAT_LON_TIME = Long.valueOf(0L);
    public static final String DEFAULT_LBSINFO = "";
    public static final Integer DEFAULT_LINK_ACTION = 0;
    public static final String DEFAULT_LONGITUDE = "";
    public static final String DEFAULT_MMTPDID = "";
    public static final String DEFAULT_MOBILE_SYSTEM = "";
    /**
     * Enum-typed fields default to a named constant rather than the first ordinal value: UNKNOWN
     * here, OTHER for the network enum and NotSupport for the vm type, so code treating null as
     * the default must use these specific constants.
     */
    public static final MobileSystemEnum DEFAULT_MOBILE_SYSTEM_ENUM = MobileSystemEnum.UNKNOWN;
    public static final String DEFAULT_MODEL = "";
    public static final String DEFAULT_NETWORK = "";
    /**
     * Default for network_enum; the string-typed network field has its own separate empty-string
     * default, and the two fields are stored and compared independently.
     */
    public static final MobileNetworkEnum DEFAULT_NETWORK_ENUM = MobileNetworkEnum.OTHER;
    public static final String DEFAULT_OWNED_ZSTD_DICTIONARY_ID = "";
    public static final Boolean DEFAULT_PRISON_BREAKED = Boolean.valueOf(false);
    public static final String DEFAULT_PRODUCT_ID = "";
    public static final String DEFAULT_PRODUCT_VERSION = "";
    public static final String DEFAULT_PUBLISH_CHANNEL = "";
    public static final String DEFAULT_RELEASE_VERSION = "";
    /**
     * The only Boolean default that is true. A reader that maps a null resend field to its default
     * must therefore choose true, not false; treating null as false here would invert the meaning
     * of an absent value.
     */
    public static final Boolean DEFAULT_RESEND = Boolean.valueOf(true);
    public static final Boolean DEFAULT_RESET_UPSEQ = Boolean.valueOf(false);
    public static final Integer DEFAULT_SCREEN_HEIGHT = 0;
    public static final Integer DEFAULT_SCREEN_WIDTH = 0;
    public static final Long DEFAULT_SETTING_VERSION = Long.valueOf(0L);
    public static final String DEFAULT_SOURCE_ID = "";
    public static final String DEFAULT_SYSTEM_VERSION = "";
    public static final String DEFAULT_UMID_TOKEN = "";
    public static final String DEFAULT_USER_AGENT = "";
    public static final String DEFAULT_USER_ID = "";
    public static final String DEFAULT_UTDID = "";
    /**
     * NotSupport is the default for vm_type, written in mixed case unlike the other enum defaults;
     * it is a constant of SystemVmType.
     */
    public static final SystemVmType DEFAULT_VM_TYPE = SystemVmType.NotSupport;
    public static final String DEFAULT_WIFI_MAC = "";
    public static final String DEFAULT_WIFI_NODE_NAME = "";
    public static final int TAG_ACCESS_POINT = 16;
    /**
     * fillTagValue's cases for tags 1, 2, 3, 4 and 16 use the bare numbers rather than these
     * constants, so renumbering TAG_APDID, TAG_NETWORK, TAG_CACHE_SESSION_ID, TAG_UTDID or
     * TAG_ACCESS_POINT would not reach those cases.
     */
    public static final int TAG_APDID = 1;
    public static final int TAG_API_LEVEL = 55;
    public static final int TAG_APP_NAME = 57;
    public static final int TAG_APP_STATUS = 39;
    public static final int TAG_APP_TYPE = 19;
    public static final int TAG_AWID = 20;
    public static final int TAG_BRAND = 14;
    public static final int TAG_CACHE_SESSION_ID = 3;
    public static final int TAG_CELL_ID = 28;
    /**
     * Tag 45 belongs to a repeated field; a message may carry this tag many times, each occurrence
     * adding one list element.
     */
    public static final int TAG_CHANNEL_EXT_BYTES = 45;
    public static final int TAG_CLIENT_POSITION = 18;
    public static final int TAG_CLIENT_SEQ = 49;
    public static final int TAG_CLIENT_TYPE = 17;
    public static final int TAG_CONNECT_ID = 50;
    public static final int TAG_CURRENT_TIME = 41;
    public static final int TAG_DEVICE_TOKEN = 21;
    /**
     * Tag 5 is the other repeated field; like tag 45 its values are lists, and fillTagValue
     * expects a List for it rather than a single element.
     */
    public static final int TAG_EXT_PARAS = 5;
    public static final int TAG_HPACK_VERSION = 35;
    public static final int TAG_IMEI = 23;
    public static final int TAG_IMSI = 24;
    public static final int TAG_INCREMENT_MODE = 46;
    public static final int TAG_IS_PUSH_ENABLE = 36;
    public static final int TAG_LAC_ID = 27;
    public static final int TAG_LANGUAGE = 42;
    public static final int TAG_LATITUDE = 31;
    public static final int TAG_LAT_LON_TIME = 52;
    public static final int TAG_LBSINFO = 33;
    public static final int TAG_LINK_ACTION = 40;
    public static final int TAG_LONGITUDE = 32;
    public static final int TAG_MMTPDID = 51;
    /**
     * Tag 6 carries the mobile system as a string, while tag 48 carries it as an enum; both fields
     * exist side by side and neither is derived from the other in this class.
     */
    public static final int TAG_MOBILE_SYSTEM = 6;
    public static final int TAG_MOBILE_SYSTEM_ENUM = 48;
    public static final int TAG_MODEL = 15;
    /**
     * Tag 2 is the string network field and tag 47 the enum form; as with the mobile system pair,
     * each is set, copied and compared on its own.
     */
    public static final int TAG_NETWORK = 2;
    public static final int TAG_NETWORK_ENUM = 47;
    public static final int TAG_OWNED_ZSTD_DICTIONARY_ID = 54;
    public static final int TAG_PRISON_BREAKED = 29;
    public static final int TAG_PRODUCT_ID = 9;
    public static final int TAG_PRODUCT_VERSION = 10;
    public static final int TAG_PUBLISH_CHANNEL = 8;
    public static final int TAG_RELEASE_VERSION = 56;
    public static final int TAG_RESEND = 43;
    public static final int TAG_RESET_UPSEQ = 44;
    /**
     * Height has tag 13 and width tag 12, so although height is declared first here, the copy
     * constructor, equals and hashCode all handle width before height because they follow tag
     * order.
     */
    public static final int TAG_SCREEN_HEIGHT = 13;
    public static final int TAG_SCREEN_WIDTH = 12;
    public static final int TAG_SETTING_VERSION = 34;
    public static final int TAG_SOURCE_ID = 22;
    public static final int TAG_SYSTEM_VERSION = 7;
    public static final int TAG_UMID_TOKEN = 37;
    public static final int TAG_USER_AGENT = 11;
    public static final int TAG_USER_ID = 38;
    public static final int TAG_UTDID = 4;
    public static final int TAG_VM_TYPE = 53;
    public static final int TAG_WIFI_MAC = 25;
    /**
     * Highest tag in this group is TAG_APP_NAME at 57; a new field added after it needs a new
     * number above 57, a new case in fillTagValue, and entries in the copy constructor, equals and
     * hashCode.
     */
    public static final int TAG_WIFI_NODE_NAME = 26;
    @Deprecated
    @ProtoField(deprecated = true, tag = 16, type = Message.Datatype.STRING)
    public String access_point;
    /**
     * Tag 1, the lowest, and the first field compared in equals and the seed of hashCode.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String apdid;
    /**
     * Boxed Integer for an INT32 field, so null means the value was never set and is distinct from
     * 0; unboxing a null here into an int throws NullPointerException.
     */
    @ProtoField(tag = 55, type = Message.Datatype.INT32)
    public Integer api_level;
    /**
     * Tag 57, the highest; it is the last field compared in equals and the last folded into
     * hashCode.
     */
    @ProtoField(tag = 57, type = Message.Datatype.STRING)
    public String app_name;
    /**
     * INT32 stored as a boxed Integer; fillTagValue casts its value to Integer, so a Long or Short
     * passed for this tag throws ClassCastException rather than being converted.
     */
    @ProtoField(tag = 39, type = Message.Datatype.INT32)
    public Integer app_status;
    @ProtoField(tag = 19, type = Message.Datatype.STRING)
    public String app_type;
    @Deprecated
    @ProtoField(deprecated = true, tag = 20, type = Message.Datatype.STRING)
    public String awid;
    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public String brand;
    /**
     * Tag 3; in hashCode it is folded in the same statement as network, right after apdid seeds
     * the result.
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String cache_session_id;
    @Deprecated
    @ProtoField(deprecated = true, tag = 28, type = Message.Datatype.STRING)
    public String cell_id;
    /**
     * Repeated field with no datatype attribute, so the annotation's default datatype applies and
     * the element type comes from the generic List type. A null list contributes 1 to hashCode
     * rather than 0, and fillTagValue stores a value for this tag through immutableCopyOf instead
     * of keeping the caller's reference.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 45)
    public List<ChannelExtBytes> channel_ext_bytes;
    @ProtoField(tag = 18, type = Message.Datatype.STRING)
    public String client_position;
    /**
     * INT64 stored as Long; fillTagValue requires a Long, so passing an int literal such as 7
     * instead of 7L throws ClassCastException.
     */
    @ProtoField(tag = 49, type = Message.Datatype.INT64)
    public Long client_seq;
    @ProtoField(tag = 17, type = Message.Datatype.STRING)
    public String client_type;
    /**
     * INT64 held as a boxed Long; null and 0L are different values for equals and hashCode.
     */
    @ProtoField(tag = 50, type = Message.Datatype.INT64)
    public Long connect_id;
    /**
     * INT64 held as a Long, not a Date; fillTagValue accepts only a Long for tag 41.
     */
    @ProtoField(tag = 41, type = Message.Datatype.INT64)
    public Long current_time;
    @ProtoField(tag = 21, type = Message.Datatype.STRING)
    public String device_token;
    /**
     * Repeated field of ChannelExtParam under tag 5, the first list in tag order; like
     * channel_ext_bytes it contributes 1 to hashCode when null.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 5)
    public List<ChannelExtParam> ext_paras;
    @Deprecated
    @ProtoField(deprecated = true, tag = 35, type = Message.Datatype.INT32)
    public Integer hpack_version;
    @ProtoField(tag = 23, type = Message.Datatype.STRING)
    public String imei;
    @ProtoField(tag = 24, type = Message.Datatype.STRING)
    public String imsi;
    /**
     * Boolean for a BOOL field; null, false and true are three distinct states for equals.
     */
    @ProtoField(tag = 46, type = Message.Datatype.BOOL)
    public Boolean increment_mode;
    /**
     * Declared STRING despite its is_ prefix, so fillTagValue casts the value for tag 36 to
     * String; passing a Boolean throws ClassCastException.
     */
    @ProtoField(tag = 36, type = Message.Datatype.STRING)
    public String is_push_enable;
    @Deprecated
    @ProtoField(deprecated = true, tag = 27, type = Message.Datatype.STRING)
    public String lac_id;
    @ProtoField(tag = 42, type = Message.Datatype.STRING)
    public String language;
    /**
     * Stored as an INT64 Long, whereas latitude and longitude are strings; the three are
     * independent fields with no check that they are set together.
     */
    @ProtoField(tag = 52, type = Message.Datatype.INT64)
    public Long lat_lon_time;
    /**
     * Held as a string rather than a number, so no numeric range is enforced and any text is
     * stored and compared as given.
     */
    @ProtoField(tag = 31, type = Message.Datatype.STRING)
    public String latitude;
    @Deprecated
    @ProtoField(deprecated = true, tag = 33, type = Message.Datatype.STRING)
    public String lbsInfo;
    /**
     * INT32 held as a boxed Integer; the default is 0, but an unset field is null.
     */
    @ProtoField(tag = 40, type = Message.Datatype.INT32)
    public Integer link_action;
    /**
     * String form like latitude; its tag 32 follows latitude's 31, and the two are folded into the
     * same hashCode statement.
     */
    @ProtoField(tag = 32, type = Message.Datatype.STRING)
    public String longitude;
    @ProtoField(tag = 51, type = Message.Datatype.STRING)
    public String mmtpDid;
    @Deprecated
    @ProtoField(deprecated = true, tag = 6, type = Message.Datatype.STRING)
    public String mobile_system;
    /**
     * ENUM field typed as MobileSystemEnum; its hash comes from the enum constant's hashCode,
     * which is the identity hash, so it can differ between runs of the process.
     */
    @ProtoField(tag = 48, type = Message.Datatype.ENUM)
    public MobileSystemEnum mobile_system_enum;
    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public String model;
    @Deprecated
    @ProtoField(deprecated = true, tag = 2, type = Message.Datatype.STRING)
    public String network;
    /**
     * ENUM field typed as MobileNetworkEnum; fillTagValue casts the value for tag 47 to this type,
     * and a value of another enum type throws ClassCastException.
     */
    @ProtoField(tag = 47, type = Message.Datatype.ENUM)
    public MobileNetworkEnum network_enum;
    /**
     * Plain STRING under tag 54; stored and compared as given.
     */
    @ProtoField(tag = 54, type = Message.Datatype.STRING)
    public String owned_zstd_dictionary_id;
    /**
     * BOOL held as a Boolean; fillTagValue casts the value for tag 29 to Boolean.
     */
    @ProtoField(tag = 29, type = Message.Datatype.BOOL)
    public Boolean prison_breaked;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String product_id;
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public String product_version;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String publish_channel;
    @ProtoField(tag = 56, type = Message.Datatype.STRING)
    public String release_version;
    /**
     * Null here is not the same as the default: equals treats null and Boolean.TRUE as different,
     * even though DEFAULT_RESEND is true.
     */
    @ProtoField(tag = 43, type = Message.Datatype.BOOL)
    public Boolean resend;
    /**
     * BOOL field next to resend in tag order; the two are folded into a single hashCode statement.
     */
    @ProtoField(tag = 44, type = Message.Datatype.BOOL)
    public Boolean reset_upseq;
    @Deprecated
    @ProtoField(deprecated = true, tag = 13, type = Message.Datatype.INT32)
    public Integer screen_height;
    @Deprecated
    @ProtoField(deprecated = true, tag = 12, type = Message.Datatype.INT32)
    public Integer screen_width;
    /**
     * INT64 held as a Long; fillTagValue requires a Long for tag 34.
     */
    @ProtoField(tag = 34, type = Message.Datatype.INT64)
    public Long setting_version;
    @Deprecated
    @ProtoField(deprecated = true, tag = 22, type = Message.Datatype.STRING)
    public String source_id;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String system_version;
    /**
     * Plain STRING under tag 37; copied, compared and hashed like the other strings.
     */
    @ProtoField(tag = 37, type = Message.Datatype.STRING)
    public String umid_token;
    @Deprecated
    @ProtoField(deprecated = true, tag = 11, type = Message.Datatype.STRING)
    public String user_agent;
    @ProtoField(tag = 38, type = Message.Datatype.STRING)
    public String user_id;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String utdid;
    /**
     * ENUM field typed as SystemVmType; like the other enum fields, its hash is the constant's
     * identity hash and varies between runs.
     */
    @ProtoField(tag = 53, type = Message.Datatype.ENUM)
    public SystemVmType vm_type;
    @Deprecated
    @ProtoField(deprecated = true, tag = 25, type = Message.Datatype.STRING)
    public String wifi_mac;
    @Deprecated
    @ProtoField(deprecated = true, tag = 26, type = Message.Datatype.STRING)
    public String wifi_node_name;

    /**
     * Leaves all 56 fields null; populate them by assignment or fillTagValue before encoding,
     * comparing or hashing.
     */
    public InitMessage() {
    }

    /**
     * Builds an instance holding the same field values as message. Strings, boxed numbers,
     * Booleans and enums are immutable, so sharing their references is enough; the two lists go
     * through the inherited copyOf helper instead of being assigned directly. A null argument
     * leaves every field null and throws nothing.
     */
    public InitMessage(InitMessage message) {
        // Explicit call to the Message constructor, which runs before any field is assigned.
        super();
        // Guard so a null source gives an empty message instead of a NullPointerException on the
        // first field read.
        if (message != null) {
            // Assignments run in ascending tag order, 1 through 57 skipping 30, the same order
            // equals and hashCode use; keeping one order across all four methods makes it easy to
            // check that a new field was added to each.
            this.apdid = message.apdid;
            this.network = message.network;
            this.cache_session_id = message.cache_session_id;
            this.utdid = message.utdid;
            // The repeated field goes through copyOf rather than plain assignment, unlike the
            // scalar fields around it.
            this.ext_paras = copyOf(message.ext_paras);
            this.mobile_system = message.mobile_system;
            this.system_version = message.system_version;
            this.publish_channel = message.publish_channel;
            this.product_id = message.product_id;
            this.product_version = message.product_version;
            this.user_agent = message.user_agent;
            // Width, tag 12, is copied before height, tag 13, following tag order rather than
            // declaration order.
            this.screen_width = message.screen_width;
            this.screen_height = message.screen_height;
            this.brand = message.brand;
            this.model = message.model;
            this.access_point = message.access_point;
            this.client_type = message.client_type;
            this.client_position = message.client_position;
            this.app_type = message.app_type;
            this.awid = message.awid;
            this.device_token = message.device_token;
            this.source_id = message.source_id;
            this.imei = message.imei;
            this.imsi = message.imsi;
            this.wifi_mac = message.wifi_mac;
            this.wifi_node_name = message.wifi_node_name;
            this.lac_id = message.lac_id;
            this.cell_id = message.cell_id;
            // Boolean is immutable, so sharing the reference gives the copy an equal value with no
            // aliasing concern.
            this.prison_breaked = message.prison_breaked;
            this.latitude = message.latitude;
            this.longitude = message.longitude;
            this.lbsInfo = message.lbsInfo;
            this.setting_version = message.setting_version;
            this.hpack_version = message.hpack_version;
            this.is_push_enable = message.is_push_enable;
            this.umid_token = message.umid_token;
            this.user_id = message.user_id;
            this.app_status = message.app_status;
            this.link_action = message.link_action;
            this.current_time = message.current_time;
            this.language = message.language;
            this.resend = message.resend;
            this.reset_upseq = message.reset_upseq;
            // Second list field, again passed through copyOf like ext_paras.
            this.channel_ext_bytes = copyOf(message.channel_ext_bytes);
            this.increment_mode = message.increment_mode;
            this.network_enum = message.network_enum;
            this.mobile_system_enum = message.mobile_system_enum;
            this.client_seq = message.client_seq;
            this.connect_id = message.connect_id;
            this.mmtpDid = message.mmtpDid;
            this.lat_lon_time = message.lat_lon_time;
            this.vm_type = message.vm_type;
            this.owned_zstd_dictionary_id = message.owned_zstd_dictionary_id;
            this.api_level = message.api_level;
            this.release_version = message.release_version;
            // Last assignment, tag 57; after this the new instance holds all 56 source values.
            this.app_name = message.app_name;
        }
        // Never runs; keeps a reference to the class verifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Two messages are equal only when all 56 fields match pairwise, with deprecated fields
     * counted the same as the rest. The field set matches the one hashCode folds in, which keeps
     * equal messages hashing alike.
     */
    @Override
    public final boolean equals(Object other) {
        // Identity shortcut: an instance always equals itself without walking the 56 comparisons.
        if (other == this) {
            return true;
        }
        // Rejects null as well as every other type, because instanceof is false for null.
        if (!(other instanceof InitMessage)) {
            return false;
        }
        // Cast is safe after the instanceof check, and since the class is final the other object
        // has exactly these fields.
        InitMessage message = (InitMessage) other;
        // Chained conditionals stop at the first pair the inherited two-argument equals helper
        // reports different, checking in tag order from apdid to app_name. For two messages
        // differing only in app_name, 55 checks pass and the final equals call decides the result.
        // No DEFAULT_ value is substituted here, so a field left null and the same field set to
        // its default compare as stored.
        return !equals(this.apdid, message.apdid) ? false
            : !equals(this.network, message.network) ? false : !equals(this.cache_session_id,
                message.cache_session_id) ? false : !equals(this.utdid, message.utdid) ? false
                : !equals(this.ext_paras, message.ext_paras) ? false
                    : !equals(this.mobile_system, message.mobile_system) ? false
                        : !equals(this.system_version, message.system_version) ? false
                            : !equals(this.publish_channel, message.publish_channel) ? false
                                : !equals(this.product_id, message.product_id) ? false
                                    : !equals(this.product_version, message.product_version)
                                        ? false : !equals(this.user_agent, message.user_agent)
                                            ? false : !equals(this.screen_width,
                                                message.screen_width) ? false
                                                    : !equals(this.screen_height,
                                                        message.screen_height) ? false
                                                            : !equals(this.brand, message.brand)
                                                                ? false
                                                                : !equals(this.model, message.model)
                                                                    ? false : !equals(
                                                                        this.access_point,
                                                                        message.access_point)
                                                                            ? false
                                                                            : !equals(
                                                                                this.client_type,
                                                                                message.client_type)
                                                                                    ? false
                                                                                    : !equals(this.client_position,
                                                                                        message.client_position) ? false
                                                                                            : !equals(this.app_type,
                                                                                                message.app_type) ? false
                                                                                                    : !equals(this.awid,
                                                                                                        message.awid) ? false
                                                                                                            : !equals(
                                                                                                                this.device_token,
                                                                                                                message.device_token)
                                                                                                                    ? false
                                                                                                                    : !equals(
                                                                                                                        this.source_id,
                                                                                                                        message.source_id)
                                                                                                                            ? false
                                                                                                                            : !equals(
                                                                                                                                this.imei,
                                                                                                                                message.imei)
                                                                                                                                    ? false
                                                                                                                                    : !equals(
                                                                                                                                        this.imsi,
                                                                                                                                        message.imsi)
                                                                                                                                            ? false
                                                                                                                                            : !equals(
                                                                                                                                                this.wifi_mac,
                                                                                                                                                message.wifi_mac)
                                                                                                                                                    ? false
                                                                                                                                                    : !equals(this.wifi_node_name,
                                                                                                                                                        message.wifi_node_name) ? false
                                                                                                                                                            : !equals(this.lac_id,
                                                                                                                                                                message.lac_id) ? false
                                                                                                                                                                    : !equals(
                                                                                                                                                                        this.cell_id,
                                                                                                                                                                        message.cell_id)
                                                                                                                                                                            ? false
                                                                                                                                                                            : !equals(
                                                                                                                                                                                this.prison_breaked,
                                                                                                                                                                                message.prison_breaked)
                                                                                                                                                                                    ? false
                                                                                                                                                                                    : !equals(
                                                                                                                                                                                        this.latitude,
                                                                                                                                                                                        message.latitude)
                                                                                                                                                                                            ? false
                                                                                                                                                                                            : !equals(
                                                                                                                                                                                                this.longitude,
                                                                                                                                                                                                message.longitude)
                                                                                                                                                                                                    ? false
                                                                                                                                                                                                    : !equals(
                                                                                                                                                                                                        this.lbsInfo,
                                                                                                                                                                                                        message.lbsInfo)
                                                                                                                                                                                                            ? false
                                                                                                                                                                                                            : !equals(
                                                                                                                                                                                                                this.setting_version,
                                                                                                                                                                                                                message.setting_version)
                                                                                                                                                                                                                    ? false
                                                                                                                                                                                                                    : !equals(
                                                                                                                                                                                                                        this.hpack_version,
                                                                                                                                                                                                                        message.hpack_version)
                                                                                                                                                                                                                            ? false
                                                                                                                                                                                                                            : !equals(
                                                                                                                                                                                                                                this.is_push_enable,
                                                                                                                                                                                                                                message.is_push_enable)
                                                                                                                                                                                                                                    ? false
                                                                                                                                                                                                                                    : !equals(
                                                                                                                                                                                                                                        this.umid_token,
                                                                                                                                                                                                                                        message.umid_token)
                                                                                                                                                                                                                                            ? false
                                                                                                                                                                                                                                            : !equals(
                                                                                                                                                                                                                                                this.user_id,
                                                                                                                                                                                                                                                message.user_id)
                                                                                                                                                                                                                                                    ? false
                                                                                                                                                                                                                                                    : !equals(
                                                                                                                                                                                                                                                        this.app_status,
                                                                                                                                                                                                                                                        message.app_status)
                                                                                                                                                                                                                                                            ? false
                                                                                                                                                                                                                                                            : !equals(
                                                                                                                                                                                                                                                                this.link_action,
                                                                                                                                                                                                                                                                message.link_action)
                                                                                                                                                                                                                                                                    ? false
                                                                                                                                                                                                                                                                    : !equals(
                                                                                                                                                                                                                                                                        this.current_time,
                                                                                                                                                                                                                                                                        message.current_time)
                                                                                                                                                                                                                                                                            ? false
                                                                                                                                                                                                                                                                            : !equals(
                                                                                                                                                                                                                                                                                this.language,
                                                                                                                                                                                                                                                                                message.language)
                                                                                                                                                                                                                                                                                    ? false
                                                                                                                                                                                                                                                                                    : !equals(
                                                                                                                                                                                                                                                                                        this.resend,
                                                                                                                                                                                                                                                                                        message.resend)
                                                                                                                                                                                                                                                                                            ? false
                                                                                                                                                                                                                                                                                            : !equals(
                                                                                                                                                                                                                                                                                                this.reset_upseq,
                                                                                                                                                                                                                                                                                                message.reset_upseq)
                                                                                                                                                                                                                                                                                                    ? false
                                                                                                                                                                                                                                                                                                    : !equals(
                                                                                                                                                                                                                                                                                                        this.channel_ext_bytes,
                                                                                                                                                                                                                                                                                                        message.channel_ext_bytes)
                                                                                                                                                                                                                                                                                                            ? false
                                                                                                                                                                                                                                                                                                            : !equals(
                                                                                                                                                                                                                                                                                                                this.increment_mode,
                                                                                                                                                                                                                                                                                                                message.increment_mode)
                                                                                                                                                                                                                                                                                                                    ? false
                                                                                                                                                                                                                                                                                                                    : !equals(
                                                                                                                                                                                                                                                                                                                        this.network_enum,
                                                                                                                                                                                                                                                                                                                        message.network_enum)
                                                                                                                                                                                                                                                                                                                            ? false
                                                                                                                                                                                                                                                                                                                            : !equals(
                                                                                                                                                                                                                                                                                                                                this.mobile_system_enum,
                                                                                                                                                                                                                                                                                                                                message.mobile_system_enum)
                                                                                                                                                                                                                                                                                                                                    ? false : !equals(
                                                                                                                                                                                                                                                                                                                                            this.client_seq,
                                                                                                                                                                                                                                                                                                                                            message.client_seq)
                                                                                                                                                                                                                                                                                                                                                ? false
                                                                                                                                                                                                                                                                                                                                                : !equals(
                                                                                                                                                                                                                                                                                                                                                    this.connect_id,
                                                                                                                                                                                                                                                                                                                                                    message.connect_id)
                                                                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                                                                        : !equals(
                                                                                                                                                                                                                                                                                                                                                            this.mmtpDid,
                                                                                                                                                                                                                                                                                                                                                            message.mmtpDid)
                                                                                                                                                                                                                                                                                                                                                                ? false
                                                                                                                                                                                                                                                                                                                                                                : !equals(
                                                                                                                                                                                                                                                                                                                                                                    this.lat_lon_time,
                                                                                                                                                                                                                                                                                                                                                                    message.lat_lon_time)
                                                                                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                                                                                        : !equals(
                                                                                                                                                                                                                                                                                                                                                                            this.vm_type,
                                                                                                                                                                                                                                                                                                                                                                            message.vm_type)
                                                                                                                                                                                                                                                                                                                                                                                ? false
                                                                                                                                                                                                                                                                                                                                                                                : !equals(
                                                                                                                                                                                                                                                                                                                                                                                    this.owned_zstd_dictionary_id,
                                                                                                                                                                                                                                                                                                                                                                                    message.owned_zstd_dictionary_id)
                                                                                                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                                                                                                        : !equals(
                                                                                                                                                                                                                                                                                                                                                                                            this.api_level,
                                                                                                                                                                                                                                                                                                                                                                                            message.api_level)
                                                                                                                                                                                                                                                                                                                                                                                                ? false
                                                                                                                                                                                                                                                                                                                                                                                                : !equals(
                                                                                                                                                                                                                                                                                                                                                                                                    this.release_version,
                                                                                                                                                                                                                                                                                                                                                                                                    message.release_version)
                                                                                                                                                                                                                                                                                                                                                                                                        ? false
                                                                                                                                                                                                                                                                                                                                                                                                        : equals(
                                                                                                                                                                                                                                                                                                                                                                                                            this.app_name,
                                                                                                                                                                                                                                                                                                                                                                                                            message.app_name);
    }

    /**
     * Sets the field whose tag is i to value, cast to that field's type, and returns this so calls
     * can be chained, for example fillTagValue(TAG_SCREEN_WIDTH, 1080).fillTagValue(TAG_BRAND,
     * "x"). A null value stores null, since casting null always succeeds. A value of the wrong
     * type throws ClassCastException before assignment, leaving the field unchanged. Integer, Long
     * and Boolean casts do no conversion, so tag 34 needs a Long such as 5L, not 5.
     */
    public final InitMessage fillTagValue(int i, Object value) {
        // No default branch: a tag that matches no case, such as 30, 0 or 58, falls through
        // without changing anything and the method still returns this.
        switch (i) {
            // Cases 1 to 4 use bare numbers instead of TAG_ constants; they equal TAG_APDID,
            // TAG_NETWORK, TAG_CACHE_SESSION_ID and TAG_UTDID.
            case 1:
                this.apdid = (String) value;
                break;
            case 2:
                this.network = (String) value;
                break;
            case 3:
                this.cache_session_id = (String) value;
                break;
            case 4:
                this.utdid = (String) value;
                break;
            // The raw List cast checks only that value is a List; element types are erased at
            // runtime, so a list of the wrong element type is accepted here and fails only where
            // an element is later read as a ChannelExtParam.
            case TAG_EXT_PARAS:
                this.ext_paras = immutableCopyOf((List) value);
                break;
            // Sets only the string form; mobile_system_enum under tag 48 is left as it was.
            case TAG_MOBILE_SYSTEM:
                this.mobile_system = (String) value;
                break;
            case TAG_SYSTEM_VERSION:
                this.system_version = (String) value;
                break;
            case TAG_PUBLISH_CHANNEL:
                this.publish_channel = (String) value;
                break;
            case TAG_PRODUCT_ID:
                this.product_id = (String) value;
                break;
            case TAG_PRODUCT_VERSION:
                this.product_version = (String) value;
                break;
            case TAG_USER_AGENT:
                this.user_agent = (String) value;
                break;
            // Requires an Integer; a Long or Short value throws ClassCastException because boxed
            // types are not widened by a cast.
            case TAG_SCREEN_WIDTH:
                this.screen_width = (Integer) value;
                break;
            case TAG_SCREEN_HEIGHT:
                this.screen_height = (Integer) value;
                break;
            case TAG_BRAND:
                this.brand = (String) value;
                break;
            case TAG_MODEL:
                this.model = (String) value;
                break;
            // Bare number again, equal to TAG_ACCESS_POINT.
            case 16:
                this.access_point = (String) value;
                break;
            case TAG_CLIENT_TYPE:
                this.client_type = (String) value;
                break;
            case TAG_CLIENT_POSITION:
                this.client_position = (String) value;
                break;
            case TAG_APP_TYPE:
                this.app_type = (String) value;
                break;
            case TAG_AWID:
                this.awid = (String) value;
                break;
            case TAG_DEVICE_TOKEN:
                this.device_token = (String) value;
                break;
            case TAG_SOURCE_ID:
                this.source_id = (String) value;
                break;
            case TAG_IMEI:
                this.imei = (String) value;
                break;
            case TAG_IMSI:
                this.imsi = (String) value;
                break;
            case TAG_WIFI_MAC:
                this.wifi_mac = (String) value;
                break;
            case TAG_WIFI_NODE_NAME:
                this.wifi_node_name = (String) value;
                break;
            case TAG_LAC_ID:
                this.lac_id = (String) value;
                break;
            case TAG_CELL_ID:
                this.cell_id = (String) value;
                break;
            // Requires a Boolean; a String such as "true" throws ClassCastException rather than
            // being parsed.
            case TAG_PRISON_BREAKED:
                this.prison_breaked = (Boolean) value;
                break;
            case TAG_LATITUDE:
                this.latitude = (String) value;
                break;
            case TAG_LONGITUDE:
                this.longitude = (String) value;
                break;
            case TAG_LBSINFO:
                this.lbsInfo = (String) value;
                break;
            // Requires a Long; an Integer value throws ClassCastException, so callers must box as
            // Long.
            case TAG_SETTING_VERSION:
                this.setting_version = (Long) value;
                break;
            case TAG_HPACK_VERSION:
                this.hpack_version = (Integer) value;
                break;
            // Cast to String, matching the field's STRING datatype even though the name suggests a
            // flag.
            case TAG_IS_PUSH_ENABLE:
                this.is_push_enable = (String) value;
                break;
            case TAG_UMID_TOKEN:
                this.umid_token = (String) value;
                break;
            case TAG_USER_ID:
                this.user_id = (String) value;
                break;
            case TAG_APP_STATUS:
                this.app_status = (Integer) value;
                break;
            case TAG_LINK_ACTION:
                this.link_action = (Integer) value;
                break;
            // Requires a Long, matching the INT64 datatype of tag 41.
            case TAG_CURRENT_TIME:
                this.current_time = (Long) value;
                break;
            case TAG_LANGUAGE:
                this.language = (String) value;
                break;
            case TAG_RESEND:
                this.resend = (Boolean) value;
                break;
            case TAG_RESET_UPSEQ:
                this.reset_upseq = (Boolean) value;
                break;
            // Repeated tag 45 takes a whole List, passed through immutableCopyOf like tag 5; the
            // cast does not check element types.
            case TAG_CHANNEL_EXT_BYTES:
                this.channel_ext_bytes = immutableCopyOf((List) value);
                break;
            case TAG_INCREMENT_MODE:
                this.increment_mode = (Boolean) value;
                break;
            // Enum cast: a constant of another enum type throws ClassCastException.
            case TAG_NETWORK_ENUM:
                this.network_enum = (MobileNetworkEnum) value;
                break;
            case TAG_MOBILE_SYSTEM_ENUM:
                this.mobile_system_enum = (MobileSystemEnum) value;
                break;
            case TAG_CLIENT_SEQ:
                this.client_seq = (Long) value;
                break;
            case TAG_CONNECT_ID:
                this.connect_id = (Long) value;
                break;
            case TAG_MMTPDID:
                this.mmtpDid = (String) value;
                break;
            case TAG_LAT_LON_TIME:
                this.lat_lon_time = (Long) value;
                break;
            // Requires a SystemVmType constant; null leaves the field null rather than NotSupport.
            case TAG_VM_TYPE:
                this.vm_type = (SystemVmType) value;
                break;
            case TAG_OWNED_ZSTD_DICTIONARY_ID:
                this.owned_zstd_dictionary_id = (String) value;
                break;
            case TAG_API_LEVEL:
                this.api_level = (Integer) value;
                break;
            case TAG_RELEASE_VERSION:
                this.release_version = (String) value;
                break;
            // Last case, tag 57; tags above this reach no case.
            case TAG_APP_NAME:
                this.app_name = (String) value;
                break;
        }
        // Returns the same instance whether or not a case matched. It does not reset the cached
        // hash, so a hashCode computed before this call keeps its earlier value.
        return this;
    }

    /**
     * Produces a hash over the same 56 fields that equals compares, computing it once and caching
     * it in the inherited hashCode field. Because the cached value is reused, set every field
     * before the first call; later assignments or fillTagValue calls are not reflected in the
     * value returned.
     */
    @Override
    public final int hashCode() {
        // Reads the cached value; 0 is taken to mean not yet computed.
        int result = this.hashCode;
        // A message whose computed hash is exactly 0 stores 0, which reads as not computed, so it
        // recomputes on every call; the result is still the same each time.
        if (result == 0) {
            // Seeds the result with apdid's hash, or 0 when it is null.
            result = this.apdid != null ? this.apdid.hashCode() : 0;
            // Each statement folds two fields as ((result * 37 + a) * 37) + b, where a null scalar
            // adds 0. With apdid hashing to 2 and network and cache_session_id null, the result
            // becomes (2 * 37 + 0) * 37 + 0 = 2738. Int overflow wraps silently, which only
            // changes the value, never throws.
            result = ((result * 37
                + (this.network != null ? this.network.hashCode() : 0)) * 37) + (this.cache_session_id != null ? this.cache_session_id
                    .hashCode() : 0);
            // A null list adds 1 rather than 0. Continuing from 2738 with utdid and ext_paras both
            // null: (2738 * 37 + 0) * 37 + 1 = 3748323.
            result = ((result * 37 + (this.utdid != null ? this.utdid.hashCode() : 0)) * 37) + (this.ext_paras != null ? this.ext_paras
                    .hashCode() : 1);
            result = ((result * 37 + (this.mobile_system != null ? this.mobile_system.hashCode() : 0))
                    * 37)
                    + (this.system_version != null ? this.system_version.hashCode() : 0);
            result = ((result * 37 + (this.publish_channel != null ? this.publish_channel.hashCode() : 0))
                    * 37)
                    + (this.product_id != null ? this.product_id.hashCode() : 0);
            result = ((result * 37 + (this.product_version != null ? this.product_version.hashCode() : 0))
                    * 37)
                    + (this.user_agent != null ? this.user_agent.hashCode() : 0);
            // Width, tag 12, is folded before height, tag 13, following tag order rather than
            // declaration order.
            result = ((result * 37 + (this.screen_width != null ? this.screen_width.hashCode() : 0))
                    * 37) + (this.screen_height != null ? this.screen_height.hashCode() : 0);
            result = ((result * 37 + (this.brand != null ? this.brand.hashCode() : 0)) * 37)
                    + (this.model != null ? this.model.hashCode() : 0);
            result = ((result * 37 + (this.access_point != null ? this.access_point.hashCode() : 0))
                    * 37)
                    + (this.client_type != null ? this.client_type.hashCode() : 0);
            result = ((result * 37 + (this.client_position != null ? this.client_position.hashCode() : 0))
                    * 37) + (this.app_type != null ? this.app_type.hashCode() : 0);
            result = ((result * 37 + (this.awid != null ? this.awid.hashCode() : 0)) * 37)
                    + (this.device_token != null ? this.device_token.hashCode() : 0);
            result = ((result * 37 + (this.source_id != null ? this.source_id.hashCode() : 0)) * 37)
                    + (this.imei != null ? this.imei.hashCode() : 0);
            result = ((result * 37 + (this.imsi != null ? this.imsi.hashCode() : 0)) * 37)
                    + (this.wifi_mac != null ? this.wifi_mac.hashCode() : 0);
            result = ((result * 37 + (this.wifi_node_name != null ? this.wifi_node_name.hashCode() : 0))
                    * 37) + (this.lac_id != null ? this.lac_id.hashCode() : 0);
            result = ((result * 37 + (this.cell_id != null ? this.cell_id.hashCode() : 0)) * 37)
                    + (this.prison_breaked != null ? this.prison_breaked.hashCode() : 0);
            result = ((result * 37 + (this.latitude != null ? this.latitude.hashCode() : 0)) * 37)
                    + (this.longitude != null ? this.longitude.hashCode() : 0);
            result = ((result * 37 + (this.lbsInfo != null ? this.lbsInfo.hashCode() : 0)) * 37)
                    + (this.setting_version != null ? this.setting_version.hashCode() : 0);
            // Deprecated fields such as hpack_version still contribute, matching their presence in
            // equals.
            result = ((result * 37 + (this.hpack_version != null ? this.hpack_version.hashCode() : 0))
                    * 37)
                    + (this.is_push_enable != null ? this.is_push_enable.hashCode() : 0);
            result = ((result * 37 + (this.umid_token != null ? this.umid_token.hashCode() : 0)) * 37)
                    + (this.user_id != null ? this.user_id.hashCode() : 0);
            result = ((result * 37 + (this.app_status != null ? this.app_status.hashCode() : 0)) * 37)
                    + (this.link_action != null ? this.link_action.hashCode() : 0);
            result = ((result * 37 + (this.current_time != null ? this.current_time.hashCode() : 0))
                    * 37) + (this.language != null ? this.language.hashCode() : 0);
            result = ((result * 37 + (this.resend != null ? this.resend.hashCode() : 0)) * 37)
                    + (this.reset_upseq != null ? this.reset_upseq.hashCode() : 0);
            // The second list also adds 1 when null, like ext_paras.
            result = ((result * 37
                + (this.channel_ext_bytes != null ? this.channel_ext_bytes.hashCode() : 1)) * 37)
                    + (this.increment_mode != null ? this.increment_mode.hashCode() : 0);
            // Enum hashCode is the identity hash of the constant, so hashes of messages carrying
            // enum values can differ between runs of the process; they are stable only within one
            // run.
            result = ((result * 37 + (this.network_enum != null ? this.network_enum.hashCode() : 0))
                    * 37)
                    + (this.mobile_system_enum != null ? this.mobile_system_enum.hashCode() : 0);
            result = ((result * 37 + (this.client_seq != null ? this.client_seq.hashCode() : 0)) * 37)
                    + (this.connect_id != null ? this.connect_id.hashCode() : 0);
            result = ((result * 37 + (this.mmtpDid != null ? this.mmtpDid.hashCode() : 0)) * 37)
                    + (this.lat_lon_time != null ? this.lat_lon_time.hashCode() : 0);
            // vm_type is an enum too, so the same run-to-run variation applies;
            // owned_zstd_dictionary_id is a string and hashes by content.
            result = ((result * 37 + (this.vm_type != null ? this.vm_type.hashCode() : 0)) * 37)
                    + (this.owned_zstd_dictionary_id != null ? this.owned_zstd_dictionary_id
                            .hashCode()
                            : 0);
            result = ((result * 37 + (this.api_level != null ? this.api_level.hashCode() : 0)) * 37)
                    + (this.release_version != null ? this.release_version.hashCode() : 0);
            // Only one field is left, so this step multiplies once and adds app_name's hash
            // instead of folding a pair.
            result = (result * 37) + (this.app_name != null ? this.app_name.hashCode() : 0);
            // Caches the result; it is not cleared by later field changes.
            this.hashCode = result;
        }
        // Returns either the cached value or the freshly computed one; both equal each other for
        // an unchanged message.
        return result;
    }
}
