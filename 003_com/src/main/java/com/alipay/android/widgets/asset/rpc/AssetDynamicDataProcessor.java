/*
 * Keeps one shared instance that fetches the wealth home's dynamic data over RPC, merges it with
 * the user's cached copy, stores the result and reports it to one listener. A request starts in
 * loadHomeInfo, which may throttle it, then goes through refreshBgRpc into an RpcRunner built in
 * initRpcRunner. WealthHomeQueryRunnable performs the call and AssetRpcSubscriber routes the
 * outcome back to onRpcSuccess or onRpcFinish, which lead to updateWealthHomeInfoFromNet and
 * updateWealthHomeInfo. Cached data takes a separate path: loadCacheHomeInfo reads the memory map,
 * or uses CacheLoadTask and CacheResultTask to load from disk. The fields mSource, mAction,
 * rpcIsRunning, isLoginRpc and wealthHomeInfoMap are shared across these steps.
 */
package com.alipay.android.widgets.asset.rpc;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.widgets.asset.listener.WealthInfoUpdateListener;
import com.alipay.android.widgets.asset.utils.AssetCacheHelper;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobilewealth.biz.service.gw.api.home.pb.WealthHomePBManager;
import com.alipay.mobilewealth.biz.service.gw.model.home.WealthHomeModuleInfoV99PB;
import com.alipay.mobilewealth.biz.service.gw.request.home.WealthInfoDynamicReqPB;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeDynamicV99ResultPB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 请求主站接口获取用户利息信息、营销信息、红点展示信息并更新首页
 */
public class AssetDynamicDataProcessor {

    private static final String TAG = "AssetDynamicDataProcessor";
    /**
     * SOURCE_* values end up as the request's source in getRpcRequestInfo, while ACTION_* values
     * are only compared in loadHomeInfo and passed back to the listener.
     */
    public static final String SOURCE_HOME = "HOME";
    public static final String SOURCE_LOGON = "LOGON";
    public static final String SOURCE_PERSONAL = "AHOME";
    public static final String ACTION_PERSONAL = "personal";
    public static final String ACTION_LOGON = "login";
    public static final String ACTION_RETURN = "return";
    public static final String ACTION_PULLREFRESH = "pullrefresh";
    public static final String ACTION_RESUME = "resume";
    /**
     * onRpcSuccess picks one of these from the result code (1012 gives IGNORE_RED, 1014 gives
     * IGNORE_WEALTHINFO) to tell updateWealthHomeInfoFromNet which part of the cached data to
     * keep.
     */
    public static final String IGNORE_RED = "ignore_need_red";
    public static final String IGNORE_WEALTHINFO = "ignore_need_gmt";
    /**
     * Package-visible so the task classes can reach it; it holds a single listener, and when it is
     * null most paths skip notifying.
     */
    WealthInfoUpdateListener wealthInfoUpdateListener;
    /**
     * Created lazily in getInstance under the class lock.
     */
    private static AssetDynamicDataProcessor instance = null;
    private MicroApplicationContext microApplicationContext;
    /**
     * Null until WealthHomeQueryRunnable creates the RPC proxy on its first execute, after which
     * that proxy is reused.
     */
    WealthHomePBManager wealthHomePBManager;
    private RpcRunner assetRpcRunner;
    /**
     * Bound to the main looper, so CacheResultTask and RpcBusyTask posted here run on the UI
     * thread whatever thread posts them.
     */
    Handler mHandler;
    /**
     * Overwritten by every refreshBgRpc call, even one rejected as busy, so onRpcSuccess and
     * onRpcFinish read the latest caller's source and action rather than the running request's.
     */
    String mSource;
    String mAction;
    /**
     * Milliseconds; only resume-triggered queries update it.
     */
    private long lastQueryTime;
    /**
     * Seconds (loadHomeInfo multiplies by 1000); defaults to 10 and can be replaced by the
     * WEALTHHOME_REQUEST_INTERVAL config.
     */
    private double queryInterval;
    /**
     * While true, refreshBgRpc starts new requests even though one is running; cleared when a
     * non-LOGON request starts, or in onRpcFinish when the latest source is LOGON.
     */
    private boolean isLoginRpc = false;
    /**
     * Results keyed by user id from the network path, or by the caller's cacheKey from the cache
     * path.
     */
    Map<String, WealthHomeDynamicV99ResultPB> wealthHomeInfoMap = new ConcurrentHashMap<>();
    /**
     * Set when refreshBgRpc starts a request and cleared at the end of onRpcFinish.
     */
    private boolean rpcIsRunning = false;

