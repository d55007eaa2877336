/*
 * Holds one optional IntelligentHBSetting for each of six slots, keyed by Wire tags 1 to 6 in the
 * order g2wap, g2net, g3, g4, wifi, other. fillTagValue sets one slot per call, and the copy
 * constructor duplicates all six references. equals and hashCode walk the slots in tag order.
 * hashCode caches its result in the inherited hashCode field, so every slot should be set before
 * hashCode is first called.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

public final class NetworkChannelIntelligentHBSetting extends Message
{
    public static final int TAG_G2NET = 2;
    public static final int TAG_G2WAP = 1;
    public static final int TAG_G3 = 3;
    public static final int TAG_G4 = 4;
    public static final int TAG_OTHER = 6;
    public static final int TAG_WIFI = 5;
    public IntelligentHBSetting g2net;
    public IntelligentHBSetting g2wap;
    public IntelligentHBSetting g3;
    public IntelligentHBSetting g4;
    public IntelligentHBSetting other;
    public IntelligentHBSetting wifi;

    public NetworkChannelIntelligentHBSetting()
    {
    }

    /**
     * Shallow copy: the nested IntelligentHBSetting objects are shared with the source, not
     * cloned, so a change made inside one of them shows through both messages. A null source
     * leaves every slot null.
     */
    public NetworkChannelIntelligentHBSetting(NetworkChannelIntelligentHBSetting setting)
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
        if (!(o instanceof NetworkChannelIntelligentHBSetting))
            return false;
        NetworkChannelIntelligentHBSetting setting = (NetworkChannelIntelligentHBSetting)o;
        return equals(this.g2wap, setting.g2wap) && equals(this.g2net, setting.g2net) && equals(this.g3, setting.g3) && equals(this.g4, setting.g4) && equals(this.wifi, setting.wifi) && equals(this.other, setting.other);
    }

    /**
     * Picks the slot by the raw tag number, which matches the TAG_ constants; for example, tag 5
     * sets wifi. Tags outside 1 to 6 are ignored, a null value clears the slot, and a value of
     * another type throws ClassCastException. Returns this so calls can be chained.
     */
    public final NetworkChannelIntelligentHBSetting fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.g2wap = ((IntelligentHBSetting)value);
            break;
        case 2:
            this.g2net = ((IntelligentHBSetting)value);
            break;
        case 3:
            this.g3 = ((IntelligentHBSetting)value);
            break;
        case 4:
            this.g4 = ((IntelligentHBSetting)value);
            break;
        case 5:
            this.wifi = ((IntelligentHBSetting)value);
            break;
        case 6:
            this.other = ((IntelligentHBSetting)value);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // Zero in the cached field means not yet computed. A message whose slots are all null
        // hashes to 0, so its hash is recomputed on every call, which costs little.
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
