/*
 * Wire message with one repeated field, campInfoList, on tag 1. Equality and the cached hash
 * depend on that list alone.
 */
package com.alipay.promoprod.biz.campaign.rpc.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class CertQueryRpcRequestPB extends Message
{

    public static final List DEFAULT_CAMPINFOLIST = Collections.emptyList();
    public static final int TAG_CAMPINFOLIST = 1;
    public List campInfoList;

    public CertQueryRpcRequestPB()
    {
    }

    public CertQueryRpcRequestPB(CertQueryRpcRequestPB message)
    {
        super();
        if (message != null)
        {
            // Fills the list through the inherited copyOf; a null source leaves campInfoList null.
            campInfoList = copyOf(message.campInfoList);
        }
    }

    @Override
    public final boolean equals(Object message)
    {
        if (message == this)
        {
            return true;
        }
        if (!(message instanceof CertQueryRpcRequestPB))
        {
            return false;
        } else
        {
            return equals(campInfoList, ((CertQueryRpcRequestPB)message).campInfoList);
        }
    }

    public final CertQueryRpcRequestPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        case 1:
            // The tag 1 value is cast to a raw List and passed through the inherited
            // immutableCopyOf; a value that is not a List throws ClassCastException.
            campInfoList = immutableCopyOf((List)obj);
            break;

        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        int j = hashCode;
        if (j == 0)
        {
            int i;
            if (campInfoList != null)
            {
                i = campInfoList.hashCode();
            } else
            {
                // A null list hashes to 1, not 0, so the result is cached. Under the List contract
                // an empty list also hashes to 1, so null and empty share a hash while equals
                // still tells them apart.
                i = 1;
            }
            j = i;
            hashCode = j;
        }
        return j;
    }
}
