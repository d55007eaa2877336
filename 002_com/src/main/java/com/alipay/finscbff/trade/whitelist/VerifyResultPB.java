/*
 * Carries the outcome of a whitelist verify call as a Wire protobuf message with six public
 * nullable fields: two Boolean flags, success and isVerify, three result strings and an integer
 * show type. fillTagValue sets a field by tag number. equals compares all six fields, and hashCode
 * folds the same six in tag order and caches the result in the inherited hashCode field.
 */
package com.alipay.finscbff.trade.whitelist;

import com.squareup.wire.Message;

public final class VerifyResultPB extends Message
{
    /**
     * The mapping is success 1, isVerify 2, resultCode 3, resultDesc 4, resultView 5 and showType
     * 6, matching the cases in fillTagValue even though the declarations are out of order.
     */
    public static final int TAG_ISVERIFY = 2;
    public static final int TAG_RESULTCODE = 3;
    public static final int TAG_SHOWTYPE = 6;
    public static final int TAG_SUCCESS = 1;
	public static final int TAG_RESULTVIEW = 5;
	public static final int TAG_RESULTDESC = 4;
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final Boolean DEFAULT_ISVERIFY = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Integer DEFAULT_SHOWTYPE = Integer.valueOf(0);
    
    public VerifyResultPB()
    {
    }

    /**
     * Copies all six field references from other; a null other leaves every field null.
     */
    public VerifyResultPB(VerifyResultPB other)
    {
        super();
        if(other != null)
        {
            success = other.success;
            isVerify = other.isVerify;
            resultCode = other.resultCode;
            resultDesc = other.resultDesc;
            resultView = other.resultView;
            showType = other.showType;
        }
    }

	@Override
	public final boolean equals(Object obj)
    {
        if(obj == this)
        {
            return true;
        }
        if(!(obj instanceof VerifyResultPB))
        {
            return false;
        } else
        {
            VerifyResultPB other = (VerifyResultPB)obj;
            // Checks the fields in tag order and returns false at the first one that differs under
            // the inherited two-argument helper.
            return equals(success, other.success)
            		&& equals(isVerify, other.isVerify)
            		&& equals(resultCode, other.resultCode)
            		&& equals(resultDesc, other.resultDesc)
            		&& equals(resultView, other.resultView)
            		&& equals(showType, other.showType);
        }
    }

	/**
	 * Tags 1 and 2 expect a Boolean, tags 3 to 5 a String and tag 6 an Integer. A mismatched type
	 * throws ClassCastException, an unknown tag is ignored, and this is returned either way.
	 */
	public final VerifyResultPB fillTagValue(int i, Object obj)
    {
        switch(i)
        {
        default:
            break;

        case 1: // '\001'
            success = (Boolean)obj;
            break;

        case 2: // '\002'
            isVerify = (Boolean)obj;
            break;

        case 3: // '\003'
            resultCode = (String)obj;
            break;

        case 4: // '\004'
            resultDesc = (String)obj;
            break;

        case 5: // '\005'
            resultView = (String)obj;
            break;

        case 6: // '\006'
            showType = (Integer)obj;
            break;
        }
        return this;
    }

	@Override
	public final int hashCode()
    {
        int i = 0;
        Object obj = null;
        int j = hashCode;
        // returns the cached value when it has already been computed
        int k = j;
        // The hash is computed only while the cached value is 0. A result that is itself 0, as
        // with all fields null, is recomputed on each call.
        if(j == 0)
        {
            // Folds ((((success*37 + isVerify)*37 + resultCode)*37 + resultDesc)*37 +
            // resultView)*37 + showType, with null fields as 0. Only resultView = "a" (hash 97)
            // gives 97*37 = 3589, and only showType = 2 gives 2.
            if(success != null)
                j = success.hashCode();
            else
                j = 0;
            j *= 37;
            if(isVerify != null)
                k = isVerify.hashCode();
            else
                k = 0;
            k = (k + j) * 37;
            if(resultCode != null)
                j = resultCode.hashCode();
            else
                j = 0;
            j = (j + k) * 37;
            if(resultDesc != null)
                k = resultDesc.hashCode();
            else
                k = 0;
            k = (k + j) * 37;
            if(resultView != null)
                j = resultView.hashCode();
            else
                j = 0;
            j = (j + k) * 37;
            if(showType != null)
            	i = showType.hashCode();
            else
                i = 0;
            hashCode = j + i;
            k = hashCode;
        }
        return k;
    }


    public Boolean success;
    public Boolean isVerify;
    public String resultCode;
	public String resultDesc;
	public String resultView;
    public Integer showType;
}
