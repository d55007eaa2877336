/*
 * A Wire protobuf message type whose 42 nullable public fields carry tags 1 to 43, with no field
 * on tag 30. Values reach the fields by direct assignment, by the copy constructor or by
 * fillTagValue, which routes a tag number and a decoded value to the field that holds that tag.
 * equals and hashCode both walk all 42 fields in tag order, so two messages match only when every
 * field matches. hashCode caches its result in the inherited hashCode field, which nothing here
 * clears when a field changes later. The DEFAULT_ and TAG_ constants record, per field, a fallback
 * value and the wire tag.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Declared final, so the instanceof test in equals never meets a subclass that adds its own
 * fields. Every field is a boxed type or a List, so null marks a value that was never set.
 */
public final class InitMessage extends Message {

    /**
     * The DEFAULT_ constants are not applied anywhere in this class: a field that was never set
     * stays null rather than taking its default. Readers that want a non-null value must fall back
     * to the matching constant themselves.
     */
    public static final Boolean DEFAULT_PRISON_BREAKED = false;

    public static final String DEFAULT_WIFI_MAC = "";

    public static final Integer DEFAULT_SCREEN_HEIGHT = 0;

    public static final String DEFAULT_CELL_ID = "";

    public static final String DEFAULT_WIFI_NODE_NAME = "";

    public static final String DEFAULT_IMEI = "";

    public static final String DEFAULT_SOURCE_ID = "";

    public static final String DEFAULT_LANGUAGE = "";

    public static final String DEFAULT_USER_AGENT = "";

    /**
     * Boxed Integer, so callers that compare it with an int field unbox it and must check for null
     * first.
     */
    public static final Integer DEFAULT_APP_STATUS = 0;

    /**
     * Fields marked deprecated are still copied by the constructor, compared by equals, hashed by
     * hashCode and set by fillTagValue, exactly like the others. Dropping one from any of those
     * four places would change the behaviour of that method only.
     */
    @ProtoField(deprecated = true, tag = 25, type = Datatype.STRING)
    @Deprecated
    public String wifi_mac;

    /**
     * The annotation tag, not the order of declaration, fixes this field's place on the wire. The
     * fields are declared in no particular tag order, so the TAG_ constants below are the quicker
     * index.
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String cache_session_id;

    @ProtoField(tag = 24, type = Datatype.STRING)
    public String imsi;

    @ProtoField(tag = 9, type = Datatype.STRING)
    public String product_id;

    @ProtoField(tag = 8, type = Datatype.STRING)
    public String publish_channel;

    @ProtoField(deprecated = true, tag = 11, type = Datatype.STRING)
    @Deprecated
    public String user_agent;

    @ProtoField(deprecated = true, tag = 33, type = Datatype.STRING)
    @Deprecated
    public String lbsInfo;

    @ProtoField(deprecated = true, tag = 12, type = Datatype.INT32)
    @Deprecated
    public Integer screen_width;

    @ProtoField(deprecated = true, tag = 28, type = Datatype.STRING)
    @Deprecated
    public String cell_id;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public String utdid;

    @ProtoField(tag = 14, type = Datatype.STRING)
    public String brand;

    /**
     * latitude and longitude are carried as strings, with the STRING wire type, not as numbers. A
     * caller must format them before setting them and parse them after reading them back.
     */
    @ProtoField(tag = 32, type = Datatype.STRING)
    public String longitude;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public String network;

    @ProtoField(tag = 18, type = Datatype.STRING)
    public String client_position;

    @ProtoField(tag = 21, type = Datatype.STRING)
    public String device_token;

    @ProtoField(deprecated = true, tag = 22, type = Datatype.STRING)
    @Deprecated
    public String source_id;

    /**
     * An INT64 field, held as Long. fillTagValue casts the value to Long for tags 34 and 41, so an
     * Integer passed there throws ClassCastException.
     */
    @ProtoField(tag = 34, type = Datatype.INT64)
    public Long setting_version;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public String mobile_system;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public String apdid;

    @ProtoField(deprecated = true, tag = 27, type = Datatype.STRING)
    @Deprecated
    public String lac_id;

