/*
 * Captures one snapshot of process memory, namely the Dalvik heap allocation plus total, Dalvik,
 * native and other PSS from Debug.MemoryInfo, and derives a health score between 0 and 1 from
 * total PSS. Snapshots can be written to a Parcel and read back, with CREATOR, a
 * MemoryStatsCreator, able to use the two-argument constructor. The static block computes the
 * large-memory limit and the warning threshold once per class load, so both stay fixed for the
 * process.
 */
package com.alipay.android.phone.mobilesdk.apm.memory;

import android.app.ActivityManager;
import android.os.Debug;
import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.android.phone.mobilesdk.apm.util.APMUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.tools.MemoryUtil;
import com.alipay.mobile.monitor.util.MonitorUtils;

public class MemoryStats implements Parcelable {
    public static final Creator CREATOR;
    private static final long LARGE_MEMORY_LIMIT;
    private static final long MEMORY_WARNING_THRESHOLD;
    float healthScore;
    int totalPss;
    long dalvikHeapAlloc;
    int dalvikPss;
    int nativePss;
    int otherPss;

    static {
        // getLargeMemoryClass is in MB, so multiplying by 1024 gives KB; for example 512 becomes
        // 524288.
        LARGE_MEMORY_LIMIT = ((ActivityManager) APMUtil.application.getSystemService("activity")).getLargeMemoryClass() * 1024L;
        // The threshold is the limit minus 163840; for example 524288 - 163840 = 360448.
        MEMORY_WARNING_THRESHOLD = LARGE_MEMORY_LIMIT - 163840L;
        CREATOR =new MemoryStatsCreator();
    }

    /**
     * The byte argument is ignored; this only delegates to the private constructor.
     */
    MemoryStats(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, and any change must keep the
     * two in step. A null parcel leaves every field at zero.
     */
    private MemoryStats(Parcel parcel) {
        if (parcel != null) {
            this.healthScore = parcel.readFloat();
            this.totalPss = parcel.readInt();
            this.dalvikHeapAlloc = parcel.readLong();
            this.dalvikPss = parcel.readInt();
            this.nativePss = parcel.readInt();
            this.otherPss = parcel.readInt();
            LoggerFactory.getTraceLogger().info("MemoryStats", "readFromParcel");
        }
    }

    public static long getLargeMemoryLimit() {
        return LARGE_MEMORY_LIMIT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (parcel != null) {
            parcel.writeFloat(this.healthScore);
            parcel.writeInt(this.totalPss);
            parcel.writeLong(this.dalvikHeapAlloc);
            parcel.writeInt(this.dalvikPss);
            parcel.writeInt(this.nativePss);
            parcel.writeInt(this.otherPss);
            LoggerFactory.getTraceLogger().info("MemoryStats", "writeToParcel");
        }
    }

    @Override
    public String toString() {
        // The output starts with the limit, the fixed offset and the threshold, then lists the
        // snapshot's fields, all joined by commas.
        return MonitorUtils.concatArray(",", Long.valueOf(LARGE_MEMORY_LIMIT), 163840L, Long.valueOf(MEMORY_WARNING_THRESHOLD), Float.valueOf(this.healthScore), Integer.valueOf(this.totalPss), Long.valueOf(this.dalvikHeapAlloc), Integer.valueOf(this.dalvikPss), Integer.valueOf(this.nativePss), Integer.valueOf(this.otherPss));
    }

    /**
     * isDetail is only logged here. If reading memory throws, the remaining fields stay zero, and
     * a totalPss of 0 yields a score of 1.
     */
    public MemoryStats(boolean isDetail) {
        LoggerFactory.getTraceLogger().info("MemoryStats", "MemoryStats isDetail:" + isDetail);
        try {
            this.dalvikHeapAlloc = APMUtil.getDalvikHeapAlloc() / 1024;
            Debug.MemoryInfo processMemoryInfo = MemoryUtil.getMemoryInfo(APMUtil.application, -1, null);
            if (processMemoryInfo != null) {
                this.totalPss = processMemoryInfo.getTotalPss();
                this.dalvikPss = processMemoryInfo.dalvikPss;
                this.nativePss = processMemoryInfo.nativePss;
                this.otherPss = processMemoryInfo.otherPss;
            } else {
                this.totalPss = 0;
                this.dalvikPss = 0;
                this.nativePss = 0;
                this.otherPss = 0;
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("MemoryStats", "MemoryStats", th);
        }
        // Example: with a threshold of 360448, totalPss 344064 gives j = 180224 and a score of
        // 0.5. PSS at or below 160 MB scores 1. When the large memory class is at or under 160 MB
        // the threshold is zero or negative and the score is always 1.
        if (MEMORY_WARNING_THRESHOLD > 0) {
            long j = this.totalPss - 163840L;
            if (j < 0) {
                j = 0;
            }
            if (j > MEMORY_WARNING_THRESHOLD) {
                j = MEMORY_WARNING_THRESHOLD;
            }
            this.healthScore = 1.0f - (((float) j) / ((float) MEMORY_WARNING_THRESHOLD));
        } else {
            this.healthScore = 1.0f;
        }
        LoggerFactory.getTraceLogger().info("MemoryStats", "healthScore:" + this.healthScore + " info:" + toString());
    }

}
