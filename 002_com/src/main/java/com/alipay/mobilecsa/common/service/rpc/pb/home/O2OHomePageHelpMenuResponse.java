/*
 * Models the reply to a help-menu request as a Wire protobuf message. It holds a result code, a
 * success flag, a description, an uncommented-order count and a help link under tags 1 to 5.
 * fillTagValue stores a decoded value by tag, the copy constructor clones another response, and
 * equals and hashCode cover all five fields in tag order. The hash is cached in the inherited
 * field once it is nonzero.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

public final class O2OHomePageHelpMenuResponse extends Message
{
    public static final String DEFAULT_RESULTCODE = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);

    public static final String DEFAULT_RESULTDESC = "";
    public static final Long DEFAULT_UNCOMMENTORDERNUM = Long.valueOf(0L);
    public static final String DEFAULT_HELPURL = "";
    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_UNCOMMENTORDERNUM = 4;
    public static final int TAG_HELPURL = 5;
    /**
     * Fields start null, so a null success or count means the value is absent; the DEFAULT_ values
     * (false, 0) are not filled in here.
     */
    public String resultCode;
    public Boolean success;
    public String resultDesc;
    public Long unCommentOrderNum;
    public String helpUrl;

    public O2OHomePageHelpMenuResponse()
    {
    }

    /**
     * Shallow copy; a null response leaves all five fields null.
     */
    public O2OHomePageHelpMenuResponse(O2OHomePageHelpMenuResponse response)
    {
        super();
        if (response == null)
            return;
        this.resultCode = response.resultCode;
        this.success = response.success;
        this.resultDesc = response.resultDesc;
        this.unCommentOrderNum = response.unCommentOrderNum;
        this.helpUrl = response.helpUrl;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof O2OHomePageHelpMenuResponse))
            return false;
        O2OHomePageHelpMenuResponse other = (O2OHomePageHelpMenuResponse)o;
        return (equals(this.resultCode, other.resultCode)) && (equals(this.success, other.success)) && (equals(this.resultDesc, other.resultDesc)) && (equals(this.unCommentOrderNum, other.unCommentOrderNum)) && (equals(this.helpUrl, other.helpUrl));
    }

    /**
     * Each case casts to its field's type. Tag 2 needs a Boolean and tag 4 a Long, so an Integer
     * passed for tag 4 throws ClassCastException. Unknown tags are ignored.
     */
    public final O2OHomePageHelpMenuResponse fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        default:
            break;
        case 1:
            this.resultCode = ((String)value);
            break;
        case 2:
            this.success = ((Boolean)value);
            break;
        case 3:
            this.resultDesc = ((String)value);
            break;
        case 4:
            this.unCommentOrderNum = ((Long)value);
            break;
        case 5:
            this.helpUrl = ((String)value);
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            int resultCodeHash = 0;
            if (this.resultCode != null)
                resultCodeHash = this.resultCode.hashCode();
            int afterResultCode = resultCodeHash * 37;
            int successHash = 0;
            if (this.success != null)
                successHash = this.success.hashCode();
            // Boolean.hashCode is 1231 for true and 1237 for false, so a null success, which
            // contributes 0, hashes differently from false.
            int afterSuccess = 37 * (successHash + afterResultCode);
            int resultDescHash = 0;
            if (this.resultDesc != null)
                resultDescHash = this.resultDesc.hashCode();
            int afterResultDesc = 37 * (resultDescHash + afterSuccess);
            int unCommentOrderNumHash = 0;
            if (this.unCommentOrderNum != null)
                unCommentOrderNumHash = this.unCommentOrderNum.hashCode();
            // Long.hashCode folds the high 32 bits into the low ones (value ^ value >>> 32), so a
            // count of 5 contributes 5.
            int afterUnCommentOrderNum = 37 * (unCommentOrderNumHash + afterResultDesc);
            int helpUrlHash = 0;
            if (this.helpUrl != null)
                helpUrlHash = this.helpUrl.hashCode();
            result = afterUnCommentOrderNum + helpUrlHash;
            this.hashCode = result;
        }
        return result;
    }
}