    @ProtoField(tag = 10, type = Datatype.STRING)
    public String product_version;

    @ProtoField(tag = 31, type = Datatype.STRING)
    public String latitude;

    @ProtoField(deprecated = true, tag = 35, type = Datatype.INT32)
    @Deprecated
    public Integer hpack_version;

    @ProtoField(tag = 17, type = Datatype.STRING)
    public String client_type;

    @ProtoField(tag = 15, type = Datatype.STRING)
    public String model;

    @ProtoField(tag = 37, type = Datatype.STRING)
    public String umid_token;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public String system_version;

    @ProtoField(tag = 23, type = Datatype.STRING)
    public String imei;

    @ProtoField(deprecated = true, tag = 16, type = Datatype.STRING)
    @Deprecated
    public String access_point;

    /**
     * A repeated field of nested messages, so the annotation gives a label and no Datatype. Its
     * list is copied in the constructor and wrapped by immutableCopyOf in fillTagValue, unlike the
     * scalar fields, which are assigned directly.
     */
    @ProtoField(tag = 5, label = Label.REPEATED)
    public List<ChannelExtParam> ext_paras;

    @ProtoField(tag = 19, type = Datatype.STRING)
    public String app_type;

    @ProtoField(deprecated = true, tag = 13, type = Datatype.INT32)
    @Deprecated
    public Integer screen_height;

    @ProtoField(tag = 41, type = Datatype.INT64)
    public Long current_time;

    @ProtoField(tag = 40, type = Datatype.INT32)
    public Integer link_action;

    @ProtoField(tag = 36, type = Datatype.STRING)
    public String is_push_enable;

    @ProtoField(deprecated = true, tag = 20, type = Datatype.STRING)
    @Deprecated
    public String awid;

    /**
     * Its declared default, DEFAULT_RESEND, is true, while DEFAULT_PRISON_BREAKED is false. A
     * reader that treats null as the default therefore reads an unset resend as true.
     */
    @ProtoField(tag = 43, type = Datatype.BOOL)
    public Boolean resend;

    @ProtoField(tag = 29, type = Datatype.BOOL)
    public Boolean prison_breaked;

    @ProtoField(tag = 38, type = Datatype.STRING)
    public String user_id;

    @ProtoField(tag = 42, type = Datatype.STRING)
    public String language;

    @ProtoField(tag = 39, type = Datatype.INT32)
    public Integer app_status;

    @ProtoField(deprecated = true, tag = 26, type = Datatype.STRING)
    @Deprecated
    public String wifi_node_name;

    /**
     * Leaves every field null. Callers fill the fields directly or through fillTagValue.
     */
    public InitMessage() {
    }

    /**
     * Copy constructor. It takes each of the 42 fields from the given message in tag order. A null
     * argument gives the same all-null message as the no-argument constructor.
     */
    public InitMessage(InitMessage builder) {
        super();
        if (builder != null) {
            this.apdid = builder.apdid;
            this.network = builder.network;
            this.cache_session_id = builder.cache_session_id;
            this.utdid = builder.utdid;
            // Only the list goes through copyOf. Every other field is a String or a boxed number
            // and is assigned by reference.
            this.ext_paras = copyOf(builder.ext_paras);
            this.mobile_system = builder.mobile_system;
            this.system_version = builder.system_version;
            this.publish_channel = builder.publish_channel;
            this.product_id = builder.product_id;
            this.product_version = builder.product_version;
            this.user_agent = builder.user_agent;
            this.screen_width = builder.screen_width;
            this.screen_height = builder.screen_height;
            this.brand = builder.brand;
            this.model = builder.model;
            this.access_point = builder.access_point;
            this.client_type = builder.client_type;
            this.client_position = builder.client_position;
            this.app_type = builder.app_type;
            this.awid = builder.awid;
            this.device_token = builder.device_token;
            this.source_id = builder.source_id;
            this.imei = builder.imei;
            this.imsi = builder.imsi;
            this.wifi_mac = builder.wifi_mac;
            this.wifi_node_name = builder.wifi_node_name;
            this.lac_id = builder.lac_id;
            this.cell_id = builder.cell_id;
            this.prison_breaked = builder.prison_breaked;
            this.latitude = builder.latitude;
            this.longitude = builder.longitude;
            this.lbsInfo = builder.lbsInfo;
            this.setting_version = builder.setting_version;
            this.hpack_version = builder.hpack_version;
            this.is_push_enable = builder.is_push_enable;
            this.umid_token = builder.umid_token;
            this.user_id = builder.user_id;
            this.app_status = builder.app_status;
            this.link_action = builder.link_action;
            this.current_time = builder.current_time;
            this.language = builder.language;
            this.resend = builder.resend;
        }
    }

