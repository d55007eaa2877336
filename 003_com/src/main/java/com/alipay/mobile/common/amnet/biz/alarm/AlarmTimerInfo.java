/*
 * Holds one alarm record (an id, a start time and two interval values) and converts it to and from
 * an underscore-joined text form. The alarm manager keeps this text per id, and the receiver
 * stores it in preferences and uploads it. serialization writes the four fields in a fixed order,
 * and deserialization reads them back in that same order.
 */
package com.alipay.mobile.common.amnet.biz.alarm;

public class AlarmTimerInfo {
    public int alarmId = 0;
    public long startStamp = 0;
    public long realInterval = 0;
    public long interval = 0;

    public AlarmTimerInfo(int alarmId, long startStamp, long realInterval, long interval) {
        this.alarmId = alarmId;
        this.startStamp = startStamp;
        this.realInterval = realInterval;
        this.interval = interval;
    }

    /**
     * Returns null for null input, for any field count other than four, or when a field fails to
     * parse. For example, "7_1000_0_60000" gives alarmId 7, startStamp 1000, realInterval 0 and
     * interval 60000, while "7_1000_0" gives null.
     */
    public static AlarmTimerInfo deserialization(String info) {
        if (info != null) {
            String[] temp = info.split("_");
            if (4 == temp.length) {
                int tAlarmId;
                long tStartStamp;
                long tRealInterval;
                long tInterval;
                try {
                    tAlarmId = Integer.parseInt(temp[0]);
                    tStartStamp = Long.parseLong(temp[1]);
                    tRealInterval = Long.parseLong(temp[2]);
                    tInterval = Long.parseLong(temp[3]);
                } catch (Exception e) {
                    return null;
                }
                return new AlarmTimerInfo(tAlarmId, tStartStamp, tRealInterval, tInterval);
            }
        }
        return null;
    }

    public static String serialization(AlarmTimerInfo alarmTimerInfo) {
        if (alarmTimerInfo == null) {
            return null;
        }
        return alarmTimerInfo.alarmId + "_" + alarmTimerInfo.startStamp + "_" +
                alarmTimerInfo.realInterval + "_" + alarmTimerInfo.interval;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("alarmId=").append(alarmId).append(", ");
        stringBuilder.append("start=").append(startStamp).append(", ");
        stringBuilder.append("realInterval=").append(realInterval).append(", ");
        stringBuilder.append("interval=").append(interval);
        return stringBuilder.toString();
    }
}
