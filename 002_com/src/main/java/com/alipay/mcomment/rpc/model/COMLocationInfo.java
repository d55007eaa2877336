/*
 * COMLocationInfo is a Wire message holding latitude, longitude, an area code and an acquisition
 * time under tags 1 to 4. fillTagValue stores each value by tag, and the copy constructor takes
 * all four from another instance. equals and hashCode both walk lat, lon, adCode and acquireTime
 * in that order.
 */
package com.alipay.mcomment.rpc.model;

import com.squareup.wire.Message;

public final class COMLocationInfo extends Message
{
    /**
     * This is assigned in the static block at the end of the class, along with DEFAULT_LAT and
     * DEFAULT_LON, so every numeric field defaults to zero.
     */
    public static final Long DEFAULT_ACQUIRETIME;
    public static final String DEFAULT_ADCODE = "";
    public static final Double DEFAULT_LAT;
    public static final Double DEFAULT_LON;
    public static final int TAG_ACQUIRETIME = 4;
    public static final int TAG_ADCODE = 3;
    public static final int TAG_LAT = 1;
    public static final int TAG_LON = 2;
    public Long acquireTime;
    public String adCode;
    public Double lat;
    public Double lon;

    public COMLocationInfo()
    {
    }

    public COMLocationInfo(COMLocationInfo comlocationinfo)
    {
        super();
        if(comlocationinfo != null)
        {
            lat = comlocationinfo.lat;
            lon = comlocationinfo.lon;
            adCode = comlocationinfo.adCode;
            acquireTime = comlocationinfo.acquireTime;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof COMLocationInfo))
            return false;
        COMLocationInfo comlocationinfo = (COMLocationInfo)obj;
        // The coordinates are boxed Doubles, so they compare by Double.equals: 0.0 and -0.0 are
        // unequal, while two NaN values are equal.
        return equals(lat, comlocationinfo.lat) && equals(lon, comlocationinfo.lon) && equals(adCode, comlocationinfo.adCode) && equals(acquireTime, comlocationinfo.acquireTime);
    }

    /**
     * Tag 4 must hold a Long, so an Integer value fails the cast with ClassCastException; unknown
     * tags are skipped.
     */
    public final COMLocationInfo fillTagValue(int i, Object obj)
    {
        switch(i)
        {
        case 1:
            lat = (Double)obj;
            break;
        case 2:
            lon = (Double)obj;
            break;
        case 3:
            adCode = (String)obj;
            break;
        case 4:
            acquireTime = (Long)obj;
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // Worked case with every field at its default: lat 0.0 and lon 0.0 hash to 0, a null
        // adCode adds 0 and acquireTime 0L hashes to 0. The result stays 0, so it is recomputed on
        // each call.
        int result = hashCode;
        if(result == 0)
        {
            result = lat != null ? lat.hashCode() : 0;
            result = result * 37 + (lon != null ? lon.hashCode() : 0);
            result = result * 37 + (adCode != null ? adCode.hashCode() : 0);
            result = result * 37 + (acquireTime != null ? acquireTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    static 
    {
        DEFAULT_LAT = Double.valueOf(0.0D);
        DEFAULT_LON = Double.valueOf(0.0D);
        DEFAULT_ACQUIRETIME = Long.valueOf(0L);
    }
}
