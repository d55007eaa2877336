/*
 * Holds one user fatigue record for a space. It stores a behavior code taken from the FCLOSE_
 * constants, the limit in showTimes, whether the user closed or jumped, and how many shows have
 * happened so far. SpaceInfo keeps a list of these records and compares them through this toString
 * text.
 */
package com.alipay.cdp.common.service.facade.space.domain;

public class SpaceFatigueInfo implements java.io.Serializable {

    /**
     * 日点击疲劳
     */
    public final static String FCLOSE_EVERYDAY_CLICK     = "FCLOSE_EVERYDAY_CLICK";

    /**
     * 日曝光疲劳
     */
    public final static String FCLOSE_EVERYDAY_TIMES     = "FCLOSE_EVERYDAY_TIMES";

    /**
     * 周点击疲劳
     */
    public final static String FCLOSE_EVERYWEEK_CLICK    = "FCLOSE_EVERYWEEK_CLICK";

    /**
     * 周曝光疲劳
     */
    public final static String FCLOSE_EVERYWEEK_TIMES    = "FCLOSE_EVERYWEEK_TIMES";

    /**
     * 月点击疲劳
     */
    public final static String FCLOSE_EVERYMONTH_CLICK   = "FCLOSE_EVERYMONTH_CLICK";

    /**
     * Each constant's value is its own name, so behavior can be matched against it as plain text.
     */
    public final static String FCLOSE_EVERYMONTH_TIMES   = "FCLOSE_EVERYMONTH_TIMES";

    /**
     * 累计点击疲劳
     */
    public final static String FCLOSE_AFTER_CLICK         = "FCLOSE_AFTER_CLICK";

    /**
     * 累计曝光疲劳
     */
    public final static String FCLOSE_AFTER_TIMES        = "FCLOSE_AFTER_TIMES";

    /**
     * @see FCLOSE_EVERYDAY_CLICK，FCLOSE_EVERYDAY_TIMES
     *      ......
     */
    public String                behavior;

    /**
     * 配置的次数，最大曝光次数
     */
    public double                showTimes               = 0;

    /**
     * 对应行为是否被用户点击了，关闭过
     */
    public boolean               closedByUser            = false;

    /**
     * 对应行为是否被用户点击了，跳转过
     */
    public boolean               jumpedByUser            = false;

    /**
     * 对应行为 上一次改变behavior 的时间点
     */
    public long                  behaviorUpdateTime      = 0;

    /**
     * 当前行为的曝光次数
     */
    public int                   hadShowedTimes          = 0;

    /**
     * These fields are plain data: gmtStart and gmtEnd default to 0 and period defaults to null.
     * All three are printed by toString, so they take part in SpaceInfo equality.
     */
    public String                period;
    public long                  gmtStart                = 0;
    public long                  gmtEnd                  = 0;

    @Override
    public String toString() {
        // Keep the labels behaviorUpdateTime= and hadShowedTimes= exactly as they are. SpaceInfo
        // equality strips their digits by matching these labels, and any other value printed here
        // still counts.
        return "SpaceFatigueInfo{" +
            "behavior='" + behavior + '\'' +
            ", showTimes=" + showTimes +
            ", closedByUser=" + closedByUser +
            ", jumpedByUser=" + jumpedByUser +
            ", behaviorUpdateTime=" + behaviorUpdateTime +
            ", hadShowedTimes=" + hadShowedTimes +
            ", period='" + period + '\'' +
            ", gmtStart=" + gmtStart +
            ", gmtEnd=" + gmtEnd +
            '}';
    }

}
