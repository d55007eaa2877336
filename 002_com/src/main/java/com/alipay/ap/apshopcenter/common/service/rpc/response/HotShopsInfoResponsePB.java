/*
 * Holds a hot-shops reply as a Wire message with a success flag, result code, central latitude and
 * longitude, an Integer radius, two more flags and a list of shops. Fields are filled one tag at a
 * time through fillTagValue or copied wholesale from another instance by the constructor, and
 * equals and hashCode then cover all eight fields. hashCode stores its result in the inherited
 * hashCode field and reuses it, so fillTagValue calls made after the first hashCode call do not
 * change the value it returns.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.response;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class HotShopsInfoResponsePB extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;

    public static final String DEFAULT_RESULTCODE = "";

    public static final Double DEFAULT_CENTRALLATITUDE = 0.0;

    public static final Double DEFAULT_CENTRALLONGITUDE = 0.0;

    public static final Integer DEFAULT_RADIUS = 0;

    public static final Boolean DEFAULT_USERLOCATION = false;

    public static final Boolean DEFAULT_RADIUSADJUSTED = false;

    public static final List DEFAULT_HOTSHOPS = Collections.emptyList();

    /**
     * These are the keys that fillTagValue switches on; the eight fields use 1 through 8 in
     * declaration order.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_CENTRALLATITUDE = 3;
    public static final int TAG_CENTRALLONGITUDE = 4;
    public static final int TAG_RADIUS = 5;
    public static final int TAG_USERLOCATION = 6;
    public static final int TAG_RADIUSADJUSTED = 7;
    public static final int TAG_HOTSHOPS = 8;

    public Boolean success;

    public String resultCode;

    public Double centralLatitude;

    public Double centralLongitude;

    public Integer radius;

    public Boolean userLocation;

    public Boolean radiusAdjusted;

    public List hotShops;

    public HotShopsInfoResponsePB() {
    }

    /**
     * Copies the fields of the given instance; null gives a message with all fields null. Only
     * hotShops goes through copyOf, and the boxed numbers and flags are assigned directly.
     */
    public HotShopsInfoResponsePB(HotShopsInfoResponsePB builder) {
        super();
        if (builder == null)
            return;
        success = builder.success;
        resultCode = builder.resultCode;
        centralLatitude = builder.centralLatitude;
        centralLongitude = builder.centralLongitude;
        radius = builder.radius;
        userLocation = builder.userLocation;
        radiusAdjusted = builder.radiusAdjusted;
        hotShops = copyOf(builder.hotShops);
    }

    /**
     * Sets the field chosen by tag and returns this; tags outside 1 to 8 fall to the default case
     * and change nothing. The cast is fixed by the tag, so passing an Integer for
     * TAG_CENTRALLATITUDE throws ClassCastException rather than converting.
     */
    public final HotShopsInfoResponsePB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                resultCode = (String) value;
                break;
            case TAG_CENTRALLATITUDE:
                centralLatitude = (Double) value;
                break;
            case TAG_CENTRALLONGITUDE:
                centralLongitude = (Double) value;
                break;
            case TAG_RADIUS:
                radius = (Integer) value;
                break;
            case TAG_USERLOCATION:
                userLocation = (Boolean) value;
                break;
            case TAG_RADIUSADJUSTED:
                radiusAdjusted = (Boolean) value;
                break;
            case TAG_HOTSHOPS:
                hotShops = immutableCopyOf((List) value);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof HotShopsInfoResponsePB))
            return false;
        HotShopsInfoResponsePB o = (HotShopsInfoResponsePB) obj;
        return equals(success, o.success) && equals(resultCode, o.resultCode)
                && equals(centralLatitude, o.centralLatitude)
                && equals(centralLongitude, o.centralLongitude) && equals(radius, o.radius)
                && equals(userLocation, o.userLocation) && equals(radiusAdjusted, o.radiusAdjusted)
                && equals(hotShops, o.hotShops);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero marks the hash as not yet computed. With every field null the running value stays 0
        // until hotShops adds 1, so the hash is 1 and is cached.
        if (result == 0) {
            result = success != null ? success.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            // Double.hashCode works on the bit pattern, so a latitude of 0.0 contributes 0 while
            // -0.0 contributes -2147483648.
            result = result * 37 + (centralLatitude != null ? centralLatitude.hashCode() : 0);
            result = result * 37 + (centralLongitude != null ? centralLongitude.hashCode() : 0);
            result = result * 37 + (radius != null ? radius.hashCode() : 0);
            result = result * 37 + (userLocation != null ? userLocation.hashCode() : 0);
            result = result * 37 + (radiusAdjusted != null ? radiusAdjusted.hashCode() : 0);
            // A null list adds 1 rather than 0, equal to an empty List's hashCode, so a null and
            // an empty hotShops hash alike.
            result = result * 37 + (hotShops != null ? hotShops.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

}
