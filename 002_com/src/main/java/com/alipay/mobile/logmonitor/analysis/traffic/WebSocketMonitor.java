/*
 * Tracks WebSocket traffic per connection, keyed by appId or, when that is empty, by url. The
 * first event for a key stores its model with a connect time. Later events add their request and
 * response sizes to the stored model, and a close event removes it and returns it with a close
 * time.
 */
package com.alipay.mobile.logmonitor.analysis.traffic;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.monitor.DataflowModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WebSocketMonitor {
    private static final Map<String, DataflowModel> activeConnections = new ConcurrentHashMap<String, DataflowModel>();

    public static synchronized DataflowModel track(DataflowModel dataflowModel) {
        if (dataflowModel == null) {
            return null;
        }
        String activeWebSocketKey = dataflowModel.appId != null && !TextUtils.isEmpty(dataflowModel.appId) ? dataflowModel.appId : dataflowModel.url;
        // Events with no key or no diagnose value are dropped and return null.
        if (TextUtils.isEmpty(activeWebSocketKey)) {
            return null;
        }
        String diagnose = dataflowModel.diagnose;
        if (TextUtils.isEmpty(diagnose)) {
            return null;
        }
        DataflowModel activeWebSocketModel = activeConnections.get(activeWebSocketKey);
        if ("connect".equalsIgnoreCase(diagnose) || "close".equalsIgnoreCase(diagnose)
                || "send".equalsIgnoreCase(diagnose) || "receive".equalsIgnoreCase(diagnose)) {
        }
        // 没有缓存已有的
        if (activeWebSocketModel == null) {
            dataflowModel.putParam("connectTime", String.valueOf(System.currentTimeMillis()));
            activeConnections.put(activeWebSocketKey, dataflowModel);
            // 已经有一个对象了，之前没有记录close但是有重新frame，和新数据合并
        } else if (activeWebSocketModel != null && dataflowModel != null) {
            activeWebSocketModel.diagnose = dataflowModel.diagnose;
            activeWebSocketModel.reqSize += dataflowModel.reqSize;
            activeWebSocketModel.respSize += dataflowModel.respSize;
        }
        // A close that is the first event for a key is stored and removed at once, so it returns
        // with both times set.
        if ("close".equalsIgnoreCase(diagnose)) {
            DataflowModel model = activeConnections.remove(activeWebSocketKey);
            if (model != null) {
                model.putParam("closeTime", String.valueOf(System.currentTimeMillis()));
                return model;
            }
        }
        return null;
    }

}
