/*
 * Holds a four-field Wire protobuf response of strings: result status, memo, marketing and
 * appendage under tags 1 to 4. Instances are filled field by field with fillTagValue or copied
 * from another instance. equals compares all four fields. hashCode folds them in tag order with
 * multiplier 37 and caches the result in the inherited hashCode field.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class GetCampaignRespPB extends Message
{
    public static final String DEFAULT_APPENDAGE = "";
    public static final String DEFAULT_MARKETING = "";
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    /**
     * The constants are sorted by name, not number. fillTagValue, equals and hashCode all follow
     * tag order: resultStatus, memo, marketing, appendage.
     */
    public static final int TAG_APPENDAGE = 4;
    public static final int TAG_MARKETING = 3;
    public static final int TAG_MEMO = 2;
    public static final int TAG_RESULTSTATUS = 1;
    public String resultStatus;
    public String memo;
    public String marketing;
    public String appendage;

    public GetCampaignRespPB()
    {
    }

    public GetCampaignRespPB(GetCampaignRespPB builder)
    {
        super();

        // With a null source the new instance keeps every field null.
        if (builder == null)
        {
            return;
        }

        resultStatus = builder.resultStatus;
        memo = builder.memo;
        marketing = builder.marketing;
        appendage = builder.appendage;
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean isEqual = true;

        if (other == this)
        {
            return isEqual;
        }

        if (!(other instanceof GetCampaignRespPB))
        {
            isEqual = false;
        }
        else
        {
            GetCampaignRespPB that = (GetCampaignRespPB) other;

            if ((!equals(resultStatus, that.resultStatus)) || (!equals(memo, that.memo)) || (!equals(marketing, that.marketing)) || (!equals(appendage, that.appendage)))
            {
                isEqual = false;
            }
        }

        return isEqual;
    }

    public final GetCampaignRespPB fillTagValue(int tag, Object value)
    {
        // Unknown tags fall through with no effect. A non-String value throws ClassCastException
        // at the cast.
        switch (tag)
        {
            case 1:
                resultStatus = ((String) value);

                break;
            case 2:
                memo = ((String) value);

                break;
            case 3:
                marketing = ((String) value);

                break;
            case 4:
                appendage = ((String) value);

                break;
        }

        return this;
    }

    @Override
    public final int hashCode()
    {
        Object unusedRef = null;
        int i = hashCode;

        // Zero marks an uncomputed hash, so an all-null message, whose hash is 0, is rehashed on
        // every call.
        if (i == 0)
        {
            i = 0;

            int j;

            if (resultStatus != null)
            {
                j = resultStatus.hashCode();
            }
            else
            {
                j = 0;
            }

            // Each earlier field is multiplied by 37 once more for every later field, so
            // resultStatus ends up scaled by 37 cubed and appendage is added unscaled. Int
            // overflow wraps silently.
            i = j * 37;

            if (memo != null)
            {
                j = memo.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (marketing != null)
            {
                j = marketing.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (appendage != null)
            {
                j = appendage.hashCode();
            }
            else
            {
                j = 0;
            }

            i += j;
            hashCode = i;
        }

        return i;
    }

}
