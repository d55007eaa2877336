/*
 * Records the exposure-control state of one space object as a Wire message. It holds the behaviour
 * policy, two show counters, flags for whether the user closed or jumped, a last-update time and
 * the current period name. State is set by direct field writes, by copying another instance, or by
 * fillTagValue, which dispatches on the TAG_ constants. equals and the cached hashCode cover all
 * seven fields in tag order, so every field should be set before the message is hashed.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceObjectBehaviorEnumPB;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 位点曝光控制
 */
public final class SpaceObjectBehaviorPbPB extends Message {

    /**
     * The single-type import makes this default and the behavior field use the enums-package
     * SpaceObjectBehaviorEnumPB, which takes precedence over the same-named enum declared in this
     * package. Like the other DEFAULT_ values, it is not written into new instances; unset fields
     * stay null.
     */
    public static final SpaceObjectBehaviorEnumPB DEFAULT_BEHAVIOR = SpaceObjectBehaviorEnumPB.ALWAYS;
    /**
     * showTimes is a Double while hadShowedTimes is an Integer. A value given to fillTagValue for
     * tag 2 must therefore be a Double: passing 3, which boxes to an Integer, throws
     * ClassCastException.
     */
    public static final Double DEFAULT_SHOWTIMES = 0D;
    public static final String DEFAULT_PERIOD = "";
    public static final Boolean DEFAULT_CLOSEDBYUSER = false;
    public static final Boolean DEFAULT_JUMPEDBYUSER = false;
    public static final Long DEFAULT_BEHAVIORUPDATETIME = 0L;
    public static final Integer DEFAULT_HADSHOWEDTIMES = 0;
    public static final int TAG_BEHAVIOR = 1;
    public static final int TAG_SHOWTIMES = 2;
    public static final int TAG_CLOSEDBYUSER = 3;
    public static final int TAG_JUMPEDBYUSER = 4;
    public static final int TAG_BEHAVIORUPDATETIME = 5;
    public static final int TAG_HADSHOWEDTIMES = 6;
    /**
     * period has tag 7 even though DEFAULT_PERIOD sits among the earlier defaults; equals and
     * hashCode handle it last, matching tag order.
     */
    public static final int TAG_PERIOD = 7;
    /**
     * 曝光行为规则
     */
    @ProtoField(tag = 1, type = Datatype.ENUM)
    public SpaceObjectBehaviorEnumPB behavior;
    /**
     * 曝光总共次数
     */
    @ProtoField(tag = 2, type = Datatype.DOUBLE)
    public Double showTimes;
    /**
     * 是否被用户关闭
     */
    @ProtoField(tag = 3, type = Datatype.BOOL)
    public Boolean closedByUser;
    /**
     * 是否被用户点击跳转
     */
    @ProtoField(tag = 4, type = Datatype.BOOL)
    public Boolean jumpedByUser;
    /**
     * 最后一次状态更新时间
     */
    @ProtoField(tag = 5, type = Datatype.INT64)
    public Long behaviorUpdateTime;
    /**
     * 已经产生的曝光次数
     */
    @ProtoField(tag = 6, type = Datatype.INT32)
    public Integer hadShowedTimes;
    /**
     * 当前周期名称
     */
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String period;

    /**
     * Leaves all seven fields null and the hash cache at 0.
     */
    public SpaceObjectBehaviorPbPB() {
    }

    /**
     * Copies all seven field references from the source. The values are an enum, boxed numbers,
     * Booleans and a String, none of which can be changed in place, so later edits to either
     * instance do not affect the other. A null source gives an all-null instance.
     */
    public SpaceObjectBehaviorPbPB(SpaceObjectBehaviorPbPB spaceObjectBehaviorPb) {
        super();
        if (spaceObjectBehaviorPb == null) {
            return;
        }
        this.behavior = spaceObjectBehaviorPb.behavior;
        this.showTimes = spaceObjectBehaviorPb.showTimes;
        this.closedByUser = spaceObjectBehaviorPb.closedByUser;
        this.jumpedByUser = spaceObjectBehaviorPb.jumpedByUser;
        this.behaviorUpdateTime = spaceObjectBehaviorPb.behaviorUpdateTime;
        this.hadShowedTimes = spaceObjectBehaviorPb.hadShowedTimes;
        this.period = spaceObjectBehaviorPb.period;
    }

    /**
     * Sets the field for the given tag and returns this for chaining; an unknown tag falls through
     * the switch and changes nothing. For example, fillTagValue(TAG_CLOSEDBYUSER,
     * true).fillTagValue(TAG_HADSHOWEDTIMES, 2) sets closedByUser to true and hadShowedTimes to 2
     * and leaves the other fields unchanged.
     */
    public final SpaceObjectBehaviorPbPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_BEHAVIOR: {
                this.behavior = (SpaceObjectBehaviorEnumPB) value;
                break;
            }
            case TAG_SHOWTIMES: {
                this.showTimes = (Double) value;
                break;
            }
            case TAG_CLOSEDBYUSER: {
                this.closedByUser = (Boolean) value;
                break;
            }
            case TAG_JUMPEDBYUSER: {
                this.jumpedByUser = (Boolean) value;
                break;
            }
            case TAG_BEHAVIORUPDATETIME: {
                this.behaviorUpdateTime = (Long) value;
                break;
            }
            case TAG_HADSHOWEDTIMES: {
                this.hadShowedTimes = (Integer) value;
                break;
            }
            case TAG_PERIOD: {
                this.period = (String) value;
                break;
            }
        }
        return this;
    }

    /**
     * Equal only when the other object is a SpaceObjectBehaviorPbPB with all seven fields matching
     * under the inherited two-argument equals.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SpaceObjectBehaviorPbPB)) {
            return false;
        }

        SpaceObjectBehaviorPbPB other = (SpaceObjectBehaviorPbPB) o;
        return equals(behavior, other.behavior)
                && equals(showTimes, other.showTimes)
                && equals(closedByUser, other.closedByUser)
                && equals(jumpedByUser, other.jumpedByUser)
                && equals(behaviorUpdateTime, other.behaviorUpdateTime)
                && equals(hadShowedTimes, other.hadShowedTimes)
                && equals(period, other.period);
    }

    /**
     * Folds the seven fields in tag order with multiplier 37 and caches the result in the
     * inherited hashCode field, where 0 counts as not yet computed.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // With every field null each step adds 0, so the result is 0 and is recomputed on
            // every call. With only closedByUser set to true (Boolean hash 1231), the value is 0
            // after showTimes, 1231 after closedByUser, 45547 after jumpedByUser, 1685239 and then
            // 62353843, and after period it wraps to -1987875105.
            hashCode = behavior != null ? behavior.hashCode() : 0;
            // showTimes hashes through Double.hashCode, so 0.0 and -0.0 make different
            // contributions.
            hashCode = hashCode * 37 + (showTimes != null ? showTimes.hashCode() : 0);
            hashCode = hashCode * 37 + (closedByUser != null ? closedByUser.hashCode() : 0);
            hashCode = hashCode * 37 + (jumpedByUser != null ? jumpedByUser.hashCode() : 0);
            hashCode = hashCode * 37 + (behaviorUpdateTime != null ? behaviorUpdateTime.hashCode() : 0);
            hashCode = hashCode * 37 + (hadShowedTimes != null ? hadShowedTimes.hashCode() : 0);
            hashCode = hashCode * 37 + (period != null ? period.hashCode() : 0);
            // Cached only after all seven fields are folded; fields changed later are not
            // reflected.
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
