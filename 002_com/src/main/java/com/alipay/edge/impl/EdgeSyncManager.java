/*
 * Applies edge control settings pushed over the long-link sync channel. One shared instance holds
 * the first context it was given, an EdgeSyncCallback bound to itself, and the LongLinkSyncService
 * fetched lazily into a static field. A payload reaches processEdgeSyncData through processPayload
 * and is parsed as a JSON object whose optional keys are handled in turn: edge_switch, edge_clear
 * and edge_safe_switch set flags on EdgeSwitchManager, edge_rules goes to
 * EdgeRiskService.updateResource, and edge_update "1" calls EdgeRiskService.syncWithServerNow.
 */
package com.alipay.edge.impl;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.commonbiz.monitor.LogAgent;
import com.alipay.edge.EdgeRiskService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EdgeSyncManager {
    /**
     * Set once by the constructor; the context passed to later getInstance calls is ignored.
     */
    Context context = null;

    public volatile ISyncCallback syncCallback;
    private volatile static EdgeSyncManager instance;
    public TraceLogger logger  = LoggerFactory.getTraceLogger();

    private volatile static LongLinkSyncService longLinkSyncService = null;

    private EdgeSyncManager(Context ctx) {
        this.syncCallback = new EdgeSyncCallback(this);
        this.context = ctx;
        longLinkSyncService = getLongLinkSyncService();
    }

    /**
     * The whole check-and-create runs under the class lock, so only one instance is built even
     * when several threads call at once.
     */
    public static EdgeSyncManager getInstance(Context ctx) {
        synchronized (EdgeSyncManager.class) {
            if (instance == null) {
                instance = new EdgeSyncManager(ctx);
            }
            return instance;
        }
    }

    /**
     * Looked up from the micro application context on first use; if the lookup yields null the
     * field stays null and the next call tries again.
     */
    public static LongLinkSyncService getLongLinkSyncService() {
        synchronized (EdgeSyncManager.class) {
            if (null == longLinkSyncService) {
                MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                longLinkSyncService = (LongLinkSyncService) microApplicationContext.getExtServiceByInterface(LongLinkSyncService.class.getName());
            }

            return longLinkSyncService;
        }
    }

    /**
     * Static entry that hands a raw payload to the given manager; JSON errors propagate to the
     * caller.
     */
    static void processPayload(EdgeSyncManager manager, String data) throws JSONException {
        manager.processEdgeSyncData(data);
    }

    void processEdgeSyncData(String data) throws JSONException {
        if (CommonUtils.isBlank(data)) {
            LoggerFactory.getTraceLogger().info("EdgeSync", "processEdgeSyncData received empty data.");
            return;
        }

        LogAgent.logSyncData(data);
        LoggerFactory.getTraceLogger().info("EdgeSync", "processEdgeSyncData len = " + data.length());
        // Malformed JSON throws here, before any setting is applied; after this, keys are applied
        // one by one, so earlier changes remain if a later step throws.
        JSONObject jsonObject = new JSONObject(data);
        EdgeSwitchManager switchManager = EdgeSwitchManager.getInstance(context);

        if (jsonObject.has("edge_switch")) {
            String edgeSwitch = jsonObject.getString("edge_switch");
            LoggerFactory.getTraceLogger().info("EdgeSync", "processEdgeSyncData, edge swith = " + edgeSwitch);
            // Only "1" and "0" change the switch; any other value leaves it as it was. "0" also
            // marks it as turned off by the server, and "1" does not clear that mark.
            if (CommonUtils.equals("1", edgeSwitch)) {
                switchManager.setEdgeSwitch(true);
            } else if (CommonUtils.equals("0", edgeSwitch)) {
                switchManager.setEdgeSwitch(false);
                switchManager.setSwitchOffByServer(true);
            }
        }

        if (jsonObject.has("edge_clear")) {
            String edgeClear = jsonObject.getString("edge_clear");
            LoggerFactory.getTraceLogger().info("EdgeSync", "processEdgeSyncData, clear cache = " + edgeClear);
            // As with edge_switch, values other than "1" and "0" leave the clear-cache flag
            // unchanged.
            if (CommonUtils.equals("1", edgeClear)) {
                switchManager.setClearCache(true);
            } else if (CommonUtils.equals("0", edgeClear)) {
                switchManager.setClearCache(false);
            }
        }

        if (jsonObject.has("edge_rules")) {
            String edgeRules = jsonObject.getString("edge_rules");
            LoggerFactory.getTraceLogger().info("EdgeSync", "processEdgeSyncData, rules = " + edgeRules);
            if (CommonUtils.isNotBlank(edgeRules)) {
                // The service is looked up per payload; if none is registered the rules are
                // dropped with only a log line.
                EdgeRiskService edgeRiskService = (EdgeRiskService) LauncherApplicationAgent.getInstance()
                        .getMicroApplicationContext().getExtServiceByInterface(EdgeRiskService.class.getName());
                if (edgeRiskService != null) {
                    logger.info("EdgeSync", "processEdgeSyncData() found EdgeRiskService, update now!");
                    edgeRiskService.updateResource(edgeRules);
                } else {
                    logger.info("EdgeSync", "processEdgeSyncData() not found EdgeRiskService.");
                }
            }
        }

        // Only the exact string "1" triggers an immediate sync; has() is checked first so a
        // missing key is simply skipped.
        if (jsonObject.has("edge_update") && CommonUtils.equals(jsonObject.getString("edge_update"), "1")) {
            EdgeRiskService edgeRiskService = (EdgeRiskService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(EdgeRiskService.class.getName());
            if (edgeRiskService != null) {
                logger.info("EdgeSync", "processEdgeSyncData() found EDGE_UPDATE_NOW!");
                edgeRiskService.syncWithServerNow();
            } else {
                logger.info("EdgeSync", "processEdgeSyncData() not found EdgeRiskService.");
            }
        }

        if (jsonObject.has("edge_safe_switch")) {
            String safeSwitch = jsonObject.getString("edge_safe_switch");
            logger.info("EdgeSync", "processEdgeSyncData, edge safe swith = " + safeSwitch);
            // Unlike edge_switch, any value other than "1", such as "0", "" or "true", turns the
            // safe switch off.
            if (CommonUtils.equals(safeSwitch, "1")) {
                switchManager.setSafeSwitch(true);
            } else {
                switchManager.setSafeSwitch(false);
            }
        }
    }
}
