/*
 * Turns permission type strings into ReportItem records and saves them in one batch through the
 * service's reportStore with the given context.
 */
package com.alipay.android.phone.mobilesdk.permission.guide;

import android.content.Context;

import com.alipay.android.phone.mobilesdk.permission.guide.model.ReportItem;

final class ReportItemsRunnable implements Runnable {
    final Context context;
    final long currentTime;
    final String source;
    final PermissionGuideServiceImpl service;
    final String[] types;

    ReportItemsRunnable(PermissionGuideServiceImpl service, String[] types, String source, long currentTime, Context context) {
        this.service = service;
        this.types = types;
        this.source = source;
        this.currentTime = currentTime;
        this.context = context;
    }

    public final void run() {
        // One item is made per type, in the same order; an empty types array saves an empty batch.
        ReportItem[] reportItems = new ReportItem[this.types.length];
        int length = this.types.length;
        for (int i = 0; i < length; i++) {
            ReportItem reportItem = new ReportItem();
            reportItem.source = this.source;
            reportItem.type = this.types[i];
            // The timestamp is the one passed at construction, so every item shares it no matter
            // when run executes.
            reportItem.time = this.currentTime;
            reportItems[i] = reportItem;
        }
        this.service.reportStore.save(this.context, reportItems);
    }
}
