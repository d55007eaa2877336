/*
 * Carries a single ReconnActions value at Wire tag 1. DEFAULT_ACTION is REINIT, but nothing here
 * assigns it, so a new or unfilled message has a null action. fillTagValue sets the action, and
 * equals and hashCode depend only on that one field.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

public final class ReconnectMessage extends Message
{
    public static final ReconnActions DEFAULT_ACTION = ReconnActions.REINIT;
    public static final int TAG_ACTION = 1;
    public ReconnActions action;

    public ReconnectMessage()
    {
    }

    public ReconnectMessage(ReconnectMessage message)
    {
        super();
        if (message != null)
            this.action = message.action;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof ReconnectMessage))
            return false;
        return equals(this.action, ((ReconnectMessage)o).action);
    }

    public final ReconnectMessage fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.action = ((ReconnActions)value);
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
            // An enum constant's hashCode is identity-based, so the cached value can differ from
            // one run to the next and should not be stored outside the process. A null action
            // gives 0, which is recomputed on each call.
            result = this.action != null ? this.action.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }
}
