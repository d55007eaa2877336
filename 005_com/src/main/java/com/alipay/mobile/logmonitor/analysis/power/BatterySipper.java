/*
 * Holds one power consumer's usage breakdown as public fields that are filled in after
 * construction: drain type, battery-stats uid, CPU, GPS, wake-lock, Wi-Fi, sensor and TCP figures.
 * The value field, taken from the first power entry, is the sort key, and sorting a list of these
 * puts the largest value first.
 */
package com.alipay.mobile.logmonitor.analysis.power;

import android.os.BatteryStats;

public class BatterySipper implements Comparable<Object> {
    public double energy;
    public BatteryStats.Uid uid;
    public long cpuTime;
    public long cpuForegroundTime;
    public double percent;
    public double tcpPower;
    public String name;
    public String label;
    public long gpsTime;
    public long wakeLockTime;
    public long wifiRunningTime;
    public long usageTime;
    public long wifiScanningTime;
    public double value;
    public double[] powerValues;
    public PowerUsageInfo.DrainType drainType;
    public long tcpBytesReceived;
    public long tcpBytesSent;
    public long wifiLockTime;
    public long sensorTime;

   /**
    * values must be non-null and hold at least one entry, since index 0 is read at once; the array
    * reference itself is stored.
    */
   public BatterySipper(PowerUsageInfo.DrainType drainType, BatteryStats.Uid uid, double[] values) {
       this.powerValues = values;
       this.drainType = drainType;
       // value is captured once here, so later changes to powerValues[0] do not update it.
       value = powerValues[0];
       this.uid = uid;
   }

    /**
     * Orders by descending value. With this.value 2.0 and the other 5.0, the difference 3.0 is
     * positive, so this sorts after the other. A NaN difference returns 0, and a non-BatterySipper
     * argument throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        double diff = ((BatterySipper) o).value - value;
        if (diff < 0) return -1;
        if (diff > 0) return 1;
        return 0;
    }

    /**
     * Prints the time, traffic, tcpPower and value fields only; name, label, percent, energy,
     * drainType and uid are left out.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("usageTime:");
        builder.append(usageTime);
        builder.append(" cpuTime:");
        builder.append(cpuTime);
        builder.append(" cpuFgTime: ");
        builder.append(cpuForegroundTime);
        builder.append(" gpsTime:");
        builder.append(gpsTime);
        builder.append(" wifiRunningTime:");
        builder.append(wifiRunningTime);
        builder.append(" wifiscanningTime:");
        builder.append(wifiScanningTime);
        builder.append(" wakeLockTime:");
        builder.append(wakeLockTime);
        builder.append(" wifilocktime:");
        builder.append(wifiLockTime);
        builder.append(" sensorTime:");
        builder.append(sensorTime);
        builder.append(" tcppower:");
        builder.append(tcpPower);
        builder.append(" tcpBytesReceived:");
        builder.append(tcpBytesReceived);
        builder.append(" tcpBytesSent:");
        builder.append(tcpBytesSent);
        builder.append(" value:");
        builder.append(value);
        return builder.toString();
    }

}
