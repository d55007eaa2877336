/*
 * Carries three optional Integer settings, duration, loop and conn_alive_time, at Wire tags 1 to
 * 3. The default constants 15, 10 and 1000 are never written into the fields here, so unset fields
 * stay null. fillTagValue sets fields by tag, equals compares the three fields in tag order, and
 * hashCode caches a base-37 fold of them.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

public final class NetworkFlashSetting extends Message
{
    public static final Integer DEFAULT_CONN_ALIVE_TIME = Integer.valueOf(1000);
    public static final Integer DEFAULT_DURATION = Integer.valueOf(15);
    public static final Integer DEFAULT_LOOP = Integer.valueOf(10);
    public static final int TAG_CONN_ALIVE_TIME = 3;
    public static final int TAG_DURATION = 1;
    public static final int TAG_LOOP = 2;
    public Integer conn_alive_time;
    public Integer duration;
    public Integer loop;

    public NetworkFlashSetting()
    {
    }

    public NetworkFlashSetting(NetworkFlashSetting setting)
    {
        super();
        if (setting != null)
        {
            this.duration = setting.duration;
            this.loop = setting.loop;
            this.conn_alive_time = setting.conn_alive_time;
        }
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof NetworkFlashSetting))
            return false;
        NetworkFlashSetting setting = (NetworkFlashSetting)o;
        return equals(this.duration, setting.duration) && equals(this.loop, setting.loop) && equals(this.conn_alive_time, setting.conn_alive_time);
    }

    /**
     * Tags other than 1 to 3 are ignored, and a value that is not an Integer throws
     * ClassCastException.
     */
    public final NetworkFlashSetting fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.duration = ((Integer)value);
            break;
        case 2:
            this.loop = ((Integer)value);
            break;
        case 3:
            this.conn_alive_time = ((Integer)value);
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
            // An Integer's hash is its own value. For example, with duration 15, loop 10 and
            // conn_alive_time 1000 the fold is 15, then 15*37+10 = 565, then 565*37+1000 = 21905,
            // and that result is cached.
            result = this.duration != null ? this.duration.hashCode() : 0;
            result = result * 37 + (this.loop != null ? this.loop.hashCode() : 0);
            result = result * 37 + (this.conn_alive_time != null ? this.conn_alive_time.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
