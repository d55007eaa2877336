/*
 * Wire request message with three optional strings: publicId (tag 1), msgBizType (tag 2) and
 * msgBizTypeExt (tag 3). Instances are filled field by field or through fillTagValue, and copied
 * with the copy constructor. They are compared and hashed over all three fields in tag order, with
 * the hash cached in the inherited hashCode field.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

public final class IgnoreRecommendReq extends Message
{

    /**
     * The DEFAULT_ values are not applied automatically; new instances have null fields.
     */
    public static final String DEFAULT_MSGBIZTYPE = "";
    public static final String DEFAULT_MSGBIZTYPEEXT = "";
    public static final String DEFAULT_PUBLICID = "";
    public static final int TAG_MSGBIZTYPE = 2;
    public static final int TAG_MSGBIZTYPEEXT = 3;
    public static final int TAG_PUBLICID = 1;
    public String msgBizType;
    public String msgBizTypeExt;
    public String publicId;

    public IgnoreRecommendReq()
    {
    }

    public IgnoreRecommendReq(IgnoreRecommendReq ignoreRecommendReq)
    {
        super();
        // A null argument yields a request with all three fields null.
        if(ignoreRecommendReq != null)
        {
            publicId = ignoreRecommendReq.publicId;
            msgBizType = ignoreRecommendReq.msgBizType;
            msgBizTypeExt = ignoreRecommendReq.msgBizTypeExt;
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean equal = true;
        if(obj != this)
        {
            if(!(obj instanceof IgnoreRecommendReq))
            {
                equal = false;
            } else
            {
                IgnoreRecommendReq ignorerecommendreq = (IgnoreRecommendReq)obj;
                // The comparison runs in tag order and stops at the first differing field.
                if(!equals(publicId, ignorerecommendreq.publicId) || !equals(msgBizType, ignorerecommendreq.msgBizType) || !equals(msgBizTypeExt, ignorerecommendreq.msgBizTypeExt))
                    equal = false;
            }
        }
        return equal;
    }

    public IgnoreRecommendReq fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        case 1:
            // The case labels are literals equal to the TAG_ constants; a non-String value throws
            // ClassCastException, and unknown tags are ignored.
            publicId = (String)value;
            break;
        case 2:
            msgBizType = (String)value;
            break;
        case 3:
            msgBizTypeExt = (String)value;
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        // A computed hash of 0, as with all fields null, cannot be told apart from "not computed",
        // so it is redone on each call.
        if(result == 0)
        {
            int partial;
            int fieldHash;
            if(publicId != null)
                result = publicId.hashCode();
            else
                result = 0;
            partial = result * 37;
            if(msgBizType != null)
                result = msgBizType.hashCode();
            else
                result = 0;
            partial = (result + partial) * 37;
            if(msgBizTypeExt != null)
                fieldHash = msgBizTypeExt.hashCode();
            else
                fieldHash = 0;
            // The local result is reused for the first two field hashes; with publicId "a" and the
            // rest null, the sum is 97 * 37 * 37 = 132793.
            hashCode = partial + fieldHash;
            result = hashCode;
        }
        return result;
    }

}
