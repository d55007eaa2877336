/*
 * Wraps one raw List field, interval, at Wire tag 1. fillTagValue stores the list through
 * immutableCopyOf, and the copy constructor goes through copyOf. equals and hashCode treat the
 * list as a single value, so two messages are equal only when their lists hold equal elements in
 * the same order.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ReconnIntervalSetting extends Message
{
    public static final List DEFAULT_INTERVAL = Collections.emptyList();
    public static final int TAG_INTERVAL = 1;
    public List interval;

    public ReconnIntervalSetting()
    {
    }

    public ReconnIntervalSetting(ReconnIntervalSetting setting)
    {
        super();
        if (setting != null)
            this.interval = copyOf(setting.interval);
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof ReconnIntervalSetting))
            return false;
        return equals(this.interval, ((ReconnIntervalSetting)o).interval);
    }

    public final ReconnIntervalSetting fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            // Goes through Wire's immutableCopyOf rather than storing the caller's list object
            // directly, so interval cannot be modified after it is filled.
            this.interval = immutableCopyOf((List)value);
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
            // A null list hashes to 1, the same as an empty list. Both results are nonzero, so
            // they are cached after the first call; equals still tells a null list from an empty
            // one.
            result = this.interval != null ? this.interval.hashCode() : 1;
            this.hashCode = result;
        }
        return result;
    }
}
