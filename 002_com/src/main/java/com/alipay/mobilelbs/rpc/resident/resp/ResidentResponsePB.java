/*
 * Holds a resident-location reply as a Wire message with six public, nullable fields: a status, a
 * latitude/longitude pair, a confidence value, a whereis string and nested district info. Fields
 * are set directly, copied by the copy constructor, or set one at a time by fillTagValue using tag
 * numbers 1 to 6. equals compares all six fields. hashCode folds them into a value cached in the
 * inherited hashCode field, so fields should be set before the message is first hashed.
 */
package com.alipay.mobilelbs.rpc.resident.resp;

import com.alipay.mobilelbs.rpc.resident.ResidentDistrictInfoPB;
import com.alipay.mobilelbs.rpc.resident.ResidentStatusPB;
import com.squareup.wire.Message;

public final class ResidentResponsePB extends Message
{

    /**
     * The static block assigns 0.0 to these Double defaults. No constructor copies them into the
     * fields, so fields start as null.
     */
    public static final Double DEFAULT_LATITUDE;
    public static final Double DEFAULT_LONGITUDE;
    public static final Double DEFAULT_CONFIDENCE;
    public static final String DEFAULT_WHEREIS = "";
    /**
     * These tag numbers match the cases in fillTagValue, so renumbering a tag means changing both
     * places.
     */
    public static final int TAG_STATUS = 1;
    public static final int TAG_LATITUDE = 2;
    public static final int TAG_LONGITUDE = 3;
    public static final int TAG_CONFIDENCE = 4;
    public static final int TAG_WHEREIS = 5;
    public static final int TAG_RESIDENTDISTRICTINFO = 6;
    public ResidentStatusPB status;
    public Double latitude;
    public Double longitude;
    public Double confidence;
    public String whereis;
    public ResidentDistrictInfoPB residentDistrictInfo;

    public ResidentResponsePB()
    {
    }

    /**
     * Shallow copy: each field takes the other message's reference, so status and
     * residentDistrictInfo are shared rather than cloned. A null argument leaves every field null.
     */
    public ResidentResponsePB(ResidentResponsePB other)
    {
        super();
        if(other != null)
        {
            status = other.status;
            latitude = other.latitude;
            longitude = other.longitude;
            confidence = other.confidence;
            whereis = other.whereis;
            residentDistrictInfo = other.residentDistrictInfo;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj != this)
        {
            if(!(obj instanceof ResidentResponsePB))
                flag = false;
            else
            {
                ResidentResponsePB other = (ResidentResponsePB)obj;
                if(!equals(status, other.status) || !equals(latitude, other.latitude) || !equals(longitude, other.longitude) || !equals(confidence, other.confidence) || !equals(whereis, other.whereis) || !equals(residentDistrictInfo, other.residentDistrictInfo))
                    flag = false;
            }
        }
        return flag;
    }

    /**
     * Unknown tags hit the default case and are ignored. A value of the wrong type makes the cast
     * throw ClassCastException, and a null value clears the field. Returns this so calls can be
     * chained.
     */
    public final ResidentResponsePB fillTagValue(int i, Object obj)
    {
        switch(i)
        {
        default:
            break;

        case 1:
            status = (ResidentStatusPB)obj;
            break;

        case 2:
            latitude = (Double)obj;
            break;

        case 3:
            longitude = (Double)obj;
            break;

        case 4:
            confidence = (Double)obj;
            break;

        case 5:
            whereis = (String)obj;
            break;

        case 6:
            residentDistrictInfo = (ResidentDistrictInfoPB)obj;
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // Zero means the hash is not yet computed. A message whose fields all hash to zero, such
        // as one with every field null, recomputes on every call.
        int i = hashCode;
        if(i == 0)
        {
            int j;
            int i1;
            if(status != null)
                i1 = status.hashCode();
            else
                i1 = 0;
            if(latitude != null)
                j = latitude.hashCode();
            else
                j = 0;
            // Each field is multiplied by 37 once for every field after it, so status is weighted
            // 37^5 and latitude 37^4. With only latitude set, hashing to h, the result is
            // 1874161·h.
            j = (j + i1 * 37) * 37;
            if(longitude != null)
                i1 = longitude.hashCode();
            else
                i1 = 0;
            i1 = (i1 + j) * 37;
            if(confidence != null)
                j = confidence.hashCode();
            else
                j = 0;
            j = (j + i1) * 37;
            if(whereis != null)
                i1 = whereis.hashCode();
            else
                i1 = 0;
            i1 = (i1 + j) * 37;
            int k = 0;
            if(residentDistrictInfo != null)
                k = residentDistrictInfo.hashCode();
            i1 = k + i1;
            hashCode = i1;
            i = i1;
        }
        return i;
    }

    static 
    {
        DEFAULT_LATITUDE = Double.valueOf(0.0D);
        DEFAULT_LONGITUDE = Double.valueOf(0.0D);
        DEFAULT_CONFIDENCE = Double.valueOf(0.0D);
    }
}
