/*
 * Wraps one address response as a Wire message: an Integer status and count, an info string, a
 * nested ReGeocodePB, three raw lists and a formatted address string. fillTagValue fills the
 * fields by tag number 1 to 8 and passes each list through Message.immutableCopyOf. equals and
 * hashCode cover the eight fields in tag order, and hashCode caches its result in the inherited
 * hashCode field.
 */
package com.alipay.mobilelbs.rpc.geo.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ReGeocodeResponsePB extends Message {
    public static final Integer DEFAULT_COUNT = Integer.valueOf(0);
    public static final String DEFAULT_FORMATADDRESS = "";
    public static final String DEFAULT_INFO = "";
    /**
     * The list fields are raw List types, and nothing in this class checks the type of their
     * elements.
     */
    public static final List DEFAULT_POIS = Collections.emptyList();
    public static final List DEFAULT_ROADINTERS = Collections.emptyList();
    public static final List DEFAULT_ROADS = Collections.emptyList();
    public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
    public static final int TAG_COUNT = 3;
    public static final int TAG_FORMATADDRESS = 8;
    public static final int TAG_INFO = 2;
    public static final int TAG_POIS = 5;
    public static final int TAG_REGEOCODE = 4;
    public static final int TAG_ROADINTERS = 7;
    public static final int TAG_ROADS = 6;
    public static final int TAG_STATUS = 1;
    public Integer count;
    public String formatAddress;
    public String info;
    public List pois;
    public ReGeocodePB regeocode;
    public List roadInters;
    public List roads;
    public Integer status;

    /**
     * Scalar fields and the nested regeocode are assigned by reference, so the copy and other
     * share the same ReGeocodePB object. The three lists go through Message.copyOf instead. A null
     * other leaves every field null.
     */
    public ReGeocodeResponsePB(ReGeocodeResponsePB other) {
        super();
        if (other != null) {
            this.status = other.status;
            this.info = other.info;
            this.count = other.count;
            this.regeocode = other.regeocode;
            this.pois = Message.copyOf(other.pois);
            this.roads = Message.copyOf(other.roads);
            this.roadInters = Message.copyOf(other.roadInters);
            this.formatAddress = other.formatAddress;
        }
    }

    public ReGeocodeResponsePB() {
    }

    /**
     * The nested regeocode is compared through ReGeocodePB.equals and the lists through
     * List.equals, so lists match only with equal elements in the same order. A null list and an
     * empty list count as unequal here.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReGeocodeResponsePB)) {
            return false;
        }
        ReGeocodeResponsePB o = (ReGeocodeResponsePB) other;
        if (!equals(this.status, o.status) || !equals(this.info, o.info) || !equals(this.count, o.count) || !equals(this.regeocode, o.regeocode) || !equals(this.pois, o.pois) || !equals(this.roads, o.roads) || !equals(this.roadInters, o.roadInters) || !equals(this.formatAddress, o.formatAddress)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same base-37 chain as ReGeocodePB, except that a null list contributes 1 rather
     * than 0. An empty list's hashCode is also 1 under the List contract, so null and empty lists
     * hash alike even though equals tells them apart. With every field null, the first four fields
     * give 0, then (0 + 1) * 37 = 37, (37 + 1) * 37 = 1406 and (1406 + 1) * 37 = 52059. Adding 0
     * for formatAddress leaves 52059, which is cached because it is nonzero.
     */
    public final int hashCode() {
        int formatAddressHash = 0;
        int result = this.hashCode;
        if (result == 0) {
            int accumulated;
            result = this.status != null ? this.status.hashCode() : 0;
            int partial = result * 37;
            String str = this.info;
            if (str != null) {
                result = this.info.hashCode();
            } else {
                result = 0;
            }
            result = (partial + result) * 37;
            Integer num = this.count;
            if (num != null) {
                partial = this.count.hashCode();
            } else {
                partial = 0;
            }
            partial = (result + partial) * 37;
            // Calling the nested message's hashCode fills that message's own cache. A later change
            // inside the nested ReGeocodePB refreshes neither cached value.
            ReGeocodePB reGeocodePB = this.regeocode;
            if (reGeocodePB != null) {
                result = this.regeocode.hashCode();
            } else {
                result = 0;
            }
            result = (partial + result) * 37;
            List list = this.pois;
            if (list != null) {
                partial = this.pois.hashCode();
            } else {
                partial = 1;
            }
            partial = (result + partial) * 37;
            list = this.roads;
            if (list != null) {
                result = this.roads.hashCode();
            } else {
                result = 1;
            }
            result = (partial + result) * 37;
            list = this.roadInters;
            if (list != null) {
                accumulated = this.roadInters.hashCode();
            } else {
                accumulated = 1;
            }
            accumulated = (result + accumulated) * 37;
            str = this.formatAddress;
            if (str != null) {
                formatAddressHash = this.formatAddress.hashCode();
            }
            result = accumulated + formatAddressHash;
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Casts object to the field's type for tags 1 to 8 and ignores any other tag, then returns
     * this. A list value is stored as the result of Message.immutableCopyOf rather than as the
     * list passed in.
     */
    public final ReGeocodeResponsePB fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.status = (Integer) object;
                break;
            case 2:
                this.info = (String) object;
                break;
            case 3:
                this.count = (Integer) object;
                break;
            case 4:
                this.regeocode = (ReGeocodePB) object;
                break;
            case 5:
                this.pois = Message.immutableCopyOf((List) object);
                break;
            case 6:
                this.roads = Message.immutableCopyOf((List) object);
                break;
            case 7:
                this.roadInters = Message.immutableCopyOf((List) object);
                break;
            case 8:
                this.formatAddress = (String) object;
                break;
        }
        return this;
    }
}
