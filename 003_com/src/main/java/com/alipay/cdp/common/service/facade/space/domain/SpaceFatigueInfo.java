/*
 * Serializable record of fatigue state for a display space: the behavior code and its period, how
 * many times the space may show and has shown, whether the user closed or jumped through it, and a
 * start/end time window.
 */
package com.alipay.cdp.common.service.facade.space.domain;

public class SpaceFatigueInfo implements java.io.Serializable {
    /**
     * Closing policy codes combining a trigger (a click or a number of displays) with a scope
     * (overall, daily, weekly or monthly); this class stores behavior as a plain string and does
     * not check it against them.
     */
    public static final String FCLOSE_AFTER_CLICK = "FCLOSE_AFTER_CLICK";
    public static final String FCLOSE_AFTER_TIMES = "FCLOSE_AFTER_TIMES";
    public static final String FCLOSE_EVERYDAY_CLICK = "FCLOSE_EVERYDAY_CLICK";
    public static final String FCLOSE_EVERYDAY_TIMES = "FCLOSE_EVERYDAY_TIMES";
    public static final String FCLOSE_EVERYMONTH_CLICK = "FCLOSE_EVERYMONTH_CLICK";
    public static final String FCLOSE_EVERYMONTH_TIMES = "FCLOSE_EVERYMONTH_TIMES";
    public static final String FCLOSE_EVERYWEEK_CLICK = "FCLOSE_EVERYWEEK_CLICK";
    public static final String FCLOSE_EVERYWEEK_TIMES = "FCLOSE_EVERYWEEK_TIMES";
    public String behavior;
    public long behaviorUpdateTime;
    public boolean closedByUser;
    public long gmtEnd;
    public long gmtStart;
    public int hadShowedTimes;
    public boolean jumpedByUser;
    public String period;
    /**
     * Kept as a double while hadShowedTimes is an int, so a comparison of the two mixes types.
     */
    public double showTimes = 0.0;

    public SpaceFatigueInfo() {
        this.closedByUser = false;
        this.jumpedByUser = false;
        this.behaviorUpdateTime = 0;
        this.hadShowedTimes = 0;
        this.gmtStart = 0;
        this.gmtEnd = 0;
    }

    @Override
    public String toString() {
        // Wraps string fields in single quotes; SpaceInfo equality strips the behaviorUpdateTime
        // and hadShowedTimes segments of this text, so those two fields do not affect it.
        return "SpaceFatigueInfo{behavior='" + this.behavior + '\'' + ", showTimes=" + this.showTimes + ", closedByUser=" + this.closedByUser + ", jumpedByUser=" + this.jumpedByUser + ", behaviorUpdateTime=" + this.behaviorUpdateTime + ", hadShowedTimes=" + this.hadShowedTimes + ", period='" + this.period + '\'' + ", gmtStart=" + this.gmtStart + ", gmtEnd=" + this.gmtEnd + '}';
    }
}
