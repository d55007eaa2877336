package com.alipay.mobile.common.transport.httpdns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.alipay.mobile.common.amnet.api.AmnetEnvHelper;
import com.alipay.mobile.common.utils.LogCatUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The process's cache of domain addresses from the DNS service: kept in memory and in the settings
 * file "httpdns_cache" (one JSON record per domain), so they outlive the process. Observers hear
 * each update; a host whose address failed is dropped until the next update; a change of network
 * empties the memory cache.
 */
public class AlipayHttpDnsClient extends Observable {
    private static final String TAG = "AlipayHttpDnsClient";
    private static final String SP_NAME = "httpdns_cache";

    private static AlipayHttpDnsClient dnsClient;

    private final Map<String, HttpDns.HttpdnsIP> cache = new ConcurrentHashMap<String, HttpDns.HttpdnsIP>();
    private Context context;
    private BroadcastReceiver networkReceiver;

    public static synchronized AlipayHttpDnsClient getDnsClient() {
        if (dnsClient == null) {
            dnsClient = new AlipayHttpDnsClient();
        }
        return dnsClient;
    }

    private Context getContext() {
        return context != null ? context : AmnetEnvHelper.getAppContext();
    }

    /**
     * Takes the addresses of each domain into the cache and the settings file.
     */
    public void updateIp2CacheAndDB(Map<String, HttpDns.HttpdnsIP> dnsInfo) {
        if (dnsInfo == null || dnsInfo.isEmpty()) {
            return;
        }
        cache.putAll(dnsInfo);
        Context ctx = getContext();
        if (ctx != null) {
            SharedPreferences.Editor editor = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
            for (Map.Entry<String, HttpDns.HttpdnsIP> entry : dnsInfo.entrySet()) {
                editor.putString(entry.getKey(), toJson(entry.getValue()));
            }
            editor.apply();
        }
        setChanged();
        notifyObservers(dnsInfo);
    }

    /**
     * The addresses known for host, from memory or the settings file, whether or not they still
     * hold; null when none are known.
     */
    public HttpDns.HttpdnsIP queryLocalIPByHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        HttpDns.HttpdnsIP ip = cache.get(host);
        if (ip != null) {
            return ip;
        }
        Context ctx = getContext();
        if (ctx == null) {
            return null;
        }
        ip = fromJson(ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(host, null));
        if (ip != null) {
            cache.put(host, ip);
        }
        return ip;
    }

    /**
     * The addresses of host that still hold; null when there are none.
     */
    public HttpDns.HttpdnsIP getIpInfoByHost(String host) {
        HttpDns.HttpdnsIP ip = queryLocalIPByHost(host);
        if (ip == null || !ip.isValid(System.currentTimeMillis())) {
            return null;
        }
        return ip;
    }

    /**
     * The address of host failed: it is no longer handed out.
     */
    public void setErrorByHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        LogCatUtil.info(TAG, "setErrorByHost " + host);
        cache.remove(host);
        Context ctx = getContext();
        if (ctx != null) {
            ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().remove(host).apply();
        }
    }

    /**
     * A copy of the addresses held in memory, by host.
     */
    public Map<String, HttpDns.HttpdnsIP> getAllIpInfo() {
        return new HashMap<String, HttpDns.HttpdnsIP>(cache);
    }

    public void addHttpDnsUpdateObserver(Observer observer) {
        addObserver(observer);
    }

    /**
     * Addresses picked for one network may not suit the next: each change of network empties the
     * memory cache (the settings file keeps them).
     */
    public synchronized void registerNetworkListener(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (networkReceiver != null) {
            return;
        }
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                cache.clear();
            }
        };
        this.context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static String toJson(HttpDns.HttpdnsIP ip) {
        try {
            JSONObject json = new JSONObject();
            json.put("ip", ip.getIp());
            json.put("time", ip.getTime());
            json.put("ttl", ip.getTtl());
            JSONArray entries = new JSONArray();
            if (ip.ipEntries != null) {
                for (HttpdnsIPEntry entry : ip.ipEntries) {
                    JSONObject item = new JSONObject();
                    item.put("ip", entry.ip);
                    item.put("port", entry.port);
                    entries.put(item);
                }
            }
            json.put("entries", entries);
            return json.toString();
        } catch (Exception e) {
            LogCatUtil.warn(TAG, "toJson: " + e);
            return null;
        }
    }

    private static HttpDns.HttpdnsIP fromJson(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            HttpDns.HttpdnsIP ip = new HttpDns.HttpdnsIP();
            ip.setIp(json.optString("ip", null));
            ip.setTime(json.optLong("time"));
            ip.setTtl(json.optLong("ttl"));
            JSONArray entries = json.optJSONArray("entries");
            if (entries != null) {
                ip.ipEntries = new HttpdnsIPEntry[entries.length()];
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject item = entries.getJSONObject(i);
                    HttpdnsIPEntry entry = new HttpdnsIPEntry();
                    entry.ip = item.optString("ip", null);
                    entry.port = item.optInt("port");
                    ip.ipEntries[i] = entry;
                }
            }
            return ip;
        } catch (Exception e) {
            LogCatUtil.warn(TAG, "fromJson: " + e);
            return null;
        }
    }
}
