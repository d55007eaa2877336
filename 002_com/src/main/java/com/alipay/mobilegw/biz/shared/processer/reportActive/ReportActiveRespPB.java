/*
 * Carries the reply to an active report as a Wire message with one optional Boolean, success,
 * under tag 1. It is filled by fillTagValue or the copy constructor, and equality and the cached
 * hash cover only that field.
 */
package com.alipay.mobilegw.biz.shared.processer.reportActive;

import com.squareup.wire.Message;

public final class ReportActiveRespPB extends Message
{
    /**
     * Default is true, but the constructor leaves success null, so a reader must treat null as
     * this default.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(true);
    public static final int TAG_SUCCESS = 1;

    public Boolean success;

    public ReportActiveRespPB()
    {
    }

    public ReportActiveRespPB(ReportActiveRespPB message)
    {
        super();
        if (message == null)
            return;
        this.success = message.success;
    }

    @Override
    public final boolean equals(Object object)
    {
        if (object == this)
            return true;
        if (!(object instanceof ReportActiveRespPB))
            return false;
        return equals(this.success, ((ReportActiveRespPB)object).success);
    }

    /**
     * Tag 1 must be a Boolean; any other tag is ignored.
     */
    public final ReportActiveRespPB fillTagValue(int tag, Object fieldValue)
    {
        switch (tag)
        {
        case 1:
            this.success = ((Boolean)fieldValue);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237, so both are cached; a null
            // success gives 0 and is recomputed each call.
            result = this.success != null ? this.success.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }
}
