/*
 * Holds one power-usage entry: a drain type, an optional uid and an array of power values whose
 * first element is the sort key. It also carries per-resource times, byte counts and a percent,
 * which other code fills in through the public fields. Instances sort by value, largest first, and
 * print their resource counters for logging.
 */
package com.alipay.mobile.logmonitor.analysis.power;

import android.os.BatteryStats;

public class BatterySipper implements Comparable {
    public PowerUsageInfo.DrainType drainType;
    public long usageTime;
    public String label;
    public double[] values;
    public double value;
    public double percent;
    public BatteryStats.Uid uid;
    public double totalPower;
    public long cpuTime;
    public long gpsTime;
    public long wifiRunningTime;
    public long foregroundTime;
    public long cpuFgTime;
    public long wakeLockTime;
    public long tcpBytesReceived;
    public long tcpBytesSent;
    public long wifiScanningTime;
    public double tcpPower;
    public long wifiLockTime;
    public long sensorTime;
    public String packageName;

    /**
     * The values array must hold at least one element, or reading values[0] throws. The array
     * reference is kept as is, so later writes to values[0] change values but not value.
     */
    public BatterySipper(PowerUsageInfo.DrainType drainType, BatteryStats.Uid uid, double[] values) {
        this.values = values;
        this.drainType = drainType;
        this.value = values[0];
        this.uid = uid;
    }

    /**
     * Sorting puts the largest value first. For example, with this.value 2 and other.value 5, diff
     * is 3 and the result is 1, so this entry sorts after the other. A non-BatterySipper argument
     * throws ClassCastException.
     */
    public int compareTo(Object other) {
        BatterySipper bs = (BatterySipper) other;
        double diff = bs.value - value;
        return diff < 0 ? -1 : (diff > 0 ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb
                .append("usageTime:").append(usageTime)
                .append(" cpuTime:").append(cpuTime)
                .append(" gpsTime:").append(gpsTime)
                .append(" wifiRunningTime:").append(wifiRunningTime)
                .append(" cpuFgTime: ").append(cpuFgTime)
                .append(" wakeLockTime:").append(wakeLockTime)
                .append(" tcpBytesReceived:").append(tcpBytesReceived)
                .append(" tcpBytesSent:").append(tcpBytesSent)
                .append(" wifiscanningTime:").append(wifiScanningTime)
                .append(" tcppower:").append(tcpPower)
                .append(" wifilocktime:").append(wifiLockTime)
                .append(" sensorTime:").append(sensorTime)

                .append(" value:").append(value);
        return sb.toString();
    }
}
