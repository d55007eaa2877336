/*
 * Records one item's behavior state as a Wire protobuf message across seven fields: the behavior
 * enum, showTimes as a double, the closedByUser and jumpedByUser flags, behaviorUpdateTime,
 * hadShowedTimes and a period string. Values are filled by tag through fillTagValue and cloned
 * field by field by the copy constructor. All seven fields are compared in equals and hashed in
 * hashCode, with the hash cached in the inherited hashCode field.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceObjectBehaviorEnumPB;
import com.squareup.wire.Message;

public final class SpaceObjectBehaviorPbPB extends Message {

    /**
     * Default value for each field. Neither constructor applies them, so unset fields stay null.
     */
    public static final SpaceObjectBehaviorEnumPB DEFAULT_BEHAVIOR = SpaceObjectBehaviorEnumPB.ALWAYS;
    public static final Double DEFAULT_SHOWTIMES    = Double.valueOf(0.0D);
    public static final Boolean DEFAULT_CLOSEDBYUSER = Boolean.valueOf(false);
    public static final Boolean DEFAULT_JUMPEDBYUSER = Boolean.valueOf(false);
    public static final Long DEFAULT_BEHAVIORUPDATETIME = Long.valueOf(0L);
    public static final Integer DEFAULT_HADSHOWEDTIMES = Integer.valueOf(0);
    public static final String DEFAULT_PERIOD       = "";
    public static final int TAG_BEHAVIOR = 1;
    public static final int TAG_SHOWTIMES = 2;
    public static final int TAG_CLOSEDBYUSER = 3;
    public static final int TAG_JUMPEDBYUSER = 4;
    public static final int TAG_BEHAVIORUPDATETIME = 5;
    public static final int TAG_HADSHOWEDTIMES = 6;
    public static final int TAG_PERIOD = 7;
    public SpaceObjectBehaviorEnumPB behavior;
    public Double showTimes;
    public Boolean closedByUser;
    public Boolean jumpedByUser;
    public Long behaviorUpdateTime;
    public Integer hadShowedTimes;
    public String period;

    /**
     * Assigns all seven fields by reference. Each is an enum, a String or a boxed value, all
     * immutable, so the copy and its source cannot change each other through these fields.
     */
    public SpaceObjectBehaviorPbPB(SpaceObjectBehaviorPbPB other)
    {
        super();
        if(other != null)
        {
            behavior = other.behavior;
            showTimes = other.showTimes;
            closedByUser = other.closedByUser;
            jumpedByUser = other.jumpedByUser;
            behaviorUpdateTime = other.behaviorUpdateTime;
            hadShowedTimes = other.hadShowedTimes;
            period = other.period;
        }
    }

    public SpaceObjectBehaviorPbPB()
    {
    }

    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof SpaceObjectBehaviorPbPB))
        {
            return false;
        } else
        {
            SpaceObjectBehaviorPbPB other = (SpaceObjectBehaviorPbPB)obj;
            return equals(behavior, other.behavior) && equals(showTimes, other.showTimes) && equals(closedByUser, other.closedByUser) && equals(jumpedByUser, other.jumpedByUser) && equals(behaviorUpdateTime, other.behaviorUpdateTime) && equals(hadShowedTimes, other.hadShowedTimes) && equals(period, other.period);
        }
    }

    /**
     * Assigns the field for tag i and returns this. Tags outside 1 to 7 change nothing, and a
     * value of the wrong type for its tag throws ClassCastException.
     */
    public final SpaceObjectBehaviorPbPB fillTagValue(int i, Object obj)
    {
        SpaceObjectBehaviorPbPB message = this;
        switch(i)
        {
        case 1: // '\001'
            message.behavior = (SpaceObjectBehaviorEnumPB)obj;
            break;

        case 2: // '\002'
            message.showTimes = (Double)obj;
            break;

        case 3: // '\003'
            message.closedByUser = (Boolean)obj;
            break;

        case 4: // '\004'
            message.jumpedByUser = (Boolean)obj;
            break;

        case 5: // '\005'
            message.behaviorUpdateTime = (Long)obj;
            break;

        case 6: // '\006'
            message.hadShowedTimes = (Integer)obj;
            break;

        case 7: // '\007'
            message.period = (String)obj;
            break;
        }
        return message;
    }

    /**
     * Hashes the seven fields in order, multiplying the running total by 37 before each next field
     * is added, and counts null fields as 0. The last field, period, is added without a multiply.
     * With only behavior set, to hash h, the result is h times 37 to the sixth power in wrapping
     * int arithmetic. An all-null message hashes to 0, which is never cached, so it is recomputed
     * on every call.
     */
    public final int hashCode()
    {
        int i = hashCode;
        if(i == 0)
        {
            int j;
            if(behavior != null)
                j = behavior.hashCode();
            else
                j = 0;
            j *= 37;
            i = showTimes != null ? showTimes.hashCode() : 0;
            j = (i + j) * 37;
            i = closedByUser != null ? closedByUser.hashCode() : 0;
            j = (i + j) * 37;
            i = jumpedByUser != null ? jumpedByUser.hashCode() : 0;
            j = (i + j) * 37;
            i = behaviorUpdateTime != null ? behaviorUpdateTime.hashCode() : 0;
            j = (i + j) * 37;
            i = hadShowedTimes != null ? hadShowedTimes.hashCode() : 0;
            j = (i + j) * 37;
            j += (i = period != null ? period.hashCode() : 0);
            hashCode = j;
            i = j;
        }
        return i;
    }
}