    /**
     * Value equality over all 42 fields, each compared through Message's two-argument equals
     * helper. The order of the chain follows the tags, so a difference in a low tag ends the
     * comparison soonest.
     */
    @Override
    public final boolean equals(Object obj) {
        // Identity short-cut: the same instance is equal to itself without checking any field.
        if (obj == this) {
            return true;
        }
        // Covers null as well, since null instanceof anything is false. A different message type
        // with the same field values is never equal.
        if (!(obj instanceof InitMessage)) {
            return false;
        }
        InitMessage other = (InitMessage) obj;
        // The conjunction stops at the first field that differs. If a field is added, it must also
        // be added here and in hashCode, or two messages that differ only in that field would
        // compare equal.
        return equals(this.apdid, other.apdid)
                && equals(this.network, other.network)
                && equals(this.cache_session_id, other.cache_session_id)
                && equals(this.utdid, other.utdid)
                && equals(this.ext_paras, other.ext_paras)
                && equals(this.mobile_system, other.mobile_system)
                && equals(this.system_version, other.system_version)
                && equals(this.publish_channel, other.publish_channel)
                && equals(this.product_id, other.product_id)
                && equals(this.product_version, other.product_version)
                && equals(this.user_agent, other.user_agent)
                && equals(this.screen_width, other.screen_width)
                && equals(this.screen_height, other.screen_height)
                && equals(this.brand, other.brand)
                && equals(this.model, other.model)
                && equals(this.access_point, other.access_point)
                && equals(this.client_type, other.client_type)
                && equals(this.client_position, other.client_position)
                && equals(this.app_type, other.app_type)
                && equals(this.awid, other.awid)
                && equals(this.device_token, other.device_token)
                && equals(this.source_id, other.source_id)
                && equals(this.imei, other.imei)
                && equals(this.imsi, other.imsi)
                && equals(this.wifi_mac, other.wifi_mac)
                && equals(this.wifi_node_name, other.wifi_node_name)
                && equals(this.lac_id, other.lac_id)
                && equals(this.cell_id, other.cell_id)
                && equals(this.prison_breaked, other.prison_breaked)
                && equals(this.latitude, other.latitude)
                && equals(this.longitude, other.longitude)
                && equals(this.lbsInfo, other.lbsInfo)
                && equals(this.setting_version, other.setting_version)
                && equals(this.hpack_version, other.hpack_version)
                && equals(this.is_push_enable, other.is_push_enable)
                && equals(this.umid_token, other.umid_token)
                && equals(this.user_id, other.user_id)
                && equals(this.app_status, other.app_status)
                && equals(this.link_action, other.link_action)
                && equals(this.current_time, other.current_time)
                && equals(this.language, other.language)
                && equals(this.resend, other.resend);

    }

