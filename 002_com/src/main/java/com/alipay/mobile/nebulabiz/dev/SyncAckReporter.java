/*
 * Runnable that sends one sync acknowledgement as a JSON report over HTTP. It fills in fixed type
 * fields and the ackId, adds the device id and login id when an H5EnvProvider is available, and
 * posts the JSON text with a text/plain content type. The request executes on whichever thread
 * runs it.
 */
package com.alipay.mobile.nebulabiz.dev;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.appcenter.openapi.H5AppHttpRequest;
import com.alipay.mobile.nebula.provider.H5EnvProvider;
import com.alipay.mobile.nebula.util.H5Utils;

final class SyncAckReporter implements Runnable {
    final String ackId;
    final H5BugMeSyncCallback callback;

    SyncAckReporter(H5BugMeSyncCallback callback, String ackId) {
        this.callback = callback;
        this.ackId = ackId;
    }

    public final void run() {
        // The initial capacity of 4 is only a hint; the object grows to hold all six fields when
        // the provider is present.
        JSONObject report = new JSONObject(4);
        report.put("type", "NebulaSDK");
        report.put("subType", "syncAck");
        report.put("viewId", "NebulaSDK");
        report.put("ackId", this.ackId);
        H5EnvProvider envProvider = (H5EnvProvider) H5Utils.getProvider(H5EnvProvider.class.getName());
        if (envProvider != null) {
            report.put("did", envProvider.getmDid());
            report.put("userId", envProvider.getLoginId());
        }
        // The body is the report's JSON string, sent with an empty User-Agent header.
        new H5AppHttpRequest.Builder().url("https://hpmweb.alipay.com/report/android").addHeader("Content-Type", "text/plain").addHeader("User-Agent", "").body(report.toJSONString()).build().execute();
    }
}
