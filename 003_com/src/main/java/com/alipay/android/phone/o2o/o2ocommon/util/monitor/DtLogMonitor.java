/*
 * A single enum instance tracks, for each activity, an encoded dtLogMonitor string built from
 * black-list and white-list parameters. onCreate reads the dtLogMonitor intent extra and reloads
 * both parameter lists from the DT_LOG_MONITOR_PARAMS config. It then puts black values in the
 * per-activity store and white values in the store kept through the scheme service. Last, it
 * caches the merged, encoded string under the activity's toString(). onResume records the top
 * activity for getCurrentDtLogMonitor, and onDestroy drops the activity's black data and cached
 * string. The update, delete and clear methods edit black data, rebuild the cache and return the
 * new string.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.monitor;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点数据
 *
 */
public enum DtLogMonitor implements IBlackMonitor {
    INSTANCE;

    private BlackListMonitor mBlackList;
    private WhiteListMonitor mWhiteList;
    private KVMap mDtLogMonitors;
    /**
     * Held weakly so that recording the top activity does not keep it from being collected.
     */
    private WeakReference<Activity> mTopActivity;

    private DtLogMonitor() {
        this.init();
        // class verifier reference, never executed
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Starts from the stored white data and overlays the activity's black data, so a black value
     * wins when both have the same key. getWhiteListData always adds a time entry, so this map is
     * non-empty and an entry is written each call. Empty values such as an unset time are left out
     * by createDtLogMonitor.
     */
    private void cacheDtLogMonitor(Activity activity) {
        KVMap whiteData = this.mWhiteList.getWhiteListData();
        KVMap blackData = this.mBlackList.getBlackListData(activity);
        if (blackData != null && !blackData.isEmpty()) {
            whiteData.putAll(blackData);
        }

        if (!whiteData.isEmpty()) {
            if (mDtLogMonitors == null) {
                mDtLogMonitors = new KVMap();
            }
            mDtLogMonitors.put(activity.toString(), DtLogUtils.createDtLogMonitor(whiteData));
        }
        LoggerFactory.getTraceLogger().debug("AlipayUtils", "cacheDtLogMonitor mDtLogMonitors:" + mDtLogMonitors);
    }

    /**
     * After clearing, the cached string is rebuilt from white data alone.
     */
    @Override
    public final String clearBlackList(Activity activity) {
        this.mBlackList.clearBlackList(activity);
        cacheDtLogMonitor(activity);
        return getDtLogMonitor(activity);
    }

    /**
     * The config must be a JSON object with blacklist and whitelist strings, for example
     * {"blacklist":"[\"src\"]","whitelist":"[\"adid\"]"}. A missing blacklist throws before either
     * list changes. A missing whitelist leaves the black list already updated.
     */
    private void checkDtLogConfig() {
        String serverConfig = GlobalConfigHelper.getConfigValue("DT_LOG_MONITOR_PARAMS");
        LogCatLog.d("DtLogMonitor", "RpcExecutor serverConfig:" + serverConfig);
        if (StringUtils.isEmpty(serverConfig)) {
            return;
        }
        try {
            JSONObject configObj = new JSONObject(serverConfig);
            String blackJsonStr = configObj.getString("blacklist");
            mBlackList.setParamsConfig(blackJsonStr);
            String whiteJsonStr = configObj.getString("whitelist");
            mWhiteList.setParamsConfig(whiteJsonStr);

        } catch (JSONException e) {
            LogCatLog.d("DtLogMonitor", "checkDtLogConfig :" + e.toString());
        }
    }

    @Override
    public final String deleteBlackData(Activity activity, String key) {
        this.mBlackList.deleteBlackData(activity, key);
        cacheDtLogMonitor(activity);
        return getDtLogMonitor(activity);
    }


    private void handleBlackList(Activity activity, KVMap srcMap) {
        this.mBlackList.readBlackList(activity, srcMap);
    }

    private void handleWhiteList(KVMap srcMap) {
        this.mWhiteList.readAndCacheWhiteList(srcMap);
    }

    private void init() {
        mBlackList = new BlackListMonitor();
        mWhiteList = new WhiteListMonitor();
    }

    /**
     * The order matters. The config is loaded first so both lists are current. Black-list handling
     * then strips black keys from tmpMap before the white-list step saves that map, so black
     * values stay out of the stored string. The caller has already checked that the intent and
     * extras exist.
     */
    private void parseDtLog(Activity activity) {
        LoggerFactory.getTraceLogger().debug("AlipayUtils", "parseDtLog activity:" + activity);
        String dtLog = activity.getIntent().getExtras().getString("dtLogMonitor");
        LoggerFactory.getTraceLogger().debug("AlipayUtils", "parseDtLog dtLogMonitor:" + dtLog);
        checkDtLogConfig();
        KVMap tmpMap = DtLogUtils.parseDtLogMonitor(dtLog);
        handleBlackList(activity, tmpMap);
        handleWhiteList(tmpMap);
        cacheDtLogMonitor(activity);
    }

    /**
     * Returns the live list object, so changes to it change the filter.
     */
    public final List<String> getBlackList() {
        if (mBlackList != null) {
            return this.mBlackList.getParamsList();
        }
        return null;
    }

    /**
     * Returns an empty string when no activity was recorded or the recorded one has been
     * collected.
     */
    public final String getCurrentDtLogMonitor() {
        return mTopActivity != null ? getDtLogMonitor(mTopActivity.get()) : "";
    }

    /**
     * Returns an empty string when nothing is cached or the activity is null, but returns null
     * when the cache exists without an entry for this activity.
     */
    public final String getDtLogMonitor(Activity activity) {
        if (mDtLogMonitors == null || activity == null) {
            return "";
        }
        return this.mDtLogMonitors.get(activity.toString());
    }

    public final List<String> getWhiteList() {
        if (mWhiteList != null) {
            return this.mWhiteList.getParamsList();
        }
        return null;
    }

    /**
     * Activities without intent extras are skipped here and become the top activity only through
     * onResume.
     */
    public final void onCreate(Activity activity) {
        if (activity == null || activity.getIntent() == null || activity.getIntent().getExtras() == null) {
            return;
        }
        mTopActivity = new WeakReference<Activity>(activity);
        parseDtLog(activity);
    }

    /**
     * The black data is cleared first, and then the cache entry that this rebuild made is removed,
     * so no entry for the activity remains.
     */
    public final void onDestroy(Activity activity) {
        clearBlackList(activity);
        if (mDtLogMonitors != null) {
            mDtLogMonitors.remove(activity.toString());
        }
    }

    public final void onResume(Activity activity) {
        mTopActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public final String updateBlackData(Activity activity, String key, String value) {
        this.mBlackList.updateBlackData(activity, key, value);
        cacheDtLogMonitor(activity);
        return getDtLogMonitor(activity);
    }
}
