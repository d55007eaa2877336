/*
 * Keeps one process-wide pair of experiment config managers and routes queries, tracking calls and
 * refreshes to them. One manager is keyed by the current user id and the other by the fixed id
 * "non-login". getInstance builds both managers and loads them before it publishes the instance.
 * Each uid-dependent call first runs verifyUidManagerIsWanted, which dumps the old uid manager and
 * loads a new one when the user id has changed. Reads put uid results before did results.
 * fetchExpConfig refreshes one manager only while two remote switches read "true", and
 * fetchExpConfigRegularly calls it once the stored last load time is older than the configured
 * interval.
 */
package com.alipay.android.phone.mobilesdk.abtest.impl;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.abtest.manager.BaseExpConfigManager;
import com.alipay.android.phone.mobilesdk.abtest.manager.DidExpConfigManager;
import com.alipay.android.phone.mobilesdk.abtest.manager.UidExpConfigManager;
import com.alipay.android.phone.mobilesdk.abtest.model.DiversionType;
import com.alipay.android.phone.mobilesdk.abtest.model.RefreshActionType;
import com.alipay.android.phone.mobilesdk.abtest.util.ABTestFileUtil;
import com.alipay.android.phone.mobilesdk.abtest.util.CommonUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ABTestConfigService {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so a thread that sees a
     * non-null value also sees the managers the constructor set and load filled.
     */
    private static volatile ABTestConfigService  instance;

    /**
     * 按uid拉取实验配置的次数
     */
    public static Long                  fetchTime                             = 0L;

    /**
     * uid级别的实验管理manager
     */
    private UidExpConfigManager         uidExpConfigManager;

    /**
     * did级别的实验管理manager
     */
    private DidExpConfigManager         didExpConfigManager;

    /**
     * 日志TAG
     */
    private static String               TAG                                   = "darwin_" + ABTestConfigService.class.getSimpleName();

    /**
     * 实验配置拉取间隔。单位：毫秒。默认2小时
     */
    private long                        refreshInterval                       = 2 * 60 * 60 * 1000;
    
    /**
     * 当前darwin总开关
     */
    private static boolean              isDarwinEnabled                       = true;

    /**
     * The uid manager takes whatever getUserId returns at this moment; if that is empty,
     * verifyUidManagerIsWanted swaps it out later, once a non-empty id differs. The did manager
     * never changes its id.
     */
    private ABTestConfigService() {
        uidExpConfigManager = new UidExpConfigManager();
        uidExpConfigManager.setUniqueId(CommonUtil.getUserId());
        
        didExpConfigManager = new DidExpConfigManager();
        didExpConfigManager.setUniqueId("non-login");
    }

    /**
     * 实例化
     * 
     * @return
     */
    public static ABTestConfigService getInstance() {
        // Double-checked locking: the outer check avoids the monitor once the instance exists, and
        // the inner check stops two racing threads from both building a service.
        if (instance == null) {
            synchronized (ABTestConfigService.class) {
                if (instance == null) {
                    ABTestConfigService service = new ABTestConfigService();
                    // load runs before the field is assigned, so no other thread can get an
                    // unloaded service. A failed load is only logged, and the service is still
                    // published.
                    service.load();
                    instance = service;
                    LoggerFactory.getTraceLogger().info(TAG, "init");
                }
            }
        }
        return instance;
    }
    
    /**
     * Reports whether getInstance has already published the instance, without creating it. The
     * recheck under the class monitor waits for any construction that is still running.
     */
    public static Boolean isInit(){
        if(instance != null){
            return true;
        }else{
            synchronized (ABTestConfigService.class) {
                if (instance == null) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 加载uid和did级别的实验配置
     */
    private void load() {
        // Both loads share one try block, so an exception from the uid load also skips the did
        // load.
        try {
            uidExpConfigManager.load();
            didExpConfigManager.load();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "load error", e);
        }
    }

    /**
     * 校验当前上下文的UID与已缓存的UID是否一致。若不一致则对uidExpConfigManager进行实例化并load。
     * @return true：ok false：有意外情况不一致
     */
    private boolean verifyUidManagerIsWanted() {
        // The lock on this stops two concurrent callers from both rebuilding the uid manager.
        // Callers read the field again after the lock is released.
        synchronized (this) {
            String currentUId = CommonUtil.getUserId();

            // With no user id, callers skip the uid manager and still consult the did manager.
            if (TextUtils.isEmpty(currentUId)) {
                LoggerFactory.getTraceLogger().warn(TAG, "verifyUidManagerIsWanted failed, currentUId empty");
                return false;
            }

            String previousUId = uidExpConfigManager.getUniqueId();
            if (!previousUId.equals(currentUId)) {
                //uid已变化，重新初始化uidExpConfigManager并load
                uidExpConfigManager.dump();
                uidExpConfigManager = new UidExpConfigManager();
                uidExpConfigManager.setUniqueId(currentUId);
                uidExpConfigManager.load();
                LoggerFactory.getTraceLogger().debug(TAG,
                    "verifyUidManagerIsWanted ok, exp expired for uniqueId: " + previousUId + ", reload exps for uniqueId: "
                            + currentUId);
            }
        }

        return true;
    }

    /**
     * 持久化当前活跃的实验配置到磁盘
     */
    public void dump() {
        // As in load, a failure while dumping the uid manager also skips the did dump.
        try {
            uidExpConfigManager.dump();
            didExpConfigManager.dump();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "dump error", e);
        }
    }

    /**
     * 拉取实验spm配置
     * 
     * @param diversionType
     * @param refreshActionType
     */
    public void fetchExpConfig(final DiversionType diversionType, RefreshActionType refreshActionType) {

        BaseExpConfigManager expConfigManager;
        try {
            //仅在didMode或uidMode时尝试
            if (diversionType.equals(DiversionType.BY_DID)) {
                expConfigManager = didExpConfigManager;
            } else if (diversionType.equals(DiversionType.BY_UID) && verifyUidManagerIsWanted()) {
                expConfigManager = uidExpConfigManager;

                fetchTime++;
            } else {
                LoggerFactory.getTraceLogger().warn(TAG, "fetchExpConfig quit");
                return;
            }

            // If getConfigValue throws, the rpc switch stays true. isDarwinEnabled keeps its
            // previous value if the exception comes before its assignment.
            boolean isRemoteConfigForDarwinOk = true;//默认值
            //远程配置开关（默认开）
            try {
                // Only the exact string "true" keeps a switch on; "true" is also the default
                // argument passed for each key.
                isRemoteConfigForDarwinOk = CommonUtil.getConfigValue("android_abtestsdk_rpc_enable_v2", "true").equals("true");
                isDarwinEnabled = CommonUtil.getConfigValue("android_abtestsdk_experiment_enable", "true").equals("true");
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, "loadFrontExps get rpc/exp enable error:", e);
            }

            LoggerFactory.getTraceLogger().info(TAG,
                "loadFrontExps rpc/exp enable=" + isRemoteConfigForDarwinOk + "/" + isDarwinEnabled);

            // update runs only when both switches are on, and it receives the caller's
            // refreshActionType unchanged.
            if (isRemoteConfigForDarwinOk && isDarwinEnabled) {
                expConfigManager.update(refreshActionType);
                LoggerFactory.getTraceLogger().info(TAG, "loadFrontExps frontExp from cloud");
            } else {
                LoggerFactory.getTraceLogger().warn(TAG, "loadFrontExps disabled, stop");
                return;
            }

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "fetchExpConfig error", e);
        }
    }

    /*
     * 按需拉取配置：若距离上次拉取配置已经超过一定时间
     */
    public void fetchExpConfigRegularly(DiversionType diversionType, RefreshActionType refreshActionType){
        //未登录时仅记录日志
        try {
            // Being logged out only adds a log line. The method returns early only if isLogin
            // itself throws.
            if (!CommonUtil.isLogin()) {
            	LoggerFactory.getTraceLogger().info(TAG, "fetchExpConfigRegularly isNotLogin");
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "fetchExpConfigRegularly error", e);
            return;
        }

        //获取配置：拉取间隔
        try {
            // The current interval is passed as the default string, so it stays the same when the
            // key is absent. A non-numeric value throws, is caught, and also leaves the interval
            // as it was.
            refreshInterval = Long.parseLong(CommonUtil.getConfigValue("android_abtestsdk_refresh_interval",refreshInterval + ""));
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "fetchExpConfigRegularly get interval error:", e);
        }

        try {
            LoggerFactory.getTraceLogger().info(TAG,"fetchExpConfigRegularly refreshInterval=" + refreshInterval);

            //校验uid，uid变化时会自动load最新实验
            if (!verifyUidManagerIsWanted()) {
                return;
            }

            //获取上次load的时间
            long lastModifiedTime;

            try {
                // The last load time is stored per uid manager id as a string with the default
                // "0". A stored value that cannot be parsed is also treated as 0.
                lastModifiedTime = Long.parseLong(ABTestFileUtil.getInstance().getString(uidExpConfigManager.getUniqueId(),
                        "last_load_time", "0"));
            } catch (Throwable e) {
                lastModifiedTime = 0;
                LoggerFactory.getTraceLogger().error(TAG, "fetchExpConfigRegularly get KEY_LAST_LOAD_TIME error", e);
            }


            //获取当前时间
            long now = System.currentTimeMillis();
            //计算间隔
            long diff = Math.abs(now - lastModifiedTime);
            // Math.abs makes a clock that moved backwards count as elapsed time. For example, now
            // 10,000,000 and last 2,000,000 give diff 8,000,000, which is above 7,200,000, so a
            // fetch runs.
            LoggerFactory.getTraceLogger().info(TAG, "fetchExpConfigRegularly now(" + now + ") - lastModifiedTime(" + lastModifiedTime + ") = " + diff);

            //超过配置的最大间隔则认为过期，但不包括lastModifiedTime=0的情况
            boolean isFeedExpired = (diff > refreshInterval) && (lastModifiedTime != 0);
            // A lastModifiedTime of 0 never counts as expired, so this path never performs the
            // first fetch for an id.
            if (isFeedExpired) {
                fetchExpConfig(diversionType, refreshActionType);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "fetchExpConfigRegularly error", e);
        }
    }

    /**
     * 获取命中实验所配置的参数
     * 
     * @param appName      应用名
     * @param scenario  场景
     * @return 参数形如 多实验：[a/A, p/P],单实验：[a/A].
     */
    public List getExperimentParams(String appName, String scenario) {
        // Uid params come first, then did params. Duplicates are kept. If the did lookup throws,
        // the uid entries already added are still returned.
        List<String> result = new ArrayList<String>();
        try {
            if (!isDarwinEnabled) {
                LoggerFactory.getTraceLogger().info(TAG, "getExperimentParams darwin off");
                return result;
            }

            // uid实验
            if (verifyUidManagerIsWanted()) {
                result.addAll(uidExpConfigManager.getExperimentParams(appName, scenario));
            }

            // did实验
            result.addAll(didExpConfigManager.getExperimentParams(appName, scenario));

            // 返回uid可用的实验和did可用的实验
            return result;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "getExperimentParams error", e);
        }
        return result;
    }

    /**
     * 获取SPMKey的extInfo
     * 
     * @param spmKey
     * @return
     */
    public String getExtInfo(String spmKey) {
        // The two parts are joined with "|" only when both are non-empty. For example, uid "a" and
        // did "b" give "a|b"; an empty uid part and did "b" give "b"; nothing found gives "".
        StringBuilder resultBuilder = new StringBuilder();
        try {
            if (verifyUidManagerIsWanted()) {
                String uidSPMExtInfo = uidExpConfigManager.getExpInfo(spmKey);
                if (!TextUtils.isEmpty(uidSPMExtInfo)) {
                    resultBuilder.append(uidSPMExtInfo);
                }
            }
            String didSPMExtInfo = didExpConfigManager.getExpInfo(spmKey);
            if (!TextUtils.isEmpty(didSPMExtInfo)) {
                if (resultBuilder.length() > 0) {
                    resultBuilder.append("|");
                }
                resultBuilder.append(didSPMExtInfo);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "getExtInfo error", e);
        }

        return resultBuilder.toString();
    }
    
    /**
     * 获取命中实验信息，返回结果中会过滤掉重复的实验+版本
     * 
     * @param spmKey
     * @return 实验+版本A|实验+版本B
     */
    public String getLogForSpmID(String spmKey) {
    	// The HashSet removes entries found in both managers. For example, uid {"e1","e2"} and did
    	// {"e2"} give two entries. The join order follows HashSet iteration, so it is not fixed.
    	String result = "";
        try {
            if (!isDarwinEnabled) {
                LoggerFactory.getTraceLogger().info(TAG, "getLogForSpmID darwin off");
                return result;
            }

            Set<String> uniqueExps = new HashSet<String>();
            if (verifyUidManagerIsWanted()) {
                uniqueExps.addAll(uidExpConfigManager.getLogForSpmID(spmKey));
            }

            uniqueExps.addAll(didExpConfigManager.getLogForSpmID(spmKey));
            
            if(!uniqueExps.isEmpty()){
            	result = TextUtils.join("|", uniqueExps);
            }
            
            return result;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "getLogForSpmID error", e);
        }
        return result;
    }

    /**
     * 记录实验维度信息
     * 
     * @param spmId
     * @param actionType
     * @param content
     * @param reason
     */
    public void trackDimension(String spmId, String actionType, String content, String reason) {
        // The did manager is tracked even when the uid check fails, but an exception in the uid
        // call skips the did call.
        try {
            if (verifyUidManagerIsWanted()) {
                uidExpConfigManager.trackDimension(spmId, actionType, content, reason);
            }
            didExpConfigManager.trackDimension(spmId, actionType, content, reason);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "trackDimension error", e);
        }
    }

    /**
     * 记录错误的实验信息
     * 
     * @param spmKey
     * @param eventTYpe
     * @param reason
     * @param recordEntry
     */
    public void trackError(String spmKey, String eventTYpe, String reason, String recordEntry) {
        try {
            if (verifyUidManagerIsWanted()) {
                uidExpConfigManager.trackError(spmKey, eventTYpe, reason, recordEntry);
            }
            didExpConfigManager.trackError(spmKey, eventTYpe, reason, recordEntry);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "trackError error", e);
        }
    }

    /**
     * 更新后台实验的commit信息至本地cache
     * 
     * @param spmKey
     * @param sessionId
     * @return
     */
    public boolean updateBackExpsForSpmRpc(String spmKey, String sessionId) {
        // Only the uid manager is updated. The result is false when there is no user id or when
        // the update throws.
        try {
            if (verifyUidManagerIsWanted()) {
                return uidExpConfigManager.updateBackExpsForSpmRpc(spmKey, sessionId);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "updateBackExpsForSpmRpc error", e);
        }
        return false;
    }
}
