/*
 * Holds eighteen optional Integer settings as a Wire message. Six base fields, tg2wap, tg2net,
 * tg3, tg4, twifi and tother, take tags 1 to 6. A _min group takes tags 7 to 12 and a _max group
 * takes tags 13 to 18, each group in the same slot order. fillTagValue stores one field per tag,
 * the copy constructor copies all eighteen, and equals and hashCode walk the fields in tag order.
 * hashCode caches its result in the inherited field, so all fields should be filled before its
 * first call.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

public final class QuickReconnectTimeoutSetting extends Message
{
    /**
     * Every DEFAULT_ constant is 0. Only DEFAULT_TG2NET_MAX gets its value in its declaration; the
     * other seventeen are set in the static block below. Nothing in this class copies the defaults
     * into the fields, so an unset field reads as null, not 0.
     */
    public static final Integer DEFAULT_TG2NET;
    public static final Integer DEFAULT_TG2NET_MAX = Integer.valueOf(0);
    public static final Integer DEFAULT_TG2NET_MIN;
    public static final Integer DEFAULT_TG2WAP;
    public static final Integer DEFAULT_TG2WAP_MAX;
    public static final Integer DEFAULT_TG2WAP_MIN;
    public static final Integer DEFAULT_TG3;
    public static final Integer DEFAULT_TG3_MAX;
    public static final Integer DEFAULT_TG3_MIN;
    public static final Integer DEFAULT_TG4;
    public static final Integer DEFAULT_TG4_MAX;
    public static final Integer DEFAULT_TG4_MIN;
    public static final Integer DEFAULT_TOTHER;
    public static final Integer DEFAULT_TOTHER_MAX;
    public static final Integer DEFAULT_TOTHER_MIN;
    public static final Integer DEFAULT_TWIFI;
    public static final Integer DEFAULT_TWIFI_MAX;
    public static final Integer DEFAULT_TWIFI_MIN;
    /**
     * Tag numbers follow one pattern: a slot's _MIN tag is its base tag plus 6, and its _MAX tag
     * is the base tag plus 12. For example, tg3 is 3, tg3_min is 9 and tg3_max is 15.
     */
    public static final int TAG_TG2NET = 2;
    public static final int TAG_TG2NET_MAX = 14;
    public static final int TAG_TG2NET_MIN = 8;
    public static final int TAG_TG2WAP = 1;
    public static final int TAG_TG2WAP_MAX = 13;
    public static final int TAG_TG2WAP_MIN = 7;
    public static final int TAG_TG3 = 3;
    public static final int TAG_TG3_MAX = 15;
    public static final int TAG_TG3_MIN = 9;
    public static final int TAG_TG4 = 4;
    public static final int TAG_TG4_MAX = 16;
    public static final int TAG_TG4_MIN = 10;
    public static final int TAG_TOTHER = 6;
    public static final int TAG_TOTHER_MAX = 18;
    public static final int TAG_TOTHER_MIN = 12;
    public static final int TAG_TWIFI = 5;
    public static final int TAG_TWIFI_MAX = 17;
    public static final int TAG_TWIFI_MIN = 11;
    public Integer tg2net;
    public Integer tg2net_max;
    public Integer tg2net_min;
    public Integer tg2wap;
    public Integer tg2wap_max;
    public Integer tg2wap_min;
    public Integer tg3;
    public Integer tg3_max;
    public Integer tg3_min;
    public Integer tg4;
    public Integer tg4_max;
    public Integer tg4_min;
    public Integer tother;
    public Integer tother_max;
    public Integer tother_min;
    public Integer twifi;
    public Integer twifi_max;
    public Integer twifi_min;

    static
    {
        DEFAULT_TG2WAP = Integer.valueOf(0);
        DEFAULT_TG2NET = Integer.valueOf(0);
        DEFAULT_TG3 = Integer.valueOf(0);
        DEFAULT_TG4 = Integer.valueOf(0);
        DEFAULT_TWIFI = Integer.valueOf(0);
        DEFAULT_TOTHER = Integer.valueOf(0);
        DEFAULT_TG2WAP_MIN = Integer.valueOf(0);
        DEFAULT_TG2NET_MIN = Integer.valueOf(0);
        DEFAULT_TG3_MIN = Integer.valueOf(0);
        DEFAULT_TG4_MIN = Integer.valueOf(0);
        DEFAULT_TWIFI_MIN = Integer.valueOf(0);
        DEFAULT_TOTHER_MIN = Integer.valueOf(0);
        DEFAULT_TG2WAP_MAX = Integer.valueOf(0);
        DEFAULT_TG3_MAX = Integer.valueOf(0);
        DEFAULT_TG4_MAX = Integer.valueOf(0);
        DEFAULT_TWIFI_MAX = Integer.valueOf(0);
        DEFAULT_TOTHER_MAX = Integer.valueOf(0);
    }

    public QuickReconnectTimeoutSetting()
    {
    }

    /**
     * Copies the fields one by one. Integer objects cannot be mutated, so later reassignments of
     * the source's fields do not reach this copy. A null source yields an all-null message.
     */
    public QuickReconnectTimeoutSetting(QuickReconnectTimeoutSetting setting)
    {
        super();
        if (setting != null)
        {
            this.tg2wap = setting.tg2wap;
            this.tg2net = setting.tg2net;
            this.tg3 = setting.tg3;
            this.tg4 = setting.tg4;
            this.twifi = setting.twifi;
            this.tother = setting.tother;
            this.tg2wap_min = setting.tg2wap_min;
            this.tg2net_min = setting.tg2net_min;
            this.tg3_min = setting.tg3_min;
            this.tg4_min = setting.tg4_min;
            this.twifi_min = setting.twifi_min;
            this.tother_min = setting.tother_min;
            this.tg2wap_max = setting.tg2wap_max;
            this.tg2net_max = setting.tg2net_max;
            this.tg3_max = setting.tg3_max;
            this.tg4_max = setting.tg4_max;
            this.twifi_max = setting.twifi_max;
            this.tother_max = setting.tother_max;
        }
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof QuickReconnectTimeoutSetting))
            return false;
        QuickReconnectTimeoutSetting setting = (QuickReconnectTimeoutSetting)o;
        // Compares the base fields, then the _min fields, then the _max fields, and stops at the
        // first mismatch. The inherited equals(a, b) treats two nulls as equal. Because the class
        // is final, the instanceof test cannot admit a subclass that carries extra state.
        return equals(this.tg2wap, setting.tg2wap) && equals(this.tg2net, setting.tg2net) && equals(this.tg3, setting.tg3) && equals(this.tg4, setting.tg4) && equals(this.twifi, setting.twifi) && equals(this.tother, setting.tother) && equals(this.tg2wap_min, setting.tg2wap_min) && equals(this.tg2net_min, setting.tg2net_min) && equals(this.tg3_min, setting.tg3_min) && equals(this.tg4_min, setting.tg4_min) && equals(this.twifi_min, setting.twifi_min) && equals(this.tother_min, setting.tother_min) && equals(this.tg2wap_max, setting.tg2wap_max) && equals(this.tg2net_max, setting.tg2net_max) && equals(this.tg3_max, setting.tg3_max) && equals(this.tg4_max, setting.tg4_max) && equals(this.twifi_max, setting.twifi_max) && equals(this.tother_max, setting.tother_max);
    }

    /**
     * Dispatches on the literal tag number, so these cases must match the TAG_ constants. Tags
     * below 1 or above 18 fall to default and are dropped. A null value clears the field, and any
     * value that is not an Integer throws ClassCastException. Returns this for chaining.
     */
    public final QuickReconnectTimeoutSetting fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.tg2wap = ((Integer)value);
            break;
        case 2:
            this.tg2net = ((Integer)value);
            break;
        case 3:
            this.tg3 = ((Integer)value);
            break;
        case 4:
            this.tg4 = ((Integer)value);
            break;
        case 5:
            this.twifi = ((Integer)value);
            break;
        case 6:
            this.tother = ((Integer)value);
            break;
        case 7:
            this.tg2wap_min = ((Integer)value);
            break;
        case 8:
            this.tg2net_min = ((Integer)value);
            break;
        case 9:
            this.tg3_min = ((Integer)value);
            break;
        case 10:
            this.tg4_min = ((Integer)value);
            break;
        case 11:
            this.twifi_min = ((Integer)value);
            break;
        case 12:
            this.tother_min = ((Integer)value);
            break;
        case 13:
            this.tg2wap_max = ((Integer)value);
            break;
        case 14:
            this.tg2net_max = ((Integer)value);
            break;
        case 15:
            this.tg3_max = ((Integer)value);
            break;
        case 16:
            this.tg4_max = ((Integer)value);
            break;
        case 17:
            this.twifi_max = ((Integer)value);
            break;
        case 18:
            this.tother_max = ((Integer)value);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // Folds all eighteen fields with multiplier 37 in tag order, letting the int overflow and
        // wrap. For example, if only tother_max is set, to 500, every earlier step stays 0 and the
        // final step gives 0*37+500 = 500. A fold that ends at 0 is never cached and is recomputed
        // each call.
        int result = this.hashCode;
        if (result == 0)
        {
            result = this.tg2wap != null ? this.tg2wap.hashCode() : 0;
            result = result * 37 + (this.tg2net != null ? this.tg2net.hashCode() : 0);
            result = result * 37 + (this.tg3 != null ? this.tg3.hashCode() : 0);
            result = result * 37 + (this.tg4 != null ? this.tg4.hashCode() : 0);
            result = result * 37 + (this.twifi != null ? this.twifi.hashCode() : 0);
            result = result * 37 + (this.tother != null ? this.tother.hashCode() : 0);
            result = result * 37 + (this.tg2wap_min != null ? this.tg2wap_min.hashCode() : 0);
            result = result * 37 + (this.tg2net_min != null ? this.tg2net_min.hashCode() : 0);
            result = result * 37 + (this.tg3_min != null ? this.tg3_min.hashCode() : 0);
            result = result * 37 + (this.tg4_min != null ? this.tg4_min.hashCode() : 0);
            result = result * 37 + (this.twifi_min != null ? this.twifi_min.hashCode() : 0);
            result = result * 37 + (this.tother_min != null ? this.tother_min.hashCode() : 0);
            result = result * 37 + (this.tg2wap_max != null ? this.tg2wap_max.hashCode() : 0);
            result = result * 37 + (this.tg2net_max != null ? this.tg2net_max.hashCode() : 0);
            result = result * 37 + (this.tg3_max != null ? this.tg3_max.hashCode() : 0);
            result = result * 37 + (this.tg4_max != null ? this.tg4_max.hashCode() : 0);
            result = result * 37 + (this.twifi_max != null ? this.twifi_max.hashCode() : 0);
            result = result * 37 + (this.tother_max != null ? this.tother_max.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