    /**
     * Mixes the hash of each field into a running total, multiplying by 37 at every step, in the
     * same field order as equals. Equal messages therefore always give equal hashes.
     */
    @Override
    public final int hashCode() {
        // A stored 0 means no hash has been computed yet. A message whose real hash happens to be
        // 0 is recomputed on every call. The cache is not reset when a field is changed after the
        // first call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The first field seeds the total, and each later field does result * 37 + its hash. For
        // example, apdid "a" (hash 97) followed by a null network gives 97 * 37 + 0 = 3589 after
        // two steps. The int arithmetic wraps silently on overflow.
        result = this.apdid != null ? this.apdid.hashCode() : 0;
        result = result * 37 + ((this.network != null) ? this.network.hashCode() : 0);
        result = result * 37 + ((this.cache_session_id != null) ? this.cache_session_id.hashCode() : 0);
        result = result * 37 + ((this.utdid != null) ? this.utdid.hashCode() : 0);
        // A null list adds 1, where a null scalar field adds 0. With an all-null message the total
        // stays 0 through utdid and becomes 0 * 37 + 1 = 1 at this step, so the final hash is
        // non-zero and it is cached.
        result = result * 37 + ((this.ext_paras != null) ? this.ext_paras.hashCode() : 1);
        result = result * 37 + ((this.mobile_system != null) ? this.mobile_system.hashCode() : 0);
        result = result * 37 + ((this.system_version != null) ? this.system_version.hashCode() : 0);
        result = result * 37 + ((this.publish_channel != null) ? this.publish_channel.hashCode() : 0);
        result = result * 37 + ((this.product_id != null) ? this.product_id.hashCode() : 0);
        result = result * 37 + ((this.product_version != null) ? this.product_version.hashCode() : 0);
        result = result * 37 + ((this.user_agent != null) ? this.user_agent.hashCode() : 0);
        result = result * 37 + ((this.screen_width != null) ? this.screen_width.hashCode() : 0);
        result = result * 37 + ((this.screen_height != null) ? this.screen_height.hashCode() : 0);
        result = result * 37 + ((this.brand != null) ? this.brand.hashCode() : 0);
        result = result * 37 + ((this.model != null) ? this.model.hashCode() : 0);
        result = result * 37 + ((this.access_point != null) ? this.access_point.hashCode() : 0);
        result = result * 37 + ((this.client_type != null) ? this.client_type.hashCode() : 0);
        result = result * 37 + ((this.client_position != null) ? this.client_position.hashCode() : 0);
        result = result * 37 + ((this.app_type != null) ? this.app_type.hashCode() : 0);
        result = result * 37 + ((this.awid != null) ? this.awid.hashCode() : 0);
        result = result * 37 + ((this.device_token != null) ? this.device_token.hashCode() : 0);
        result = result * 37 + ((this.source_id != null) ? this.source_id.hashCode() : 0);
        result = result * 37 + ((this.imei != null) ? this.imei.hashCode() : 0);
        result = result * 37 + ((this.imsi != null) ? this.imsi.hashCode() : 0);
        result = result * 37 + ((this.wifi_mac != null) ? this.wifi_mac.hashCode() : 0);
        result = result * 37 + ((this.wifi_node_name != null) ? this.wifi_node_name.hashCode() : 0);
        result = result * 37 + ((this.lac_id != null) ? this.lac_id.hashCode() : 0);
        result = result * 37 + ((this.cell_id != null) ? this.cell_id.hashCode() : 0);
        result = result * 37 + ((this.prison_breaked != null) ? this.prison_breaked.hashCode() : 0);
        result = result * 37 + ((this.latitude != null) ? this.latitude.hashCode() : 0);
        result = result * 37 + ((this.longitude != null) ? this.longitude.hashCode() : 0);
        result = result * 37 + ((this.lbsInfo != null) ? this.lbsInfo.hashCode() : 0);
        result = result * 37 + ((this.setting_version != null) ? this.setting_version.hashCode() : 0);
        result = result * 37 + ((this.hpack_version != null) ? this.hpack_version.hashCode() : 0);
        result = result * 37 + ((this.is_push_enable != null) ? this.is_push_enable.hashCode() : 0);
        result = result * 37 + ((this.umid_token != null) ? this.umid_token.hashCode() : 0);
        result = result * 37 + ((this.user_id != null) ? this.user_id.hashCode() : 0);
        result = result * 37 + ((this.app_status != null) ? this.app_status.hashCode() : 0);
        result = result * 37 + ((this.link_action != null) ? this.link_action.hashCode() : 0);
        result = result * 37 + ((this.current_time != null) ? this.current_time.hashCode() : 0);
        result = result * 37 + ((this.language != null) ? this.language.hashCode() : 0);
        result = result * 37 + ((this.resend != null) ? this.resend.hashCode() : 0);
        // Stores the result in the cache that the check at the top of the method reads on later
        // calls.
        this.hashCode = result;
        return result;
    }

