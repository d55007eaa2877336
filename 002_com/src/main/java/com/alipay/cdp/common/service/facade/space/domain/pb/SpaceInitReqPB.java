/*
 * A Wire protobuf request message that carries a single string map, extInfo, under tag 1. Its copy
 * constructor, equals, fillTagValue and hashCode all reduce to that one field.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.squareup.wire.Message;

public final class SpaceInitReqPB extends Message {

    public static final int TAG_EXTINFO = 1;
    public MapStringString extInfo;

    public SpaceInitReqPB(SpaceInitReqPB other)
    {
        super();
        if(other != null)
            extInfo = other.extInfo;
    }

    public SpaceInitReqPB()
    {
    }

    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof SpaceInitReqPB))
            return false;
        else
            return equals(extInfo, ((SpaceInitReqPB)obj).extInfo);
    }

    /**
     * Any tag other than 1 is ignored, and the message comes back unchanged.
     */
    public final SpaceInitReqPB fillTagValue(int i, Object obj)
    {
        SpaceInitReqPB message = this;
        switch(i)
        {
        case 1: // '\001'
            message.extInfo = (MapStringString)obj;
            break;
        }
        return message;
    }

    /**
     * The hash is extInfo's hash, or 0 when it is null. A 0 result never counts as cached, so it
     * is recomputed on each call.
     */
    public final int hashCode()
    {
        int i = hashCode;
        if(i == 0)
        {
            int j;
            if(extInfo != null)
                j = extInfo.hashCode();
            else
                j = 0;
            i = j;
            hashCode = j;
        }
        return i;
    }
}
