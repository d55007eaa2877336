/*
 * Wire message with six optional fields: five strings and extInfo, a MapStringString, each bound
 * to a tag number by the TAG_ constants. Fields are set directly or one tag at a time through
 * fillTagValue. The copy constructor, equals and hashCode all walk the same six fields. hashCode
 * stores its result in the inherited hashCode field, so fields should not change after the hash
 * has been taken.
 */
package com.alipay.promoprod.biz.campaign.rpc.request;

import com.squareup.wire.Message;

public final class CampTriggerReqPB extends Message
{
    public static final String DEFAULT_ARTYPE = "";
    public static final String DEFAULT_CAMPINFO = "";
    public static final String DEFAULT_LAT = "";
    public static final String DEFAULT_LNT = "";
    public static final String DEFAULT_REFER = "";
    /**
     * These tag values must match the case labels in fillTagValue; changing one without the other
     * sends that value to the wrong field.
     */
    public static final int TAG_ARTYPE = 5;
    public static final int TAG_CAMPINFO = 1;
    public static final int TAG_EXTINFO = 4;
    public static final int TAG_LAT = 2;
    public static final int TAG_LNT = 3;
    public static final int TAG_REFER = 6;
    public String arType;
    public String campInfo;
    public MapStringString extInfo;
    public String lat;
    public String lnt;
    public String refer;

    public CampTriggerReqPB()
    {
    }

    /**
     * Copies references field by field, so the copy and the source share the same extInfo object.
     * A null source leaves every field null.
     */
    public CampTriggerReqPB(CampTriggerReqPB message)
    {
        super();
        if (message != null)
        {
            this.campInfo = message.campInfo;
            this.lat = message.lat;
            this.lnt = message.lnt;
            this.extInfo = message.extInfo;
            this.arType = message.arType;
            this.refer = message.refer;
        }
    }

    @Override
    public final boolean equals(Object message)
    {
        boolean flag = true;
        // The same reference counts as equal at once, and null or any other type is unequal.
        // Otherwise each field goes through the inherited two-argument equals, and the first
        // mismatch returns false.
        if (message != this)
        {
            if (!(message instanceof CampTriggerReqPB))
            {
                flag = false;
            }
            else
            {
                message = (CampTriggerReqPB)message;
                if (!equals(campInfo, ((CampTriggerReqPB) (message)).campInfo) || !equals(lat, ((CampTriggerReqPB) (message)).lat) || !equals(lnt, ((CampTriggerReqPB) (message)).lnt) || !equals(extInfo, ((CampTriggerReqPB) (message)).extInfo) || !equals(arType, ((CampTriggerReqPB) (message)).arType) || !equals(refer, ((CampTriggerReqPB) (message)).refer))
                {
                    return false;
                }
            }
        }
        return flag;
    }

    /**
     * Stores obj in the field for tag i and returns this so calls can be chained. Unknown tags are
     * ignored, and an obj of the wrong type throws ClassCastException at the cast.
     */
    public final CampTriggerReqPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        case 1:
            campInfo = (String)obj;
            break;

        case 2:
            lat = (String)obj;
            break;

        case 3:
            lnt = (String)obj;
            break;

        case 4:
            extInfo = (MapStringString)obj;
            break;

        case 5:
            arType = (String)obj;
            break;

        case 6:
            refer = (String)obj;
            break;

        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        int i = 0;
        int k = hashCode;
        // Zero means the hash has not been computed yet. A message whose hash really comes out 0,
        // such as one with all fields null, is recomputed on every call.
        if (k == 0)
        {
            int l;
            int i1;
            int j1;
            if (campInfo != null)
            {
                k = campInfo.hashCode();
            } else
            {
                k = 0;
            }
            // Each step computes running = (running + fieldHash) * 37, with a null field counting
            // as 0. If only campInfo is set, to hash h, the result is h * 37^5 = h * 69343957,
            // which wraps around on int overflow.
            l = k * 37;
            if (lat != null)
            {
                k = lat.hashCode();
            } else
            {
                k = 0;
            }
            i1 = (k + l) * 37;
            if (lnt != null)
            {
                k = lnt.hashCode();
            } else
            {
                k = 0;
            }
            j1 = (k + i1) * 37;
            if (extInfo != null)
            {
                k = extInfo.hashCode();
            } else
            {
                k = 0;
            }
            l = (k + j1) * 37;
            if (arType != null)
            {
                k = arType.hashCode();
            } else
            {
                k = 0;
            }
            j1 = (k + l) * 37;
            // refer is added last without a multiply. Because i is 0, a null refer adds nothing.
            k = i;
            if (refer != null)
            {
                k = refer.hashCode();
            }
            k = j1 + k;
            hashCode = k;
        }
        return k;
    }
}