    /**
     * Sets the field whose wire tag is the given number, casting the value to that field's Java
     * type. It returns this, so calls can be chained. A value of the wrong type throws
     * ClassCastException, and null clears the field, because casting null always succeeds.
     */
    public final InitMessage fillTagValue(int tag, Object value) {
        switch (tag) {
            // Any tag without a case, tag 30 included since no field uses it, is ignored. The
            // message is returned unchanged.
            default:
                break;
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
            // Only the List cast itself is checked at run time; the element type is not. A list
            // holding other types fails later, when an element is read as ChannelExtParam.
            case 5:
                this.ext_paras = immutableCopyOf((List<ChannelExtParam>) value);
                break;
            case 6:
                this.mobile_system = (String) value;
                break;
            case 7:
                this.system_version = (String) value;
                break;
            case 8:
                this.publish_channel = (String) value;
                break;
            case 9:
                this.product_id = (String) value;
                break;
            case 10:
                this.product_version = (String) value;
                break;
            case 11:
                this.user_agent = (String) value;
                break;
            case 12:
                this.screen_width = (Integer) value;
                break;
            case 13:
                this.screen_height = (Integer) value;
                break;
            case 14:
                this.brand = (String) value;
                break;
            case 15:
                this.model = (String) value;
                break;
            case 16:
                this.access_point = (String) value;
                break;
            case 17:
                this.client_type = (String) value;
                break;
            case 18:
                this.client_position = (String) value;
                break;
            case 19:
                this.app_type = (String) value;
                break;
            case 20:
                this.awid = (String) value;
                break;
            case 21:
                this.device_token = (String) value;
                break;
            case 22:
                this.source_id = (String) value;
                break;
            case 23:
                this.imei = (String) value;
                break;
            case 24:
                this.imsi = (String) value;
                break;
            case 25:
                this.wifi_mac = (String) value;
                break;
            case 26:
                this.wifi_node_name = (String) value;
                break;
            case 27:
                this.lac_id = (String) value;
                break;
            case 28:
                this.cell_id = (String) value;
                break;
            // Tag 29 is followed directly by 31: no field is declared on tag 30. Adding one would
            // need a field, a case here, and entries in equals, hashCode and the copy constructor.
            case 29:
                this.prison_breaked = (Boolean) value;
                break;
            case 31:
                this.latitude = (String) value;
                break;
            case 32:
                this.longitude = (String) value;
                break;
            case 33:
                this.lbsInfo = (String) value;
                break;
            case 34:
                this.setting_version = (Long) value;
                break;
            case 35:
                this.hpack_version = (Integer) value;
                break;
            case 36:
                this.is_push_enable = (String) value;
                break;
            case 37:
                this.umid_token = (String) value;
                break;
            case 38:
                this.user_id = (String) value;
                break;
            case 39:
                this.app_status = (Integer) value;
                break;
            case 40:
                this.link_action = (Integer) value;
                break;
            case 41:
                this.current_time = (Long) value;
                break;
            case 42:
                this.language = (String) value;
                break;
            case 43:
                this.resend = (Boolean) value;
                break;
        }
        // Also reached for ignored tags, so a caller cannot tell from the return value whether any
        // field was set.
        return this;
    }

    /**
     * A second block of DEFAULT_ constants. Together with the block at the top of the class, the
     * two blocks give one default per field. Defaults for String fields are empty strings and
     * numeric defaults are 0.
     */
    public static final String DEFAULT_IS_PUSH_ENABLE = "";

    public static final Integer DEFAULT_SCREEN_WIDTH = 0;

    public static final String DEFAULT_PRODUCT_ID = "";

    public static final Long DEFAULT_CURRENT_TIME = 0L;

    public static final String DEFAULT_ACCESS_POINT = "";

    public static final String DEFAULT_APP_TYPE = "";

    public static final Integer DEFAULT_LINK_ACTION = 0;

    public static final String DEFAULT_LBSINFO = "";

    public static final String DEFAULT_MODEL = "";

    public static final String DEFAULT_BRAND = "";

    public static final String DEFAULT_MOBILE_SYSTEM = "";

