/*
 * Handles SDK monitoring events. A monitor registered for the event's type takes the event over
 * entirely; otherwise the event is written as one verbose trace line and then, for the types
 * performance, mtBizResport and behavior, forwarded to the matching host logger. Registrations
 * live in a per-instance map filled through registerMonitor, which keeps the first monitor for
 * each type. Other types are only traced.
 */
package com.lorrezo.android.mist.provider;

import com.lorrezo.android.mist.api.Config;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.mist.api.Config.Monitor;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 对monioor的代理实现
 *
 */
public class AlipayMonitor implements Config.Monitor {
    public AlipayMonitor() {
        sTypeMonitorMap = new HashMap<String, Config.Monitor>();
    }

    /**
     * Maps a type to its delegate monitor, keyed by the exact type string passed to monitor.
     */
    Map<String, Config.Monitor> sTypeMonitorMap;

    @Override
    public void monitor(String type, String biz, Object target, Map extParam, String... params) {
        Config.Monitor monitor = sTypeMonitorMap.get(type);
        if (monitor != null) {
            monitor.monitor(type, biz, target, extParam, params);
            // Returning here skips both the trace line and the built-in reporting below.
            return;
        }
        // Example: type "x", biz "b", target "t", params {"p1","p2"} and extParam {k=v} produce
        // "MistMonitor >> type=x biz=b target=t params=[p1,p2,{k:v}]"; the bracket opens once and
        // closes only if either part wrote into it.
        StringBuilder log = new StringBuilder("MistMonitor >>");
        log.append(" type=").append(type);
        log.append(" biz=").append(biz);
        log.append(" target=").append(target);
        boolean usedPar = false;
        if (params != null && params.length > 0) {
            usedPar = true;
            log.append(" params=[");
            for (String item : params) {
                log.append(item).append(",");
            }
            // Removes the trailing comma left by the loop.
            log.deleteCharAt(log.length() - 1);
        }
        if (extParam != null && !extParam.isEmpty()) {
            if (usedPar) {
                log.append(",");
            } else {
                usedPar = true;
                log.append(" params=[");
            }
            Iterator item = extParam.entrySet().iterator();
            Map.Entry entry;
            while (item.hasNext()) {
                entry = (Map.Entry) item.next();
                // Keys are cast to String, so a map with non-String keys throws ClassCastException
                // here.
                log.append("{").append((String) entry.getKey()).append(":").append(entry.getValue()).append("},");
            }
            log.deleteCharAt(log.length() - 1);
        }
        if (usedPar) {
            log.append("]");
        }
        LoggerFactory.getTraceLogger().verbose("MIST-SDK", log.toString());
        if ("performance".equals(type)) {
            // Target must be a String or null here; params[0] and params[1], when present, become
            // the second and third parameters, and every extra entry value is stringified.
            Performance performance = new Performance();
            performance.setSubType(biz);
            performance.setParam1((String) target);
            if (params != null && params.length > 0) {
                performance.setParam2(params[0]);
            }
            if (params != null && params.length > 1) {
                performance.setParam3(params[1]);
            }
            if (extParam != null && !extParam.isEmpty()) {
                for (Object o : extParam.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    performance.addExtParam((String) entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
        } else if ("mtBizResport".equals(type)) {
            Map<String, String> paramMap = new HashMap<String, String>();
            if (extParam != null && !extParam.isEmpty()) {
                for (Object o : extParam.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    paramMap.put((String) entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            // A missing first param is reported as an empty string.
            LoggerFactory.getMonitorLogger().mtBizReport(biz, (String) target, params != null && params.length > 0 ? params[0] : "", paramMap);
        } else if ("behavior".equals(type)) {
            Behavor.Builder builder = new Behavor.Builder("UC-KB")
                    .setBehaviourPro("LORREZO")
                    .setSeedID(biz)
                    .setLoggerLevel(1);
            // The page id is set only for a non-empty String target; any other target is ignored.
            if (target instanceof String && StringUtils.isNotEmpty((String) target)) {
                builder.setPageId((String) target);
            }
            if (extParam != null && !extParam.isEmpty()) {
                for (Object o : extParam.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    builder.addExtParam((String) entry.getKey(), String.valueOf(entry.getValue()));
                }
            }

            LoggerFactory.getBehavorLogger().event("event", builder.build());
            // The extra params shown here come from a second build of the same builder.
            KbdLog.i("mist monitor behavior, biz=" + biz
                    + ", window=" + target
                    + ", extParam=" + builder.build().getExtParams());
        }
    }

    public void registerMonitor(String type, Config.Monitor monitor) {
        // A later registration for a type that already has a monitor is ignored and only traced,
        // so the first monitor stays in effect.
        if (sTypeMonitorMap.get(type) == null) {
            sTypeMonitorMap.put(type, monitor);
        } else {
            LoggerFactory.getTraceLogger().verbose("MistConfig", "the monitor for type '" + type + "' is already registered.");
        }

    }
}
