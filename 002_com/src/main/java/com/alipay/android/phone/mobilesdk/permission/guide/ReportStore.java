package com.alipay.android.phone.mobilesdk.permission.guide;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.android.phone.mobilesdk.permission.guide.model.ReportItem;
import com.alipay.android.phone.mobilesdk.permission.utils.FileBytes;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shown guides not yet reported, kept as a JSON array in a file of the app, so they outlive the
 * process until a report takes them.
 */
final class ReportStore {
    private static final String FILE_NAME = "permission_guide_report";

    private static File file(Context context) {
        return new File(context.getFilesDir(), FILE_NAME);
    }

    synchronized List<ReportItem> load(Context context) {
        List<ReportItem> items = new ArrayList<ReportItem>();
        File file = file(context);
        if (file.exists()) {
            try {
                byte[] bytes = FileBytes.readBytes(file);
                if (bytes != null && bytes.length > 0) {
                    List<ReportItem> stored = JSONArray.parseArray(new String(bytes, "UTF-8"), ReportItem.class);
                    if (stored != null) {
                        items.addAll(stored);
                    }
                }
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().warn("Permissions", t);
            }
        }
        return items;
    }

    /**
     * Adds the items to those already stored.
     */
    synchronized boolean save(Context context, ReportItem[] reportItems) {
        List<ReportItem> items = load(context);
        items.addAll(Arrays.asList(reportItems));
        try {
            return FileBytes.writeBytes(JSON.toJSONString(items).getBytes("UTF-8"), file(context));
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().warn("Permissions", t);
            return false;
        }
    }
}
