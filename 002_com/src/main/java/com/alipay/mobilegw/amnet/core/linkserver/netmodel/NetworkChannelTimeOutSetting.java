/*
 * Holds one optional NetTimeOutSetting for each of six slots, with Wire tags 1 to 6 in the order
 * g2wap, g2net, g3, g4, wifi, other. Values arrive one tag at a time through fillTagValue or all
 * at once through the copy constructor. equals and hashCode compare and fold the slots in that
 * same tag order. The hash is cached in the inherited hashCode field, so fields should not change
 * after the first hashCode call.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

public final class NetworkChannelTimeOutSetting extends Message
{
    public static final int TAG_G2NET = 2;
    public static final int TAG_G2WAP = 1;
    public static final int TAG_G3 = 3;
    public static final int TAG_G4 = 4;
    public static final int TAG_OTHER = 6;
    public static final int TAG_WIFI = 5;
    public NetTimeOutSetting g2net;
    public NetTimeOutSetting g2wap;
    public NetTimeOutSetting g3;
    public NetTimeOutSetting g4;
    public NetTimeOutSetting other;
    public NetTimeOutSetting wifi;

    public NetworkChannelTimeOutSetting()
    {
    }

    /**
     * Copies references only, so this message and the source point at the same NetTimeOutSetting
     * objects. Passing null gives an empty message.
     */
    public NetworkChannelTimeOutSetting(NetworkChannelTimeOutSetting setting)
    {
        super();
        if (setting != null)
        {
            this.g2wap = setting.g2wap;
            this.g2net = setting.g2net;
            this.g3 = setting.g3;
            this.g4 = setting.g4;
            this.wifi = setting.wifi;
            this.other = setting.other;
        }
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof NetworkChannelTimeOutSetting))
            return false;
        NetworkChannelTimeOutSetting setting = (NetworkChannelTimeOutSetting)o;
        return equals(this.g2wap, setting.g2wap) && equals(this.g2net, setting.g2net) && equals(this.g3, setting.g3) && equals(this.g4, setting.g4) && equals(this.wifi, setting.wifi) && equals(this.other, setting.other);
    }

    /**
     * The case numbers must stay in step with the TAG_ constants above. An unknown tag is silently
     * dropped, a null value clears the slot, and a non-NetTimeOutSetting value fails with
     * ClassCastException. Returns this for chaining.
     */
    public final NetworkChannelTimeOutSetting fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.g2wap = ((NetTimeOutSetting)value);
            break;
        case 2:
            this.g2net = ((NetTimeOutSetting)value);
            break;
        case 3:
            this.g3 = ((NetTimeOutSetting)value);
            break;
        case 4:
            this.g4 = ((NetTimeOutSetting)value);
            break;
        case 5:
            this.wifi = ((NetTimeOutSetting)value);
            break;
        case 6:
            this.other = ((NetTimeOutSetting)value);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // Each step multiplies by 37 and adds the next slot's hash, or 0 for a null slot. A result
        // of 0 is never cached, so it is recomputed on each call.
        int result = this.hashCode;
        if (result == 0)
        {
            result = this.g2wap != null ? this.g2wap.hashCode() : 0;
            result = result * 37 + (this.g2net != null ? this.g2net.hashCode() : 0);
            result = result * 37 + (this.g3 != null ? this.g3.hashCode() : 0);
            result = result * 37 + (this.g4 != null ? this.g4.hashCode() : 0);
            result = result * 37 + (this.wifi != null ? this.wifi.hashCode() : 0);
            result = result * 37 + (this.other != null ? this.other.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
