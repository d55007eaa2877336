/*
 * Keeps one edge sync manager per process, bound to the context of the first getInstance call, and
 * caches the long-link sync service looked up from the launcher's micro application context.
 * processEdgeSyncData parses a JSON config pushed over the long link and applies each recognised
 * key in turn: switch and cache flags go to EdgeSwitchManager, while new rules and immediate sync
 * requests go to EdgeRiskService. getInstance and getSyncService both lock the class object, so
 * the constructor's nested call to getSyncService re-enters a lock the thread already holds.
 */
package com.alipay.edge.impl;

import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.apmobilesecuritysdk.commonbiz.monitor.LogAgent;
import com.alipay.edge.EdgeRiskService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EdgeSyncManager {
    /**
     * 边缘计算实例
     */
    private static volatile EdgeSyncManager instance = null;
    /**
     * 同步服务
     */
    private static volatile LongLinkSyncService syncService = null;
    /**
     * 日志服务
     */
    public TraceLogger logger = LoggerFactory.getTraceLogger();
    /**
     * 长链同步callback接口
     */
    public volatile ISyncCallback syncCallback = new SyncCallbackImpl(this);
    /**
     * 上下文
     */
    Context context = null;
    
    /**
     * Runs only inside getInstance's lock; if the lookup returns null, the next getSyncService
     * call tries again.
     */
    private EdgeSyncManager(Context appContext) {
        context = appContext;
        syncService = getSyncService();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    /**
     * 获取边缘计算实例
     * @param appContext
     * @return
     */
    public static EdgeSyncManager getInstance(Context appContext) {
        // Later calls return the existing instance and ignore their context argument.
        synchronized(EdgeSyncManager.class) {
            if (instance == null) {
                instance = new EdgeSyncManager(appContext);
            }
            return instance;
        }
    }

    /** 获取同步服务 */
    public static LongLinkSyncService getSyncService() {
        synchronized(EdgeSyncManager.class) {
            // The lookup is lazy, and the field stays null, to be looked up again on the next
            // call, while the launcher has no such service registered.
            if (syncService == null) {
                syncService = (LongLinkSyncService)LauncherApplicationAgent.getInstance().
                        getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());
            }
            return syncService;
        }
    }

    /** 处理长链下发的边缘配置数据 */
    static void processEdgeSyncData(EdgeSyncManager manager, String edgeData) throws JSONException {
        // When CommonUtils.a holds for the payload, only a log line is written and no flag
        // changes.
        if (CommonUtils.a(edgeData)) {
            LoggerFactory.getTraceLogger().info("EdgeSync", "processEdgeSyncData received empty data.");
        } else {
            LogAgent.c(edgeData);

            LoggerFactory.getTraceLogger().info("EdgeSync", "processEdgeSyncData len = "
                    + edgeData.length());

            // A malformed payload throws JSONException here, before any key is applied, and the
            // exception goes to the caller.
            JSONObject esObject = new JSONObject(edgeData);
            EdgeSwitchManager swith = EdgeSwitchManager.getInstance(manager.context);
            // Keys are handled in this fixed order, so if a later step throws, the earlier ones
            // stay applied.
            if (esObject.has("edge_switch")) {
                String switchValue = esObject.getString("edge_switch");
                LoggerFactory.getTraceLogger().info("EdgeSync",
                        "processEdgeSyncData, edge swith = "
                                + switchValue);

                // Only "1" and "0", as tested by CommonUtils.a, change anything, and any other
                // value leaves the switch as it was. Turning the switch off also marks it closed.
                if (CommonUtils.a("1", switchValue)) {
                    swith.setEdgeSwitch(true);
                } else if (CommonUtils.a("0", switchValue)) {
                    swith.setEdgeSwitch(false);
                    swith.setSwitchClosed(true);
                }
            }

            if (esObject.has("edge_clear")) {
                String clearCache = esObject.getString("edge_clear");
                LoggerFactory.getTraceLogger().info("EdgeSync",
                        "processEdgeSyncData, clear cache = "
                                + clearCache);

                // This follows the same two-value rule as edge_switch: any other value leaves the
                // clear-cache flag untouched.
                if (CommonUtils.a("1", clearCache)) {
                    swith.setClearCache(true);
                } else if (CommonUtils.a("0", clearCache)) {
                    swith.setClearCache(false);
                }
            }

            if (esObject.has("edge_rules")) {
                String ruleCode = esObject.getString("edge_rules");
                LoggerFactory.getTraceLogger().info("EdgeSync", "processEdgeSyncData, rules = "
                        + ruleCode);

                // The service is looked up on each use rather than cached, and if it is absent the
                // rules are only logged and then dropped.
                if (CommonUtils.b(ruleCode)) {
                    EdgeRiskService service = (EdgeRiskService) LauncherApplicationAgent.getInstance()
                            .getMicroApplicationContext().getExtServiceByInterface(
                                    EdgeRiskService.class.getName());
                    if (service != null) {
                        manager.logger.info("EdgeSync",
                                "processEdgeSyncData() found EdgeRiskService, update now!");
                        service.updateResource(ruleCode);
                    } else {
                        manager.logger.info("EdgeSync",
                                "processEdgeSyncData() not found EdgeRiskService.");
                    }
                }
            }

            if (esObject.has("edge_update")) {
                String update = esObject.getString("edge_update");
                // Only a value accepted by CommonUtils.a against "1" forces an immediate
                // syncWithServerNow.
                if (CommonUtils.a(update, "1")) {
                    EdgeRiskService service = (EdgeRiskService) LauncherApplicationAgent.getInstance()
                            .getMicroApplicationContext().getExtServiceByInterface(
                                    EdgeRiskService.class.getName());
                    if (service != null) {
                        manager.logger.info("EdgeSync",
                                "processEdgeSyncData() found EDGE_UPDATE_NOW!");
                        service.syncWithServerNow();
                    } else {
                        manager.logger.info("EdgeSync",
                                "processEdgeSyncData() not found EdgeRiskService.");
                    }
                }
            }

            if (esObject.has("edge_safe_switch")) {
                String switchValue = esObject
                        .getString("edge_safe_switch");
                manager.logger.info("EdgeSync",
                        "processEdgeSyncData, edge safe swith = "
                                + switchValue);
                // Unlike edge_switch, every value not accepted by CommonUtils.a against "1" turns
                // the safe switch off, so there is no leave-as-is case.
                if (CommonUtils.a(switchValue, "1")) {
                    swith.setSafeSwitch(true);
                } else {
                    swith.setSafeSwitch(false);
                }
            }
        }
    }
}
