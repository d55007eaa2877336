package com.alipay.android.phone.mobilesdk.abtest.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.abtest.util.ABTestFileUtil;
import com.alipay.android.phone.mobilesdk.abtest.util.CommonUtil;
import com.alipay.android.phone.mobilesdk.abtest.util.DarwinConstants;
import com.alipay.android.phone.mobilesdk.abtest.util.SpmUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Back-end experiments: the track data ("key:value&key:value", with the experiment version under
 * "expVerId") that an RPC answer carries back, kept per spm key and stored per unique id.
 */
public class BackEndExpInfoManager {
    private static final String TAG = "darwin_BackEndExpInfoManager";

    private volatile Map<String, String> trackInfoMap = new ConcurrentHashMap<String, String>();
    private volatile boolean changed = false;

    public void load(String uniqueId) {
        Map<String, String> loaded = new ConcurrentHashMap<String, String>();
        String json = ABTestFileUtil.getInstance().getString(uniqueId, DarwinConstants.KEY_LOCALSTORE_BACK_EXP_TRACKINFO, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = JSON.parseObject(json);
                for (String spmKey : object.keySet()) {
                    String trackInfo = object.getString(spmKey);
                    if (!TextUtils.isEmpty(trackInfo)) {
                        loaded.put(spmKey, trackInfo);
                    }
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(TAG, "load back exps error", e);
            }
        }
        trackInfoMap = loaded;
        changed = false;
        LoggerFactory.getTraceLogger().info(TAG, "load back exps for spm " + loaded.keySet() + ", uniqueId=" + uniqueId);
    }

    /**
     * Writes only after an update changed something, with the time of the write.
     */
    public void dump(String uniqueId) {
        if (!changed) {
            return;
        }
        ABTestFileUtil fileUtil = ABTestFileUtil.getInstance();
        fileUtil.putString(uniqueId, DarwinConstants.KEY_LOCALSTORE_BACK_EXP_TRACKINFO, JSON.toJSONString(trackInfoMap));
        fileUtil.putString(uniqueId, DarwinConstants.KEY_LOCALSTORE_BACK_EXP_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
        changed = false;
    }

    public String getExtInfo(String spm) {
        String trackInfo = trackInfoMap.get(spm);
        return trackInfo == null ? "" : trackInfo;
    }

    public Set getBackExpsBySpm(String spmKey) {
        Set exps = new HashSet();
        String expVerId = CommonUtil.parseTrackData(trackInfoMap.get(spmKey), DarwinConstants.DARWIN_KEY_EXPVER_ID);
        if (!TextUtils.isEmpty(expVerId)) {
            exps.add(expVerId);
        }
        return exps;
    }

    /**
     * Keeps trackData for the spm key of spmId; empty track data drops what the key had. Returns
     * true when that changed what is kept.
     */
    public boolean update(String spmId, String trackData) {
        String spmKey = SpmUtil.generateSpmKey(spmId);
        if (TextUtils.isEmpty(spmKey)) {
            return false;
        }
        boolean updated;
        if (TextUtils.isEmpty(trackData)) {
            updated = trackInfoMap.remove(spmKey) != null;
        } else {
            updated = !trackData.equals(trackInfoMap.put(spmKey, trackData));
        }
        if (updated) {
            changed = true;
            LoggerFactory.getTraceLogger().info(TAG, "update spmKey=" + spmKey + ", trackData=" + trackData);
        }
        return updated;
    }
}