    private AssetDynamicDataProcessor() {
        // Uses the main looper explicitly, so the singleton can be created on any thread.
        mHandler = new Handler(Looper.getMainLooper());
        lastQueryTime = 0;
        queryInterval = 10;
        microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        initRpcRunner();
        // A config value such as "2.5" becomes a 2500 ms resume interval; an unparseable value is
        // logged and the default of 10 stays.
        ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
        if (null != configService) {
            String interval = configService.getConfig("WEALTHHOME_REQUEST_INTERVAL");
            if (!TextUtils.isEmpty(interval)) {
                try {
                    queryInterval = Double.parseDouble(interval);
                } catch (Exception e) {
                    AssetLogger.logWarn(TAG, "Exception occurs in AssetDynamicDataProcessor");
                }
            }
        } else {
            AssetLogger.logError("BIZ_WEALTHHOME", "CONFIG_INTERVAL_NULL");
        }
    }

    /**
     * The constructor, with its RPC runner setup and config read, runs once, on the first call.
     */
    public static AssetDynamicDataProcessor getInstance() {
        synchronized (AssetDynamicDataProcessor.class) {
            if (instance == null) {
                instance = new AssetDynamicDataProcessor();
            }
            return instance;
        }
    }

    /**
     * Builds the request from mSource and the user's disk cache; e.g. mSource "LOGON" with nothing
     * cached sends source "" and lastMd5 "", while an empty mSource sends "HOME".
     */
    private WealthInfoDynamicReqPB getRpcRequestInfo() {
        WealthInfoDynamicReqPB param = new WealthInfoDynamicReqPB();
        String userId = "";
        WealthHomeDynamicV99ResultPB cache = null;
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
        if (userInfo != null) {
            userId = userInfo.getUserId();
        }
        // With no logged-in user id the cache is not read, so lastMd5 goes out empty.
        if (!TextUtils.isEmpty(userId)) {
            cache = AssetCacheHelper.getInstance().loadHomeData(userId);
        }
        if (!TextUtils.isEmpty(mSource)) {
            if ("LOGON".equals(mSource) && cache == null) {
                param.source = "";
            } else {
                param.source = mSource;
            }
        } else {
            param.source = SOURCE_HOME;
        }
        param.lastMd5 = (cache != null ? cache.nowMd5 : "");
        return param;
    }

    /**
     * Wires the runner so that WealthHomeQueryRunnable performs the call and AssetRpcSubscriber
     * returns its outcome to this class; LoadingMode.SILENT is set as the loading mode.
     */
    private void initRpcRunner() {
        AssetRpcSubscriber assetRpcSubscriber = new AssetRpcSubscriber(this, microApplicationContext);
        WealthHomeQueryRunnable wealthHomeQueryRunnable = new WealthHomeQueryRunnable(this);

        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.SILENT;
        config.contentMode = "content_exist";
        config.exceptionMode = "exception_no_overflow";

        assetRpcRunner = new RpcRunner(config, wealthHomeQueryRunnable, assetRpcSubscriber);
    }

