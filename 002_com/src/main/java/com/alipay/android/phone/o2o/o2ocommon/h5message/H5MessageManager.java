/*
 * Relays local broadcasts to pages that asked for refresh notices. A single lazily made instance
 * registers a receiver for "NEBULANOTIFY_O2O_H5_NOTIFY" with LocalBroadcastManager when it is
 * first created. It keeps pages in lists keyed by the two register arguments joined together. When
 * a broadcast with action "refreshPage" arrives, each page listed under its appId plus target key
 * gets the parsed bizData through checkPageNeedRefresh.
 */
package com.alipay.android.phone.o2o.o2ocommon.h5message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * h5 message util
 *
 */
public class H5MessageManager {
    private static H5MessageManager instance;
    /**
     * Reads the action, target, appId and bizData extras from each broadcast. bizData is parsed as
     * a JSON object only when it is non-empty; otherwise pages receive null.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            JSONObject jsonObject;
            String stringExtra = intent.getStringExtra("action");
            String stringExtra2 = intent.getStringExtra("target");
            String stringExtra3 = intent.getStringExtra("appId");
            String stringExtra4 = intent.getStringExtra("bizData");
            if (!TextUtils.isEmpty(stringExtra4)) {
                jsonObject = JSON.parseObject(stringExtra4);
            } else {
                jsonObject = null;
            }
            // Other action values are ignored. The key is appId then target joined without a
            // separator, the same form registerH5MessagePage builds, so appId "2001" and target
            // "home" give "2001home".
            if (TextUtils.equals(stringExtra, "refreshPage")) {
                StringBuilder sb = new StringBuilder();
                sb.append(stringExtra3);
                sb.append(stringExtra2);
                // A key with no registered pages yields null, and the broadcast is dropped.
                List list = (List) H5MessageManager.this.pagesByKey.get(sb.toString());
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((IH5MessagePage) it.next()).checkPageNeedRefresh(jsonObject);
                    }
                }
            }
        }
    };
    /**
     * Each list holds a page at most once. A list stays in the map even after its last page is
     * removed.
     */
    HashMap<String, List<IH5MessagePage>> pagesByKey = new HashMap<>();

    private H5MessageManager() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("NEBULANOTIFY_O2O_H5_NOTIFY");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext()).registerReceiver(this.refreshReceiver, intentFilter);
    }

    /**
     * The constructor registers the receiver, so the first call here is what starts listening.
     */
    public static H5MessageManager getInstance() {
        if (instance == null) {
            instance = new H5MessageManager();
        }
        return instance;
    }

    public void registerH5MessagePage(String str, String str2, IH5MessagePage iH5MessagePage) {
        // The first argument is matched against a broadcast's appId and the second against its
        // target. A page is ignored if either argument is empty.
        if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str)) {
            return;
        }
        List<IH5MessagePage> list;
        if (this.pagesByKey.get(str + str2) != null) {
            list = this.pagesByKey.get(str + str2);
        } else {
            list = new ArrayList<>();
            this.pagesByKey.put(str + str2, list);
        }
        // Registering the same page twice under one key keeps a single entry, as judged by equals.
        if (!list.contains(iH5MessagePage)) {
            list.add(iH5MessagePage);
        }
    }

    public void unRegisterH5MessagePage(String str, String str2, IH5MessagePage iH5MessagePage) {
        if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        // Unregistering under an unknown key does nothing, and removing a page absent from the
        // list also does nothing.
        if (this.pagesByKey.containsKey(sb.toString())) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(str);
            sb2.append(str2);
            this.pagesByKey.get(sb2.toString()).remove(iH5MessagePage);
        }
    }
}
