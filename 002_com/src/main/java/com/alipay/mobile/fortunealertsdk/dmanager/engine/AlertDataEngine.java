/*
 * Public facade of the alert data engine. Its setters wire a local store, interceptors, request
 * managers, RPC provider, sync processor, callback, context and template name into one
 * AlertDataEngineManager. Its fetch, reset and destroy calls forward to that manager. The
 * scene-based fetch overloads call fetchByScene or fetchByRefreshType, while the context overload
 * posts a ProcessRequestTask to the manager's task executor. Reset and destroy first set isAlive
 * to false and reset the executor, then post their task; ResetTask is what sets isAlive back to
 * true. Setters return this for chaining.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.engine;

import android.content.Context;

import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;
import com.alipay.mobile.fortunealertsdk.dmanager.cache.CacheInterceptable;
import com.alipay.mobile.fortunealertsdk.dmanager.cache.IAlertLocalCache;
import com.alipay.mobile.fortunealertsdk.dmanager.requestmanager.RequestManagable;
import com.alipay.mobile.fortunealertsdk.dmanager.rpc.AlertRpcProvidable;
import com.alipay.mobile.fortunealertsdk.dmanager.sync.SyncManager;
import com.alipay.mobile.fortunealertsdk.dmanager.sync.SyncProcessable;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class AlertDataEngine {
    //控制类
    private AlertDataEngineManager cacheManager;


    /**
     * Each engine builds its own manager, so settings on one engine do not reach another.
     */
    public AlertDataEngine() {
        cacheManager = new AlertDataEngineManager();
    }

    /**
     * 添加缓存拦截器
     *
     * @return 当前对象
     */
    public AlertDataEngine addCacheIntercepter(CacheInterceptable intercepter) {
        // Appended at the end of the list, so it runs after the interceptors already there; a null
        // entry is later skipped.
        this.cacheManager.cacheManager.mCacheIntercepters.add(intercepter);
        return this;
    }


    /**
     * 添加更新策略管理的类
     *
     * @return 当前对象
     */
    public AlertDataEngine addRequestManager(RequestManagable manager) {
        // Kept in insertion order; ResetTask calls clear on each non-null manager.
        this.cacheManager.managers.add(manager);

        return this;
    }

    /**
     * 按刷新场景请求数据
     *
     * @param refreshScene 首页触发刷新入口
     * @deci PULL_TO_REFRESH = 1;  用户主动下拉刷新
     * PAGE_APPEAR = 2;  页面出现（keep-alive）
     * SWITCH_USER = 3;  切换用户
     * COLD_LAUNCH = 4;  冷启动
     * SWITCH_LANGUAGE = 5;  切换语言
     */
    public void fetchData(int refreshScene) {
        cacheManager.fetchByScene(refreshScene, null);
    }

    /**
     * 按刷新场景请求指定卡片的数据
     *
     * @param refreshScene  首页触发刷新入口
     * @param cardTypeIdList 需要执行命令的卡片id
     */
    public void fetchData(int refreshScene, List<String> cardTypeIdList) {
        cacheManager.fetchByScene(refreshScene, cardTypeIdList);
    }

    /**
     * 按刷新场景和请求类型（rule or data）请求数据
     *
     * @param refreshScene       刷新场景
     * @param refreshIntertype  请求类型
     * @param cardTypeIdList 需要执行命令的卡片id
     */
    public void fetchData(int refreshScene, String refreshIntertype, List<String> cardTypeIdList) {
        cacheManager.fetchByRefreshType(refreshScene, refreshIntertype, cardTypeIdList);
    }


    /**
     * 按请求上下文请求数据
     *
     * @param requestContext 上下文对象
     */
    public void fetchData(AlertRequestContext requestContext) {
        // A null context is only logged and nothing is posted.
        if (requestContext == null) {
            AlertLog.logInfo("AlertDataEngineManager", "fetchData, but alertRequestContext is null,return");
        } else {
            AlertLog.logInfo("AlertDataEngineManager", requestContext,
                    "receive fetchData command, alertRequestContext = " + requestContext);
            // Unlike FetchDataTask, this path does not fill operationType from the RPC provider,
            // so the given context must already carry it.
            cacheManager.taskExecutor.postTask(new ProcessRequestTask(cacheManager, requestContext));
        }
    }

    /**
     * onDestroy方法，请在首页的onDestroy方法里面调用
     */
    public void onDestroy() {
        AlertLog.logDebug("AlertDataEngineManager", "onDestroy");
        // Same order as reset: isAlive false, executor reset, then a DestroyTask instead of a
        // ResetTask.
        cacheManager.isAlive = false;
        cacheManager.taskExecutor.reset();
        cacheManager.taskExecutor.postTask(new DestroyTask(cacheManager));
    }

    /**
     * reset：重置所有数据
     */
    public void reset() {
        AlertLog.logDebug("AlertDataEngineManager", "receive reset command");
        // isAlive stays false until the posted ResetTask runs and sets it back to true after
        // clearing managers, cache data and pending RPCs.
        cacheManager.isAlive = false;
        cacheManager.taskExecutor.reset();
        cacheManager.taskExecutor.postTask(new ResetTask(cacheManager));
    }

    /**
     * 针对某些卡片的服务器数据（config,data)的重置
     *
     * @param cardTypeIds：cardTypeId集合
     */
    public void resetCardByID(String ...cardTypeIds) {
        // Posted without touching isAlive or resetting the executor; calling with no ids passes an
        // empty array.
        cacheManager.taskExecutor.postTask(new ResetTagTask(cacheManager, cardTypeIds));
    }

    /**
     * setAlertConfig：设置首页配置
     *
     * @param alertConfig
     */
    public AlertDataEngine setAlertConfig(AlertConfig alertConfig) {
        cacheManager.alertConfig = alertConfig;

        return this;
    }

    /**
     * @param callback
     * @return 当前对象
     * @附注 数据请求结果的回调
     * @method setAlertDataEngineCallback
     */
    public AlertDataEngine setAlertDataEngineCallback(AlertDataEngineCallback callback) {
        this.cacheManager.callback = callback;

        return this;
    }

    /**
     * @param alertRpcProvider
     * @return 当前对象
     * @附注 开发者自定义的请求方法provider
     * @method setAlertRpcProvider
     */
    public AlertDataEngine setAlertRpcProvider(AlertRpcProvidable alertRpcProvider) {
        this.cacheManager.rpcProvider = alertRpcProvider;

        return this;
    }

    /**
     * @param context 上下文，以弱引用持有
     * @return 当前对象
     * @method setContext
     */
    public AlertDataEngine setContext(Context context) {
        // Only a weak reference is kept, so the context can be collected and later reads of
        // parentRef may yield null.
        this.cacheManager.parentRef = new WeakReference<>(context);

        return this;
    }

    /**
     * @param localCache
     * @return 当前对象
     * @附注 实现IAlertLocalCache接口，用作本地模板数据的缓存处理
     * @method setLocalCache
     */
    public AlertDataEngine setLocalCache(IAlertLocalCache localCache) {
        this.cacheManager.cacheManager.mLocalCache = localCache;

        return this;
    }


    /**
     * @param syncBizList
     * @return 当前对象
     * @附注 长连接同步注册信息
     * @method setSyncBizList
     */
    public AlertDataEngine setSyncBizList(List<String> syncBizList) {
        SyncManager syncManager = this.cacheManager.syncManager;
        // Registration needs a non-empty list and an available long-link service; otherwise only a
        // warning is logged and bizList is left unchanged.
        if (AlertUtils.isEmpty(syncBizList)) {
            AlertLog.logWarn("SyncManager", "registerBiz false because bizlist empty");
        } else if (syncManager.getLongLinkSyncService() == null) {
            AlertLog.logWarn("SyncManager", "registerBiz false because loginlinkservice is null");
        } else {
            AlertLog.logDebug("SyncManager", "registerBiz" + syncBizList);
            // The list becomes bizList and the same SyncManager is registered once per entry, so a
            // repeated name causes a second registerBizCallback call.
            syncManager.bizList = syncBizList;
            for (String biz : syncBizList) {
                syncManager.longLinkSyncService.registerBizCallback(biz, syncManager);
            }
        }

        return this;
    }

    /**
     * @param syncProcessable
     * @return 当前对象
     * @附注 设置自定义的长连接处理方式
     * @method setSyncProcessor
     */
    public AlertDataEngine setSyncProcessor(SyncProcessable syncProcessable) {
        this.cacheManager.syncManager.extraProcessor = syncProcessable;

        return this;
    }


    /**
     * @param templateName
     * @return 当前对象
     * @附注 模板名
     * @method setTemplateName
     */
    public AlertDataEngine setTemplateName(String templateName) {
        this.cacheManager.templateName = templateName;

        return this;
    }

}
