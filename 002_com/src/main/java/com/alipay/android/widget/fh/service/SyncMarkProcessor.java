/*
 * Turns sync pushes from the alert engine into a list of asset marks for the processor. Only
 * pushes whose request context has refresh scene -2 are parsed. Any other push forwards a null
 * list and a zero timestamp, which processSyncMark then ignores. Among the pushed JSON objects,
 * only those with subBiz ASSET_MARK count, and the marks of the latest-timestamped one win, parsed
 * from its marks string into BaseMarkModel objects. That list and its timestamp then go to
 * processSyncMark, which stores them on a background executor.
 */
package com.alipay.android.widget.fh.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.render.engine.model.BaseMarkModel;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;
import com.alipay.mobile.fortunealertsdk.dmanager.sync.SyncProcessable;

import java.util.List;

/**
 * 同步 Mark
 *
 */
class SyncMarkProcessor implements SyncProcessable {
    final FortuneDataProcessor processor;

    SyncMarkProcessor(FortuneDataProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void processSync(AlertRequestContext requestContext, List objectList) {
        long timestamp = 0l;
        List markModelList = null;
        // A null context or any scene other than -2 skips parsing entirely.
        if (requestContext == null || requestContext.refreshScene != -2) {
            processor.processSyncMark(markModelList, timestamp);
            return;
        }
        for (Object object : objectList) {
            // Each item is expected to be a fastjson JSONObject.
            JSONObject jb = (JSONObject) object;
            if (jb == null) {
                FortuneDebugLogger.debug6(FortuneDataProcessor.TAG, "object is null");
                continue;
            }
            try {
                FortuneDebugLogger.debug6(FortuneDataProcessor.TAG, "sync markModelList update : " + jb.toString());
                String subBiz = jb.getString("subBiz");
                // A missing timestamp counts as 0.
                long t = jb.getLong("timestamp") != null ? jb.getLong("timestamp") : 0;
                // Example: ASSET_MARK items stamped 100, 50 and 200 end with the marks of the 200
                // item; the 50 item is skipped because it is older.
                if (TextUtils.equals(subBiz, "ASSET_MARK")) {
                    // 首条或时间戳比已处理的更新时才同步 Mark
                    if (timestamp == 0 || t > timestamp) {
                        FortuneDebugLogger.debug6(FortuneDataProcessor.TAG, "sync markModelList update ");
                        // The timestamp advances before the marks string is checked, so a newer
                        // item with empty marks raises the bar while the previously parsed list is
                        // kept.
                        timestamp = t;
                        String markString = jb.getString("marks");
                        if (TextUtils.isEmpty(markString)) {
                            continue;
                        }
                        markModelList = com.alibaba.fastjson.JSONObject.parseArray(markString, BaseMarkModel.class);
                    }
                }
            } catch (JSONException e) {
                // A malformed item is logged and skipped, and marks parsed from earlier items are
                // still forwarded.
                FortuneDebugLogger.logEngineError(FortuneDataProcessor.TAG, "syncProcessable sync_JSONException : " + e);
            }
        }
        // The forwarded timestamp is that of the newest ASSET_MARK item seen, even when its own
        // marks were empty.
        processor.processSyncMark(markModelList, timestamp);
    }
}
