/*
 * Models a Wire protobuf request with no fields, so any two instances are equal, the hash is
 * always 0, and both the copy constructor and fillTagValue leave the instance unchanged.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class GetConsultBizChannelReqPB extends Message
{
    public GetConsultBizChannelReqPB()
    {
    }

    public GetConsultBizChannelReqPB(GetConsultBizChannelReqPB builder)
    {
        super();
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean isEqual = true;

        if (other == this)
        {
            return isEqual;
        }

        if (!(other instanceof GetConsultBizChannelReqPB))
        {
            isEqual = false;
        }

        return isEqual;
    }

    public final GetConsultBizChannelReqPB fillTagValue(int tag, Object value)
    {
        return this;
    }

    @Override
    public final int hashCode()
    {
        return 0;
    }

}
