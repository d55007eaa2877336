/*
 * Wire result message with a success flag (tag 1), an integer resultCode (tag 2) and a resultMsg
 * string (tag 3). Fields are set directly, copied, or filled by tag via fillTagValue. equals and
 * hashCode walk all three fields in tag order, and the hash is cached in the inherited hashCode
 * field.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

public final class IgnoreRecommendResult extends Message
{

    /**
     * DEFAULT_RESULTCODE, like DEFAULT_SUCCESS, is assigned in the static block at the end of the
     * class; neither is applied to new instances, whose fields stay null.
     */
    public static final Integer DEFAULT_RESULTCODE;
    public static final String DEFAULT_RESULTMSG = "";
    public static final Boolean DEFAULT_SUCCESS;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTMSG = 3;
    public static final int TAG_SUCCESS = 1;
    public Integer resultCode;
    public String resultMsg;
    public Boolean success;

    public IgnoreRecommendResult()
    {
    }

    public IgnoreRecommendResult(IgnoreRecommendResult ignoreRecommendResult)
    {
        super();
        if(ignoreRecommendResult != null)
        {
            success = ignoreRecommendResult.success;
            resultCode = ignoreRecommendResult.resultCode;
            resultMsg = ignoreRecommendResult.resultMsg;
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean equal = true;
        if(obj != this)
        {
            if(!(obj instanceof IgnoreRecommendResult))
            {
                equal = false;
            } else
            {
                IgnoreRecommendResult ignorerecommendresult = (IgnoreRecommendResult)obj;
                if(!equals(success, ignorerecommendresult.success) || !equals(resultCode, ignorerecommendresult.resultCode) || !equals(resultMsg, ignorerecommendresult.resultMsg))
                    equal = false;
            }
        }
        return equal;
    }

    public IgnoreRecommendResult fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        case 1:
            // Each value must match its tag's type (Boolean for 1, Integer for 2, String for 3),
            // or the cast throws ClassCastException; other tags are ignored.
            success = (Boolean)value;
            break;
        case 2:
            resultCode = (Integer)value;
            break;
        case 3:
            resultMsg = (String)value;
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
        if(result == 0)
        {
            int partial;
            int fieldHash;
            if(success != null)
                result = success.hashCode();
            else
                result = 0;
            partial = result * 37;
            if(resultCode != null)
                result = resultCode.hashCode();
            else
                result = 0;
            partial = (result + partial) * 37;
            if(resultMsg != null)
                fieldHash = resultMsg.hashCode();
            else
                fieldHash = 0;
            // Boolean.TRUE hashes to 1231, so success true with the other fields null gives 1231 *
            // 37 * 37 = 1685239.
            hashCode = partial + fieldHash;
            result = hashCode;
        }
        return result;
    }

    static 
    {
        // Runs once when the class is initialised, giving the defaults false and 0.
        DEFAULT_SUCCESS = Boolean.valueOf(false);
        DEFAULT_RESULTCODE = Integer.valueOf(0);
    }
}
