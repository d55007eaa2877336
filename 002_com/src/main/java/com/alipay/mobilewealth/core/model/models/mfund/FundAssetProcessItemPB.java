/*
 * Wire protobuf message with the same date, amount and status strings as FundAssetProcessItem, but
 * under tags 6 to 8; FundAssetManageInfoPB nests it for its finished and to-do steps. Fill it
 * directly, by copy, or per tag via fillTagValue. equals and hashCode use all three fields, and
 * the hash is cached once nonzero.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;

public final class FundAssetProcessItemPB extends Message
{
    public static final int TAG_AMOUNT = 7;
    public static final int TAG_DATE = 6;
    public static final int TAG_STATUSDESC = 8;
    
    public FundAssetProcessItemPB()
    {
    }

    public FundAssetProcessItemPB(FundAssetProcessItemPB info)
    {
        super();
        if(info != null)
        {
            date = info.date;
            amount = info.amount;
            statusDesc = info.statusDesc;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof FundAssetProcessItemPB))
            return false;
        FundAssetProcessItemPB info = (FundAssetProcessItemPB)obj;
        return equals(date, info.date) && equals(amount, info.amount) && equals(statusDesc, info.statusDesc);
    }

    /**
     * Tag 6 sets date, 7 sets amount and 8 sets statusDesc; other tags are silently dropped, and a
     * non-String value throws ClassCastException.
     */
    public final FundAssetProcessItemPB fillTagValue(int i, Object obj)
    {
        switch(i)
        {
        default:
            break;

        case 6:
            date = (String)obj;
            break;

        case 7:
            amount = (String)obj;
            break;

        case 8:
            statusDesc = (String)obj;
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        int hashcode = hashCode;
        if(hashcode == 0)
        {
            int hashCode1;
            int i;
            int hashCode2;
            int j;
            if(date != null)
                hashCode1 = date.hashCode();
            else
                hashCode1 = 0;
            // Base-37 combination with null counted as 0. amount hash a alone gives 37*a, while
            // statusDesc alone yields its own hash unchanged.
            i = hashCode1 * 37;
            if(amount != null)
                hashCode2 = amount.hashCode();
            else
                hashCode2 = 0;
            j = 37 * (i + hashCode2);
            if(statusDesc != null)
                hashcode = statusDesc.hashCode();
            else
                hashcode = 0;
            hashcode += j;
            hashCode = hashcode;
        }
        return hashcode;
    }

    public String date;
    public String amount;
    public String statusDesc;
    public static final String DEFAULT_DATE = "";
    public static final String DEFAULT_AMOUNT = "";
    public static final String DEFAULT_STATUSDESC = "";
}
