/*
 * Describes one clean entry by id, md5 and end time, and combines the three into a string key.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.items;

public class SingleCleanItem {
    public static final int NO_END_TIME = 255;
    public long endTime = -1;
    public String md5;
    public String id;

    /**
     * Joins the fields with '#', so id "a", md5 "b" and the default endTime give "a#b#-1".
     */
    public String key() {
        return id + '#' + md5 + '#' + endTime;
    }

    @Override
    public String toString() {
        return "SingleCleanItem{" +
                "id='" + id + '\'' +
                ", md5='" + md5 + '\'' +
                ", endTime=" + endTime +
                '}';
    }
}