    public static final String DEFAULT_IMSI = "";

    public static final String DEFAULT_AWID = "";

    public static final String DEFAULT_SYSTEM_VERSION = "";

    /**
     * The only Boolean default that is true; DEFAULT_PRISON_BREAKED is false.
     */
    public static final Boolean DEFAULT_RESEND = true;

    public static final String DEFAULT_APDID = "";

    public static final Long DEFAULT_SETTING_VERSION = 0L;

    public static final String DEFAULT_CLIENT_POSITION = "";

    public static final String DEFAULT_LAC_ID = "";

    public static final String DEFAULT_PRODUCT_VERSION = "";

    public static final String DEFAULT_LATITUDE = "";

    public static final String DEFAULT_NETWORK = "";

    public static final Integer DEFAULT_HPACK_VERSION = 0;

    public static final String DEFAULT_CLIENT_TYPE = "";

    public static final String DEFAULT_UMID_TOKEN = "";

    public static final String DEFAULT_PUBLISH_CHANNEL = "";

    public static final String DEFAULT_CACHE_SESSION_ID = "";

    public static final String DEFAULT_USER_ID = "";

    /**
     * Collections.emptyList is a shared immutable list, so a caller that adopts this default as a
     * field value cannot add to it.
     */
    public static final List<ChannelExtParam> DEFAULT_EXT_PARAS = Collections.emptyList();

    public static final String DEFAULT_UTDID = "";

    public static final String DEFAULT_DEVICE_TOKEN = "";

    public static final String DEFAULT_LONGITUDE = "";

    /**
     * TAG_ constants: one for each of the 42 fields, and each equals the tag in that field's
     * annotation and the case that sets it in fillTagValue. Pass them to fillTagValue rather than
     * literal numbers. Changing a field's tag means updating the annotation, this constant and the
     * switch case together.
     */
    public static final int TAG_ACCESS_POINT = 16;

    public static final int TAG_APDID = 1;

    public static final int TAG_APP_STATUS = 39;

    public static final int TAG_APP_TYPE = 19;

    public static final int TAG_AWID = 20;

    public static final int TAG_BRAND = 14;

    public static final int TAG_CACHE_SESSION_ID = 3;

    public static final int TAG_CELL_ID = 28;

    public static final int TAG_CLIENT_POSITION = 18;

    public static final int TAG_CLIENT_TYPE = 17;

    public static final int TAG_CURRENT_TIME = 41;

    public static final int TAG_DEVICE_TOKEN = 21;

    public static final int TAG_EXT_PARAS = 5;

    public static final int TAG_HPACK_VERSION = 35;

    public static final int TAG_IMEI = 23;

    public static final int TAG_IMSI = 24;

    public static final int TAG_IS_PUSH_ENABLE = 36;

    public static final int TAG_LAC_ID = 27;

    public static final int TAG_LANGUAGE = 42;

    public static final int TAG_LATITUDE = 31;

    public static final int TAG_LBSINFO = 33;

    public static final int TAG_LINK_ACTION = 40;

    public static final int TAG_LONGITUDE = 32;

    public static final int TAG_MOBILE_SYSTEM = 6;

    public static final int TAG_MODEL = 15;

    public static final int TAG_NETWORK = 2;

    public static final int TAG_PRISON_BREAKED = 29;

    public static final int TAG_PRODUCT_ID = 9;

    public static final int TAG_PRODUCT_VERSION = 10;

    public static final int TAG_PUBLISH_CHANNEL = 8;

    public static final int TAG_RESEND = 43;

    public static final int TAG_SCREEN_HEIGHT = 13;

    public static final int TAG_SCREEN_WIDTH = 12;

    public static final int TAG_SETTING_VERSION = 34;

    public static final int TAG_SOURCE_ID = 22;

    public static final int TAG_SYSTEM_VERSION = 7;

    public static final int TAG_UMID_TOKEN = 37;

    public static final int TAG_USER_AGENT = 11;

    public static final int TAG_USER_ID = 38;

    public static final int TAG_UTDID = 4;

    public static final int TAG_WIFI_MAC = 25;

    public static final int TAG_WIFI_NODE_NAME = 26;

}
