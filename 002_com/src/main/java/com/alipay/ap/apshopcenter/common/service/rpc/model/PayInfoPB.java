/*
 * Holds a payment entry point, a display text and a pay link, as a Wire message filled by tag
 * through fillTagValue and compared and hashed over both strings.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

public final class PayInfoPB extends Message
{

    public static final String DEFAULT_TEXT = "";
    public static final String DEFAULT_PAYURL = "";

    public static final int TAG_TEXT = 1;
    public static final int TAG_PAYURL = 2;

    public String text;

    public String payUrl;

    public PayInfoPB()
    {
    }

    public PayInfoPB(PayInfoPB payinfopb)
    {
        super();
        if (payinfopb != null)
        {
            text = payinfopb.text;
            payUrl = payinfopb.payUrl;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj != this)
        {
            if (!(obj instanceof PayInfoPB))
                return false;
            PayInfoPB payinfopb = (PayInfoPB)obj;
            if (!equals(text, payinfopb.text) || !equals(payUrl, payinfopb.payUrl))
                return false;
        }
        return true;
    }

    /**
     * Unknown tags are ignored, a non-String value throws ClassCastException, and the method
     * returns this.
     */
    public final PayInfoPB fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        case 1:
            text = (String)value;
            break;

        case 2:
            payUrl = (String)value;
            break;

        default:
            break;
        }
        return this;
    }

    /**
     * text "a" (hash 97) with payUrl null gives 97*37+0 = 3589, which is stored in the inherited
     * hashCode field. Both fields null give 0, which is recomputed on each call.
     */
    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = text != null ? text.hashCode() : 0;
            result = result * 37 + (payUrl != null ? payUrl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
