/*
 * Wire message with three optional fields, campInfo, extInfo and refer, on tags 1 to 3. They can
 * be set directly or one tag at a time through fillTagValue. equals, hashCode and the copy
 * constructor all cover exactly these three fields, and the hash is cached in the inherited
 * hashCode field.
 */
package com.alipay.promoprod.biz.campaign.rpc.request;

import com.squareup.wire.Message;

public final class CampTriggerRpcRequestPB extends Message
{
    public static final String DEFAULT_CAMPINFO = "";
    public static final String DEFAULT_REFER = "";
    public static final int TAG_CAMPINFO = 1;
    public static final int TAG_EXTINFO = 2;
    public static final int TAG_REFER = 3;
    public String campInfo;
    public MapStringString extInfo;
    public String refer;

    public CampTriggerRpcRequestPB()
    {
    }

    /**
     * Copies the three references from the source, so extInfo is shared rather than cloned. A null
     * source gives an empty message.
     */
    public CampTriggerRpcRequestPB(CampTriggerRpcRequestPB message)
    {
        super();
        if (message != null)
        {
            this.campInfo = message.campInfo;
            this.extInfo = message.extInfo;
            this.refer = message.refer;
        }
    }

    @Override
    public final boolean equals(Object message)
    {
        boolean flag = true;
        // Returns true for the same reference and false for null or another type; otherwise all
        // three fields must match under the inherited null-aware equals.
        if (message != this)
        {
            if (!(message instanceof CampTriggerRpcRequestPB))
            {
                flag = false;
            }
            else
            {
                message = (CampTriggerRpcRequestPB)message;
                if (!equals(campInfo, ((CampTriggerRpcRequestPB) (message)).campInfo) || !equals(extInfo, ((CampTriggerRpcRequestPB) (message)).extInfo) || !equals(refer, ((CampTriggerRpcRequestPB) (message)).refer))
                {
                    return false;
                }
            }
        }
        return flag;
    }

    /**
     * Tag 1 sets campInfo, 2 sets extInfo and 3 sets refer. Any other tag is ignored, and a value
     * of the wrong type fails the cast.
     */
    public final CampTriggerRpcRequestPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        case 1:
            campInfo = (String)obj;
            break;

        case 2:
            extInfo = (MapStringString)obj;
            break;

        case 3:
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
        // The cached value 0 is read as "not computed", so an all-null message, which hashes to 0,
        // recomputes every time.
        if (k == 0)
        {
            int l;
            int i1;
            if (campInfo != null)
            {
                k = campInfo.hashCode();
            } else
            {
                k = 0;
            }
            // The result works out to h(campInfo)*1369 + h(extInfo)*37 + h(refer), with null
            // counting as 0. If only refer is set, the hash is just refer's own hash.
            l = k * 37;
            if (extInfo != null)
            {
                k = extInfo.hashCode();
            } else
            {
                k = 0;
            }
            i1 = (k + l) * 37;
            k = i;
            if (refer != null)
            {
                k = refer.hashCode();
            }
            k = i1 + k;
            hashCode = k;
        }
        return k;
    }
}