    /**
     * Runs the disk read on the NORMAL executor; the result comes back later through mHandler by
     * way of CacheResultTask.
     */
    private void loadCacheTask(String cacheKey, boolean notifyTag) {
        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new CacheLoadTask(this, cacheKey, notifyTag));
    }

    /**
     * Mutates and returns the RPC result; a null result is returned as is, and a missing cache
     * becomes an empty module list, which leaves the RPC modules untouched.
     */
    private WealthHomeDynamicV99ResultPB mergeWealthHomeDynamicResultWithCache(WealthHomeDynamicV99ResultPB wealthHomeDynamicResult, WealthHomeDynamicV99ResultPB cacheResult) {
        if (null == wealthHomeDynamicResult) {
            return wealthHomeDynamicResult;
        }

        if (cacheResult == null) {
            cacheResult = new WealthHomeDynamicV99ResultPB();
            cacheResult.moduleInfos = new ArrayList<>();
        }

        wealthHomeDynamicResult.moduleInfos = mergeWealthHomeModuleInfoList(wealthHomeDynamicResult.moduleInfos, cacheResult.moduleInfos);
        return wealthHomeDynamicResult;

    }

    /**
     * Indexes cached modules by widgetId, with later duplicates replacing earlier ones, then
     * copies appId, hidden, assetAmount, secondaryInfo and jumpUrl from the cache into each RPC
     * module flagged useCache. For example, RPC module "a" with useCache and cached "a" with
     * amount X ends up with X. If either list is null or empty, the RPC list is returned
     * unchanged.
     */
    private List<WealthHomeModuleInfoV99PB> mergeWealthHomeModuleInfoList(List<WealthHomeModuleInfoV99PB> mRpcModuleList, List<WealthHomeModuleInfoV99PB> mCacheModuleList) {
        if (null == mCacheModuleList || mCacheModuleList.isEmpty() || null == mRpcModuleList || mRpcModuleList.isEmpty()) {
            return mRpcModuleList;
        }
        Map<String, WealthHomeModuleInfoV99PB> cacheModuleInfoMap = new HashMap<>();
        for (WealthHomeModuleInfoV99PB moduleInfo : mCacheModuleList) {
            // Cached modules without a widgetId cannot be matched, so they are skipped.
            if (null != moduleInfo && !TextUtils.isEmpty(moduleInfo.widgetId)) {
                cacheModuleInfoMap.put(moduleInfo.widgetId, moduleInfo);
            }
        }
        for (WealthHomeModuleInfoV99PB rpcModuleInfo : mRpcModuleList) {
            if (null != rpcModuleInfo && rpcModuleInfo.useCache && cacheModuleInfoMap.containsKey(rpcModuleInfo.widgetId) && null != cacheModuleInfoMap.get(rpcModuleInfo.widgetId)) {
                WealthHomeModuleInfoV99PB cacheModuleInfo = cacheModuleInfoMap.get(rpcModuleInfo.widgetId);
                rpcModuleInfo.appId = cacheModuleInfo.appId;
                rpcModuleInfo.hidden = cacheModuleInfo.hidden;
                rpcModuleInfo.assetAmount = cacheModuleInfo.assetAmount;
                rpcModuleInfo.secondaryInfo = cacheModuleInfo.secondaryInfo;
                rpcModuleInfo.jumpUrl = cacheModuleInfo.jumpUrl;
            }
        }
        return mRpcModuleList;
    }

    /**
     * Reached from the subscriber on failure or exception and at the end of onRpcSuccess. It
     * clears the login flag only when the latest source is LOGON, and clears rpcIsRunning last so
     * a new request can start.
     */
    final void onRpcFinish() {
        AssetLogger.logDebug(TAG, "onRpcFinish");
        if (SOURCE_LOGON.equals(mSource)) {
            isLoginRpc = false;
        }
        if (wealthInfoUpdateListener != null) {
            wealthInfoUpdateListener.onAction(mAction);
        }
        rpcIsRunning = false;
    }

    final void onRpcSuccess(WealthHomeDynamicV99ResultPB wealthHomeDynamicResult) {
        AssetLogger.logDebug(TAG, "onRpcSuccess, wealthHomeDynamicResult: " + " resultCode=" + wealthHomeDynamicResult.resultCode + " success=" + wealthHomeDynamicResult.success + " markInfos=" + wealthHomeDynamicResult.markInfos);

        // Only codes 100, 1012 and 1014 update the data; any other code goes straight to
        // onRpcFinish.
        if ("100".equals(wealthHomeDynamicResult.resultCode) || "1014".equals(wealthHomeDynamicResult.resultCode) || "1012".equals(wealthHomeDynamicResult.resultCode)) {
            String ignoreType = "";
            if ("1012".equals(wealthHomeDynamicResult.resultCode)) {
                ignoreType = IGNORE_RED;
            } else if ("1014".equals(wealthHomeDynamicResult.resultCode)) {
                ignoreType = IGNORE_WEALTHINFO;
            }
            AssetLogger.logDebug(TAG, "reddotusecache:" + wealthHomeDynamicResult.redDotUseCache);
            updateWealthHomeInfoFromNet(wealthHomeDynamicResult, ignoreType, true);
            // The comparison ignores case, so "ahome" also triggers the local broadcast, which is
            // sent after the data has been updated.
            if (SOURCE_PERSONAL.equalsIgnoreCase(mSource)) {
                AssetLogger.logDebug(TAG, "send broadcasttttttttttttttt");
                Intent finish = new Intent("com.alipay.android.phone.wealth.home.rpcfinish");
                LocalBroadcastManager.getInstance(microApplicationContext.getApplicationContext()).sendBroadcast(finish);
            }
        }
        // Runs for every result code so that rpcIsRunning is always reset after a success
        // callback.
        onRpcFinish();
    }

    /**
     * 刷新作普rpc请求
     */
    private void refreshBgRpc(String source, String action) {
        AssetLogger.logDebug(TAG, "执行首页Rpc请求：refreshRpc" + source);
        // Set before the request is built because getRpcRequestInfo reads mSource.
        this.mSource = source;
        this.mAction = action;
        // Starts a request when none is running or when the running one came from LOGON. E.g.
        // while a LOGON request runs, a HOME call starts a second request and clears isLoginRpc,
        // so a third call is rejected.
        if (!rpcIsRunning || isLoginRpc) {
            rpcIsRunning = true;
            assetRpcRunner.start(getRpcRequestInfo());
            // Assigned after start, so a LOGON call marks itself and any other source clears the
            // flag.
            isLoginRpc = SOURCE_LOGON.equals(source);
        } else {
            AssetLogger.logDebug(TAG, "RPC正在执行: " + "rpcIsRunning = " + rpcIsRunning + " isLoginRpc = " + isLoginRpc);
            mHandler.post(new RpcBusyTask(this));
        }
    }

    /**
     * Looks up the user's data in memory first, then on disk. IGNORE_RED keeps a copy of the
     * cached modules, or null if nothing is cached. IGNORE_WEALTHINFO copies status and md5 fields
     * onto the cached object and uses that object. Any other value merges the modules. Without a
     * user id the result passes through unchanged, and every path ends by storing the result and
     * notifying the listener.
     */
    private void updateWealthHomeInfoFromNet(WealthHomeDynamicV99ResultPB wealthHomeDynamicResult, String ignoreType, boolean updateNotify) {
        AssetLogger.logDebug(TAG, "updateWealthHomeInfoFromNet");
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(microApplicationContext);

        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            WealthHomeDynamicV99ResultPB cacheResult = wealthHomeInfoMap.get(userInfo.getUserId());
            if (cacheResult == null) {
                cacheResult = AssetCacheHelper.getInstance().loadHomeData(userInfo.getUserId());
            }

            if (TextUtils.equals(ignoreType, IGNORE_RED)) {
                if (cacheResult != null) {
                    wealthHomeDynamicResult.moduleInfos = new ArrayList<WealthHomeModuleInfoV99PB>();
                    if (cacheResult.moduleInfos != null) {
                        wealthHomeDynamicResult.moduleInfos.addAll(cacheResult.moduleInfos);
                    }

                } else {
                    wealthHomeDynamicResult.moduleInfos = null;
                }
            } else if (TextUtils.equals(ignoreType, IGNORE_WEALTHINFO)) {
                if (cacheResult != null) {
                    cacheResult.gmtModified = wealthHomeDynamicResult.gmtModified;
                    cacheResult.nowMd5 = wealthHomeDynamicResult.nowMd5;
                    cacheResult.redDotUseCache = wealthHomeDynamicResult.redDotUseCache;
                    cacheResult.resultCode = wealthHomeDynamicResult.resultCode;
                    cacheResult.resultDesc = wealthHomeDynamicResult.resultDesc;
                    cacheResult.resultView = wealthHomeDynamicResult.resultView;
                    cacheResult.showType = wealthHomeDynamicResult.showType;
                    cacheResult.success = wealthHomeDynamicResult.success;
                    // The cached object is modified in place, and it may be the same instance held
                    // in wealthHomeInfoMap.
                    wealthHomeDynamicResult = cacheResult;
                }
            } else {
                wealthHomeDynamicResult = mergeWealthHomeDynamicResultWithCache(wealthHomeDynamicResult, cacheResult);
            }

            // With redDotUseCache set, the red-dot markInfos come from the cache, when there is
            // one, instead of the response.
            if (wealthHomeDynamicResult.redDotUseCache) {
                if (cacheResult != null) {
                    wealthHomeDynamicResult.markInfos = cacheResult.markInfos;
                }
            }

        }
        updateWealthHomeInfo(wealthHomeDynamicResult, true, updateNotify);
    }

    /**
     * 加载Cache的首页利息相关信息
     */
    public void loadCacheHomeInfo(String cacheKey, boolean notifyTag) {
        // A memory hit notifies the listener synchronously and calls updateWealthHomeInfo with
        // isCache false, so nothing is rewritten to disk; a miss loads asynchronously.
        AssetLogger.logDebug(TAG, "loadCacheHomeInfo");
        if (wealthHomeInfoMap.get(cacheKey) != null) {
            if (null != wealthInfoUpdateListener) {
                wealthInfoUpdateListener.onResult(wealthHomeInfoMap.get(cacheKey));
            }
            updateWealthHomeInfo(wealthHomeInfoMap.get(cacheKey), false, notifyTag);
            return;
        } else {
            loadCacheTask(cacheKey, notifyTag);
        }
    }

    /**
     * 加载首页利息相关信息包括利息，利率，营销等
     */
    public void loadHomeInfo(String source, String action, boolean refreshTag) {
        // Pull-refresh always requests. Resume requests only if more than queryInterval seconds
        // have passed since the last resume query. Other actions use an interval of 0, so they
        // request whenever the clock has moved past lastQueryTime. E.g. with 10 s and a resume
        // 4000 ms after the last one, 4000 is not above 10000, so only the action is reported.
        long currentTs = System.currentTimeMillis();
        AssetLogger.logDebug(TAG, "首页Rpc请求：" + source);
        if (ACTION_PULLREFRESH.equals(action)) {
            refreshBgRpc(source, action);
        } else {
            long intervalTime = 0;
            if (ACTION_RESUME.equals(action)) {
                intervalTime = (long) (queryInterval * 1000);
            }
            long userTime = currentTs - lastQueryTime;
            AssetLogger.logDebug(TAG, "上次请求时间间隔：" + userTime + ",intervalTime=" + intervalTime);
            if (userTime > intervalTime) {
                refreshBgRpc(source, action);
                if (ACTION_RESUME.equals(action)) {
                    // Only resume updates this, so pull-refresh or login requests do not delay the
                    // next resume query.
                    lastQueryTime = System.currentTimeMillis();
                }
            } else {
                if (wealthInfoUpdateListener != null) {
                    // new Handler() binds to the calling thread's Looper, unlike mHandler, so the
                    // notification runs later on the caller's thread.
                    new Handler().post(new ActionNotifyTask(this, source, action));
                }
            }
        }
    }

    public void resetWealthHomeInfo() {
        if (wealthInfoUpdateListener != null) {
            // Sends null so the listener can clear what it shows.
            wealthInfoUpdateListener.onUpdate(null, true);
        }
    }


    public void setWealthInfoUpdateListener(WealthInfoUpdateListener listener) {
        // Replaces any previous listener; only one is kept.
        this.wealthInfoUpdateListener = listener;
    }

    /**
     * 更新首页利息相关内容 更新的信息来源 1.cache 2.net
     *
     * @param wealthHomeDynamicResult
     * @param isCache
     */
    public void updateWealthHomeInfo(WealthHomeDynamicV99ResultPB wealthHomeDynamicResult, boolean isCache, boolean isNotify) {
        // A null result skips storing, but the listener is still called with null. isCache true,
        // which the network path passes, stores the result in memory under the user id and writes
        // it to the cache service. A failed write is logged and does not stop the notification.
        if (wealthHomeDynamicResult != null) {
            AssetLogger.logDebug(TAG, "updateWealthHomeInfo:isCache=" + !isCache);
            // 数据本地常驻缓存
            UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(microApplicationContext);
            if (userInfo != null) {
                if (isCache) {
                    wealthHomeInfoMap.put(userInfo.getUserId(), wealthHomeDynamicResult);
                    AssetCacheHelper cacheHelper = AssetCacheHelper.getInstance();
                    String userId = userInfo.getUserId();
                    if (wealthHomeDynamicResult != null) {
                        try {
                            // The stored entry is owned by the user id, and its key is a fixed
                            // prefix followed by that same id.
                            cacheHelper.cacheService.set(userId, "_wealthWidgetHomeData_9_0" + userId, wealthHomeDynamicResult);
                            LoggerFactory.getTraceLogger().debug("WealthHome", "设置缓存，wealthHomeResult=" + wealthHomeDynamicResult);
                        } catch (Exception e) {
                            LoggerFactory.getTraceLogger().error(AssetCacheHelper.getLogTag(), e);
                        }
                    }
                    AssetLogger.logDebug(TAG, "rpc完成时缓存数据");
                }

            }
        }

        if (wealthInfoUpdateListener != null) {
            wealthInfoUpdateListener.onUpdate(wealthHomeDynamicResult, isNotify);
        }
    }
}
