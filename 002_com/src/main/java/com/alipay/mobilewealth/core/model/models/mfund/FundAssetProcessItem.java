/*
 * Wire protobuf message for one step of an asset process, carrying a date, an amount and a status
 * text, all as strings under tags 1 to 3. It can be filled by field writes, by copying another
 * item, or tag by tag through fillTagValue. equals and hashCode cover the same three fields, and
 * the hash is cached in the inherited field.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;

public final class FundAssetProcessItem extends Message
{
    public static final int TAG_AMOUNT = 2;
    public static final int TAG_DATE = 1;
    public static final int TAG_STATUSDESC = 3;
    
    public FundAssetProcessItem()
    {
    }

    /**
     * A null source leaves all three fields null; otherwise the strings are shared with the
     * source.
     */
    public FundAssetProcessItem(FundAssetProcessItem fundAssetProcessItem)
    {
        super();
        if(fundAssetProcessItem != null)
        {
            date = fundAssetProcessItem.date;
            amount = fundAssetProcessItem.amount;
            statusDesc = fundAssetProcessItem.statusDesc;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof FundAssetProcessItem))
            return false;
        FundAssetProcessItem fundAssetProcessItem = (FundAssetProcessItem)obj;
        return equals(date, fundAssetProcessItem.date) && equals(amount, fundAssetProcessItem.amount) && equals(statusDesc, fundAssetProcessItem.statusDesc);
    }

    /**
     * Tags 1 to 3 set date, amount and statusDesc; any other tag is ignored. Returns this so calls
     * chain.
     */
    public final FundAssetProcessItem fillTagValue(int i, Object obj)
    {
        switch(i)
        {
        default:
            break;

        case 1:
            date = (String)obj;
            break;

        case 2:
            amount = (String)obj;
            break;

        case 3:
            statusDesc = (String)obj;
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        int hashcode = hashCode;
        // Recomputes whenever the cached value is 0, including when all three fields are null.
        if(hashcode == 0)
        {
            int hashCode1;
            int hashCode2;
            int i;
            int j;
            if(date != null)
                hashCode1 = date.hashCode();
            else
                hashCode1 = 0;
            // Worked case: date hash 97 with amount and statusDesc null gives 97*37 = 3589, then
            // 37*3589 = 132793 as the result.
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
