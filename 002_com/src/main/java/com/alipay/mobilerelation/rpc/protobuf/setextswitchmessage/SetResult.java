/*
 * Wire Message carrying an RPC outcome: a success flag at tag 1, a result code at tag 2 and a
 * description at tag 3. Instances start empty and are filled through fillTagValue or copied from
 * another one. equals and hashCode cover all three fields, and the hash is cached in the inherited
 * hashCode field after its first nonzero result.
 */
package com.alipay.mobilerelation.rpc.protobuf.setextswitchmessage;

import com.squareup.wire.Message;

public final class SetResult extends Message
{

    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final Integer DEFAULT_RESULTCODE = 100;
    public static final String DEFAULT_RESULTDESC = "";
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 1;

    public Boolean success;

    public Integer resultCode;

    public String resultDesc;

    public SetResult()
    {
    }

    public SetResult(SetResult Result)
    {
        super();
        if (Result != null)
        {
            this.success = Result.success;
            this.resultCode = Result.resultCode;
            this.resultDesc = Result.resultDesc;
        }
    }

    public final boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof SetResult))
            return false;
        SetResult localResultVO = (SetResult)obj;
        return (
                equals(this.success, localResultVO.success)) &&
                (equals(this.resultCode, localResultVO.resultCode)) &&
                (equals(this.resultDesc, localResultVO.resultDesc)
                );
    }

    /**
     * Tag 1 expects a Boolean, tag 2 an Integer and tag 3 a String. A value of the wrong type
     * throws ClassCastException, and any other tag is ignored.
     */
    public final SetResult fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
            case 1:
                this.success = ((Boolean)value);
                break;
            case 2:
                this.resultCode = ((Integer)value);
                break;
            case 3:
                this.resultDesc = ((String)value);
        }

        return this;
    }

    public final int hashCode()
    {
        // Computes (success*37+resultCode)*37+resultDesc, counting a null field as 0. For example,
        // false, 100 and null give 1237*37=45769, then (45769+100)*37=1697153, plus 0.
        int i = this.hashCode;
        if (i != 0)
            return i;
        if (this.success != null)
            i = this.success.hashCode();
        else
            i = 0;
        int j = i * 37;
        if (this.resultCode != null)
            i = this.resultCode.hashCode();
        else
            i = 0;
        int k = (i + j) * 37;
        if (this.resultDesc != null)
            i = this.resultDesc.hashCode();
        else
            i = 0;
        this.hashCode = (i + k);
        return this.hashCode;
    }
}
