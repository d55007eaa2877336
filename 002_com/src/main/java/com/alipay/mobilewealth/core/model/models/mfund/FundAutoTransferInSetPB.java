/*
 * Wire protobuf message for auto transfer-in settings under tags 6 to 10: remaining amount,
 * status, an extra-info MapStringString, a Boolean flag and a tip string. It mirrors
 * FundAutoTransferInSet plus the superTag and superTip fields. Values come through field writes,
 * the copy constructor or fillTagValue. equals and hashCode cover all five fields in declaration
 * order, with the hash cached in the inherited field.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.biz.service.gw.result.mfund.MapStringString;
import com.squareup.wire.Message;

public final class FundAutoTransferInSetPB extends Message
{
    public static final int TAG_EXTRAINFO = 8;
    public static final int TAG_LEFTAMOUNT = 6;
    public static final int TAG_STATUS = 7;
    public static final int TAG_SUPERTAG = 9;
    public static final int TAG_SUPERTIP = 10;
    
    public FundAutoTransferInSetPB()
    {
    }

    /**
     * Shallow copy: the extraInfo map object is shared with the source rather than duplicated.
     */
    public FundAutoTransferInSetPB(FundAutoTransferInSetPB fundautotransferinsetpb)
    {
        super();
        if(fundautotransferinsetpb != null)
        {
            leftAmount = fundautotransferinsetpb.leftAmount;
            status = fundautotransferinsetpb.status;
            extraInfo = fundautotransferinsetpb.extraInfo;
            superTag = fundautotransferinsetpb.superTag;
            superTip = fundautotransferinsetpb.superTip;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof FundAutoTransferInSetPB))
            return false;
        FundAutoTransferInSetPB fundautotransferinsetpb = (FundAutoTransferInSetPB)obj;
        return equals(leftAmount, fundautotransferinsetpb.leftAmount) && equals(status, fundautotransferinsetpb.status) && equals(extraInfo, fundautotransferinsetpb.extraInfo) && equals(superTag, fundautotransferinsetpb.superTag) && equals(superTip, fundautotransferinsetpb.superTip);
    }

    /**
     * Tag 8 expects a MapStringString and tag 9 a Boolean; other types throw ClassCastException,
     * and tags outside 6 to 10 change nothing.
     */
    public final FundAutoTransferInSetPB fillTagValue(int i, Object obj)
    {
        switch(i)
        {
        default:
            break;

        case 6:
            leftAmount = (String)obj;
            break;

        case 7:
            status = (String)obj;
            break;

        case 8:
            extraInfo = (MapStringString)obj;
            break;

        case 9:
            superTag = (Boolean)obj;
            break;

        case 10:
            superTip = (String)obj;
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
            int hashCode3;
            int hashCode4;
            int hashCode5;
            if(leftAmount != null)
                hashCode1 = leftAmount.hashCode();
            else
                hashCode1 = 0;
            i = hashCode1 * 37;
            if(status != null)
                hashCode2 = status.hashCode();
            else
                hashCode2 = 0;
            hashCode3 = 37 * (i + hashCode2);
            if(extraInfo != null)
                hashCode4 = extraInfo.hashCode();
            else
                hashCode4 = 0;
            hashCode5 = 37 * (hashCode3 + hashCode4);
            // Boolean hashes are 1231 for true and 1237 for false, so with only superTag set to
            // true the result is 37*1231 = 45547.
            if(superTag != null)
                hashCode2 = superTag.hashCode();
            else
                hashCode2 = 0;
            hashCode3 = 37 * (hashCode5 + hashCode2);
            if(superTip != null)
                hashcode = superTip.hashCode();
            else
                hashcode = 0;
            hashcode += hashCode3;
            hashCode = hashcode;
        }
        return hashcode;
    }

    public String leftAmount;
    public String status;
    public MapStringString extraInfo;
    public Boolean superTag;
    public String superTip;
    public static final String DEFAULT_LEFTAMOUNT = "";
    public static final String DEFAULT_STATUS = "";
    public static final String DEFAULT_SUPERTIP = "";
    /**
     * Nothing in this class substitutes this default for a null superTag, and equals treats null
     * and false as different values.
     */
    public static final Boolean DEFAULT_SUPERTAG = Boolean.valueOf(false);
}
