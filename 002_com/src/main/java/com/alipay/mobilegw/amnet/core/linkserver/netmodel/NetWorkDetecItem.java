/*
 * Describes one network probe target as a Wire message. It holds a domain name or IP with port and
 * protocol, a request string to send, the response counted as valid, an RTT timeout and a probe
 * count. The eight optional fields are filled by tag through fillTagValue or copied field by field
 * from another item. All eight take part in equals and in the hash cached in the inherited
 * hashCode field.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

public final class NetWorkDetecItem extends Message {
    /**
     * None of these defaults is assigned anywhere in this class, so an unset field is null and
     * does not equal a field holding its default.
     */
    public static final Integer DEFAULT_DETEC_TIMES = Integer.valueOf(0);
    public static final String DEFAULT_DOMAIN_NAME = "";
    public static final String DEFAULT_IP = "";
    public static final Integer DEFAULT_PORT = Integer.valueOf(0);
    public static final Integer DEFAULT_PROTOCOL = Integer.valueOf(0);
    public static final Integer DEFAULT_RTT_TIMEOUT = Integer.valueOf(0);
    public static final String DEFAULT_SEND_REQUEST = "";
    public static final String DEFAULT_VALID_RESPONSE = "";
    /**
     * Tags 1 to 8 follow the order domain_name, ip, port, protocol, send_request, valid_response,
     * rtt_timeout, detec_times. The copy constructor, equals and hashCode use the same order, not
     * the alphabetical order of the declarations.
     */
    public static final int TAG_DETEC_TIMES = 8;
    public static final int TAG_DOMAIN_NAME = 1;
    public static final int TAG_IP = 2;
    public static final int TAG_PORT = 3;
    public static final int TAG_PROTOCOL = 4;
    public static final int TAG_RTT_TIMEOUT = 7;
    public static final int TAG_SEND_REQUEST = 5;
    public static final int TAG_VALID_RESPONSE = 6;
    public Integer detec_times;
    public String domain_name;
    public String ip;
    public Integer port;
    public Integer protocol;
    public Integer rtt_timeout;
    public String send_request;
    public String valid_response;

    public NetWorkDetecItem() {
    }

    /**
     * All eight references are shared with the source. String and Integer are immutable, so
     * neither object can change the other through these fields.
     */
    public NetWorkDetecItem(NetWorkDetecItem netWorkDetecItem) {
        super();
        if (netWorkDetecItem != null) {
            this.domain_name = netWorkDetecItem.domain_name;
            this.ip = netWorkDetecItem.ip;
            this.port = netWorkDetecItem.port;
            this.protocol = netWorkDetecItem.protocol;
            this.send_request = netWorkDetecItem.send_request;
            this.valid_response = netWorkDetecItem.valid_response;
            this.rtt_timeout = netWorkDetecItem.rtt_timeout;
            this.detec_times = netWorkDetecItem.detec_times;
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
        NetWorkDetecItem netWorkDetecItem = (NetWorkDetecItem) obj;
        if (equals((Object) this.domain_name, (Object) netWorkDetecItem.domain_name) && equals((Object) this.ip, (Object) netWorkDetecItem.ip) && equals((Object) this.port, (Object) netWorkDetecItem.port) && equals((Object) this.protocol, (Object) netWorkDetecItem.protocol) && equals((Object) this.send_request, (Object) netWorkDetecItem.send_request) && equals((Object) this.valid_response, (Object) netWorkDetecItem.valid_response) && equals((Object) this.rtt_timeout, (Object) netWorkDetecItem.rtt_timeout) && equals((Object) this.detec_times, (Object) netWorkDetecItem.detec_times)) {
            return true;
        }
        return false;
    }

    /**
     * Tags 1, 2, 5 and 6 expect a String and the others an Integer. A mismatched value throws
     * ClassCastException, and tags outside 1 to 8 change nothing.
     */
    public final NetWorkDetecItem fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.domain_name = (String) obj;
                break;
            case 2:
                this.ip = (String) obj;
                break;
            case 3:
                this.port = (Integer) obj;
                break;
            case 4:
                this.protocol = (Integer) obj;
                break;
            case 5:
                this.send_request = (String) obj;
                break;
            case 6:
                this.valid_response = (String) obj;
                break;
            case 7:
                this.rtt_timeout = (Integer) obj;
                break;
            case 8:
                this.detec_times = (Integer) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int hashCode;
        if (this.domain_name != null) {
            hashCode = this.domain_name.hashCode();
        } else {
            hashCode = 0;
        }
        // Each field from ip onward multiplies the running value by 37 and adds its own hash, with
        // null counting as 0. With only port set to 80, the value goes 80, 2960, 109520, 4052240,
        // 149932880, and the null detec_times adds 0. String hashes depend only on content, so
        // equal items built separately hash alike.
        hashCode = (37 * hashCode) + (this.ip != null ? this.ip.hashCode() : 0);
        hashCode = (37 * hashCode) + (this.port != null ? this.port.hashCode() : 0);
        hashCode = (37 * hashCode) + (this.protocol != null ? this.protocol.hashCode() : 0);
        hashCode = (37 * hashCode) + (this.send_request != null ? this.send_request.hashCode() : 0);
        hashCode = (37 * hashCode) + (this.valid_response != null ? this.valid_response.hashCode() : 0);
        hashCode = (37 * hashCode) + (this.rtt_timeout != null ? this.rtt_timeout.hashCode() : 0);
        if (this.detec_times != null) {
            i = this.detec_times.hashCode();
        }
        i2 = hashCode + i;
        this.hashCode = i2;
        return i2;
    }
}
