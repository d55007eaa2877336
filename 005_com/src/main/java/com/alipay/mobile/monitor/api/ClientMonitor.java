package com.alipay.mobile.monitor.api;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.analysis.power.TrafficConsumeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Watches the client's network traffic: adds up the bytes sent and received per host, reads the
 * app's traffic counters, and refuses traffic to the addresses the traffic degrade config names
 * (config "trafic_degrade_cfg": a comma-separated list; an address containing one of its
 * entries is refused).
 */
public class ClientMonitor {

    private static final String TAG = "ClientMonitor";
    private static volatile ClientMonitor instance;

    private final Context context;
    private final Map<String, long[]> traficByHost = new ConcurrentHashMap<String, long[]>();
    private volatile List<String> degradedUrls = new ArrayList<String>();

    private ClientMonitor(Context context) {
        this.context = context;
    }

    public static synchronized ClientMonitor createInstance(Context context) {
        if (instance == null) {
            instance = new ClientMonitor(context);
        }
        return instance;
    }

    public static ClientMonitor getInstance() {
        if (instance == null) {
            return createInstance(LoggerFactory.getLogContext().getApplicationContext());
        }
        return instance;
    }

    public void updateTraficDegradeCfg(String traficDegradeCfg) {
        List<String> urls = new ArrayList<String>();
        if (!TextUtils.isEmpty(traficDegradeCfg)) {
            for (String entry : traficDegradeCfg.split(",")) {
                if (entry.trim().length() > 0) {
                    urls.add(entry.trim());
                }
            }
        }
        degradedUrls = urls;
    }

    public boolean isTraficConsumeAccept(String url) {
        if (url == null) {
            return true;
        }
        for (String degraded : degradedUrls) {
            if (url.contains(degraded)) {
                LoggerFactory.getTraceLogger().info(TAG, "trafic refused: " + url);
                return false;
            }
        }
        return true;
    }

    public void noteTraficConsume(String url, long sendSize, long receiveSize) {
        noteTraficConsume(url, url, sendSize, receiveSize);
    }

    /**
     * A size below 0 (unknown) counts as 0.
     */
    public void noteTraficConsume(String host, String url, long sendSize, long receiveSize) {
        if (host == null) {
            return;
        }
        long[] sum = traficByHost.get(host);
        if (sum == null) {
            sum = new long[2];
            traficByHost.put(host, sum);
        }
        synchronized (sum) {
            sum[0] += Math.max(0, sendSize);
            sum[1] += Math.max(0, receiveSize);
        }
        LoggerFactory.getTraceLogger().debug(TAG, "trafic " + url + " sent " + sendSize + " received " + receiveSize);
    }

    /**
     * The app's traffic counters read now, split by Wi-Fi and mobile.
     */
    public TrafficConsumeInfo loadTrafficConsumeInfo() {
        TrafficConsumeInfo info = new TrafficConsumeInfo(context);
        info.load(false);
        return info;
    }
}
