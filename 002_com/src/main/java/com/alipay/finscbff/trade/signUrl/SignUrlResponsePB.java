/*
 * Holds the response of a sign-URL call as a Wire protobuf message with six public nullable
 * fields: a success flag, a result code, a description, a view, an integer show type and a target
 * URL. Fields are set directly or through fillTagValue, which routes a value by its tag number.
 * equals and hashCode both cover all six fields, so two responses with the same values compare
 * equal and hash alike. The hash is cached in the inherited hashCode field after first use.
 */
package com.alipay.finscbff.trade.signUrl;

import com.squareup.wire.Message;

public final class SignUrlResponsePB extends Message
{

    /**
     * Tag numbers follow the mapping in fillTagValue, from success as 1 through gotoUrl as 6, even
     * though they are declared here out of that order.
     */
    public static final int TAG_GOTOURL = 6;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_SUCCESS = 1;
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Integer DEFAULT_SHOWTYPE = Integer.valueOf(0);
    public static final String DEFAULT_GOTOURL = "";

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
        {
            return true;
        }
        if(!(obj instanceof SignUrlResponsePB))
        {
            return false;
        } else
        {
            SignUrlResponsePB other = (SignUrlResponsePB)obj;
            // Compares every field through the inherited two-argument equals helper and stops at
            // the first mismatch. The instanceof check above has already rejected null and any
            // other type.
            return equals(success, other.success) && equals(resultCode, other.resultCode) && equals(resultDesc, other.resultDesc) && equals(resultView, other.resultView) && equals(showType, other.showType) && equals(gotoUrl, other.gotoUrl);
        }
    }

    /**
     * Stores obj in the field whose TAG_ constant equals i and returns this, so calls can be
     * chained. An unknown tag leaves the message unchanged, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    public final SignUrlResponsePB fillTagValue(int i, Object obj)
    {
        switch(i)
        {
        default:
            break;

        case 1: // '\001'
            success = (Boolean)obj;
            break;

        case 2: // '\002'
            resultCode = (String)obj;
            break;

        case 3: // '\003'
            resultDesc = (String)obj;
            break;

        case 4: // '\004'
            resultView = (String)obj;
            break;

        case 5: // '\005'
            showType = (Integer)obj;
            break;

        case 6: // '\006'
            gotoUrl = (String)obj;
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        int i = 0;
        Object obj = null;
        int i1 = hashCode;
        // returns the cached value when it has already been computed
        int j = i1;
        // Zero means no hash has been computed yet. A message whose hash really is zero, such as
        // one with every field null, recomputes it on each call.
        if(i1 == 0)
        {
            int k;
            int l;
            if(success != null)
                k = success.hashCode();
            else
                k = 0;
            // Builds ((((success*37 + resultCode)*37 + resultDesc)*37 + resultView)*37 +
            // showType)*37 + gotoUrl, with a null field counting as 0. For example, setting only
            // showType = 1 gives (1 + 0)*37 + 0 = 37.
            l = k * 37;
            if(resultCode != null)
                i1 = resultCode.hashCode();
            else
                i1 = 0;
            j = (i1 + l) * 37;
            if(resultDesc != null)
                i1 = resultDesc.hashCode();
            else
                i1 = 0;
            j = (i1 + j) * 37;
            if(resultView != null)
                i1 = resultView.hashCode();
            else
                i1 = 0;
            j = (i1 + j) * 37;
            if(showType != null)
                i1 = showType.hashCode();
            else
                i1 = 0;
            i1 = (i1 + j) * 37;
            j = i;
            if(gotoUrl != null)
                j = gotoUrl.hashCode();
            hashCode = i1 + j;
            j = hashCode;
        }
        return j;
    }

    public SignUrlResponsePB()
    {
    }

    /**
     * Copies the six field references from other. A null other yields a message with every field
     * null.
     */
    public SignUrlResponsePB(SignUrlResponsePB other)
    {
        super();
        if(other != null)
        {
            success = other.success;
            resultCode = other.resultCode;
            resultDesc = other.resultDesc;
            resultView = other.resultView;
            showType = other.showType;
            gotoUrl = other.gotoUrl;
        }
    }

    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    public String gotoUrl;
}
