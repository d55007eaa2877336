/*
 * Holds one network probe target as a Wire protobuf message: a host given by domain name, IP and
 * port, a protocol number, a request string to send, the response string expected back, an RTT
 * timeout and a probe count. A decoder fills it one tag at a time through fillTagValue. equals and
 * hashCode compare the eight fields. hashCode caches its result in the inherited hashCode field,
 * so it is computed only once per non-zero value.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

public final class NetWorkDetecItem extends Message {

    public static final int TAG_DETEC_TIMES = 8;
    public static final int TAG_DOMAIN_NAME = 1;
    public static final int TAG_IP = 2;
    public static final int TAG_PORT = 3;
    public static final int TAG_PROTOCOL = 4;
    public static final int TAG_RTT_TIMEOUT = 7;
    public static final int TAG_SEND_REQUEST = 5;
    public static final int TAG_VALID_RESPONSE = 6;
    /**
     * The DEFAULT_ values are not assigned by either constructor. An unset field stays null, and
     * callers that want a default read these constants themselves.
     */
    public static final Integer DEFAULT_DETEC_TIMES = 0;
    public static final String DEFAULT_DOMAIN_NAME = "";
    public static final String DEFAULT_IP = "";
    public static final Integer DEFAULT_PORT = 0;
    public static final Integer DEFAULT_PROTOCOL = 0;
    public static final Integer DEFAULT_RTT_TIMEOUT = 0;
    public static final String DEFAULT_SEND_REQUEST = "";
    public static final String DEFAULT_VALID_RESPONSE = "";
    /**
     * Fields are declared in alphabetical order, but the wire order comes from each annotation's
     * tag. For example, detec_times is declared first yet carries tag 8.
     */
    @ProtoField(tag = 8, type = Message$Datatype.INT32)
    public Integer detec_times;
    @ProtoField(tag = 1, type = Message$Datatype.STRING)
    public String domain_name;
    @ProtoField(tag = 2, type = Message$Datatype.STRING)
    public String ip;
    @ProtoField(tag = 3, type = Message$Datatype.INT32)
    public Integer port;
    @ProtoField(tag = 4, type = Message$Datatype.INT32)
    public Integer protocol;
    @ProtoField(tag = 7, type = Message$Datatype.INT32)
    public Integer rtt_timeout;
    @ProtoField(tag = 5, type = Message$Datatype.STRING)
    public String send_request;
    @ProtoField(tag = 6, type = Message$Datatype.STRING)
    public String valid_response;

    public NetWorkDetecItem() {
    }

    /**
     * Makes a field-by-field copy that shares the source's String and Integer references. A null
     * source yields an object with every field null.
     */
    public NetWorkDetecItem(NetWorkDetecItem other) {
        super();
        if (other != null) {
            this.domain_name = other.domain_name;
            this.ip = other.ip;
            this.port = other.port;
            this.protocol = other.protocol;
            this.send_request = other.send_request;
            this.valid_response = other.valid_response;
            this.rtt_timeout = other.rtt_timeout;
            this.detec_times = other.detec_times;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NetWorkDetecItem)) {
            return false;
        }
        NetWorkDetecItem o = (NetWorkDetecItem) obj;
        // Compares all eight fields through the inherited two-argument equals helper. These are
        // the same fields hashCode combines, so equal items produce equal hashes.
        if (equals(this.domain_name, o.domain_name) && equals(this.ip, o.ip) && equals(this.port, o.port) && equals(this.protocol, o.protocol) && equals(this.send_request, o.send_request) && equals(this.valid_response, o.valid_response) && equals(this.rtt_timeout, o.rtt_timeout) && equals(this.detec_times, o.detec_times)) {
            return true;
        }
        return false;
    }

    /**
     * Routes one decoded value to the field for its tag and returns this, so calls can be chained.
     * An unknown tag is ignored without error. A value whose type does not match its tag's field
     * throws ClassCastException at the cast.
     */
    public final NetWorkDetecItem fillTagValue(int tag, Object val) {
        switch (tag) {
            case 1:
                this.domain_name = (String) val;
                break;
            case 2:
                this.ip = (String) val;
                break;
            case 3:
                this.port = (Integer) val;
                break;
            case 4:
                this.protocol = (Integer) val;
                break;
            case 5:
                this.send_request = (String) val;
                break;
            case 6:
                this.valid_response = (String) val;
                break;
            case 7:
                this.rtt_timeout = (Integer) val;
                break;
            case 8:
                this.detec_times = (Integer) val;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 means "not computed yet", so an item whose real hash is 0 is
        // recomputed on every call. Nothing here clears the cache when a field changes, so fields
        // should be set before hashCode is first used.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode1;
        if (this.domain_name != null) {
            hashCode1 = this.domain_name.hashCode();
        } else {
            hashCode1 = 0;
        }
        int hashCode2;
        if (this.ip != null) {
            hashCode2 = this.ip.hashCode();
        } else {
            hashCode2 = 0;
        }
        int hashCode3;
        if (this.port != null) {
            hashCode3 = this.port.hashCode();
        } else {
            hashCode3 = 0;
        }
        int hashCode4;
        if (this.protocol != null) {
            hashCode4 = this.protocol.hashCode();
        } else {
            hashCode4 = 0;
        }
        int hashCode5;
        if (this.send_request != null) {
            hashCode5 = this.send_request.hashCode();
        } else {
            hashCode5 = 0;
        }
        int hashCode6;
        if (this.valid_response != null) {
            hashCode6 = this.valid_response.hashCode();
        } else {
            hashCode6 = 0;
        }
        int hashCode7;
        if (this.rtt_timeout != null) {
            hashCode7 = this.rtt_timeout.hashCode();
        } else {
            hashCode7 = 0;
        }
        int hashCode8 = 0;
        if (this.detec_times != null) {
            hashCode8 = this.detec_times.hashCode();
        }
        // Fields are folded in tag order 1 to 8 with multiplier 37, and a null field counts as 0.
        // For example, with only rtt_timeout = 5 and detec_times = 3 set, the result is 5*37+3 =
        // 188.
        result = hashCode1;
        result = result * 37 + hashCode2;
        result = result * 37 + hashCode3;
        result = result * 37 + hashCode4;
        result = result * 37 + hashCode5;
        result = result * 37 + hashCode6;
        result = result * 37 + hashCode7;
        result = result * 37 + hashCode8;
        this.hashCode = result;
        return result;
    }
}
