package com.alipay.mobile.monitor.analysis.power;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.Process;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The bytes this app has sent and received since boot, in total and split by Wi-Fi and mobile
 * interfaces, with the time they were read. subtraction turns two readings into the use between
 * them; the reading can be kept in SharedPreferences as the baseline of the next one.
 */
public class TrafficConsumeInfo {
    private static final String TAG = "TrafficConsumeInfo";
    /** getLoadSecondTime() times this is milliseconds. */
    public static final long LOAD_TIME_SCALE = 1000;
    private static final String QTAGUID_STATS = "/proc/net/xt_qtaguid/stats";
    private static final String SP_PREFIX = "TrafficConsumeInfo_";

    private final Context mContext;
    private long loadSecondTime;
    private long totalTxBytes;
    private long totalRxBytes;
    private long wifiTxBytes;
    private long wifiRxBytes;
    private long gprsTxBytes;
    private long gprsRxBytes;

    public TrafficConsumeInfo(Context context) {
        this.mContext = context;
    }

    /**
     * Reads the counters now. With totalOnly, only the totals are read; otherwise the per
     * interface split is read from the kernel's per-uid statistics as well.
     */
    public void load(boolean totalOnly) {
        int uid = Process.myUid();
        loadSecondTime = System.currentTimeMillis() / LOAD_TIME_SCALE;
        totalTxBytes = Math.max(0, TrafficStats.getUidTxBytes(uid));
        totalRxBytes = Math.max(0, TrafficStats.getUidRxBytes(uid));
        wifiTxBytes = wifiRxBytes = gprsTxBytes = gprsRxBytes = 0;
        if (totalOnly) {
            return;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(QTAGUID_STATS));
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                // idx iface acct_tag_hex uid_tag_int cnt_set rx_bytes rx_packets tx_bytes ...
                String[] f = line.split(" ");
                if (f.length < 8 || !String.valueOf(uid).equals(f[3]) || !"0x0".equals(f[2])) {
                    continue;
                }
                long rx = Long.parseLong(f[5]);
                long tx = Long.parseLong(f[7]);
                if (f[1].startsWith("wlan")) {
                    wifiRxBytes += rx;
                    wifiTxBytes += tx;
                } else if (!f[1].startsWith("lo")) {
                    gprsRxBytes += rx;
                    gprsTxBytes += tx;
                }
            }
        } catch (IOException | NumberFormatException e) {
            Log.w(TAG, "per interface traffic not readable", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.w(TAG, e);
                }
            }
        }
    }

    /**
     * Leaves in this reading what was used since the earlier one.
     */
    public void subtraction(TrafficConsumeInfo earlier) {
        loadSecondTime -= earlier.loadSecondTime;
        totalTxBytes -= earlier.totalTxBytes;
        totalRxBytes -= earlier.totalRxBytes;
        wifiTxBytes -= earlier.wifiTxBytes;
        wifiRxBytes -= earlier.wifiRxBytes;
        gprsTxBytes -= earlier.gprsTxBytes;
        gprsRxBytes -= earlier.gprsRxBytes;
    }

    public void readFromSP(SharedPreferences sp) {
        loadSecondTime = sp.getLong(SP_PREFIX + "loadSecondTime", 0);
        totalTxBytes = sp.getLong(SP_PREFIX + "totalTxBytes", 0);
        totalRxBytes = sp.getLong(SP_PREFIX + "totalRxBytes", 0);
        wifiTxBytes = sp.getLong(SP_PREFIX + "wifiTxBytes", 0);
        wifiRxBytes = sp.getLong(SP_PREFIX + "wifiRxBytes", 0);
        gprsTxBytes = sp.getLong(SP_PREFIX + "gprsTxBytes", 0);
        gprsRxBytes = sp.getLong(SP_PREFIX + "gprsRxBytes", 0);
    }

    public void writeToSP(SharedPreferences.Editor editor) {
        editor.putLong(SP_PREFIX + "loadSecondTime", loadSecondTime)
                .putLong(SP_PREFIX + "totalTxBytes", totalTxBytes)
                .putLong(SP_PREFIX + "totalRxBytes", totalRxBytes)
                .putLong(SP_PREFIX + "wifiTxBytes", wifiTxBytes)
                .putLong(SP_PREFIX + "wifiRxBytes", wifiRxBytes)
                .putLong(SP_PREFIX + "gprsTxBytes", gprsTxBytes)
                .putLong(SP_PREFIX + "gprsRxBytes", gprsRxBytes)
                .apply();
    }

    public long getLoadSecondTime() {
        return loadSecondTime;
    }

    public long getTotalTxBytes() {
        return totalTxBytes;
    }

    public long getTotalRxBytes() {
        return totalRxBytes;
    }

    public long getWifiTxBytes() {
        return wifiTxBytes;
    }

    public long getWifiRxBytes() {
        return wifiRxBytes;
    }

    public long getGprsTxBytes() {
        return gprsTxBytes;
    }

    public long getGprsRxBytes() {
        return gprsRxBytes;
    }

    @Override
    public String toString() {
        return "TrafficConsumeInfo[time=" + loadSecondTime + ", total tx/rx=" + totalTxBytes + "/" + totalRxBytes
                + ", wifi tx/rx=" + wifiTxBytes + "/" + wifiRxBytes + ", mobile tx/rx=" + gprsTxBytes + "/"
                + gprsRxBytes + "]";
    }
}
