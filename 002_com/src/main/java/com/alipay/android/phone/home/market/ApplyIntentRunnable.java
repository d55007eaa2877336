/*
 * Posted by LoadAppDataRunnable, it binds the loaded data helper and its view items to the apps
 * list and refreshes the segment bar. It then checks the launch intent for an editMode extra equal
 * to "1". If it finds one, it clears the intent, enters edit mode and logs the entry with the
 * optional monitor source. The progress dialog is dismissed at the end on every path, including
 * when reading the extras throws.
 */
package com.alipay.android.phone.home.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ApplyIntentRunnable implements Runnable {
    final LoadAppDataRunnable parent;

    ApplyIntentRunnable(LoadAppDataRunnable loadAppDataRunnable) {
        this.parent = loadAppDataRunnable;
    }

    public final void run() {
        this.parent.activity.appsRecyclerView.setMarketAppDataHelper(this.parent.activity.dataHelper);
        this.parent.activity.appsRecyclerView.setItemInfos(this.parent.activity.dataHelper.viewItems);
        this.parent.activity.dataHelper.refreshSegment();
        Intent intent = this.parent.activity.getIntent();
        if (intent != null) {
            try {
                if (intent.getExtras() != null) {
                    Bundle bundle = intent.getExtras();
                    if (bundle.containsKey("editMode") && TextUtils.equals(bundle.getString("editMode"), "1")) {
                        LoggerFactory.getTraceLogger().info("AppMarketActivity", "edit mode");
                        // Clearing the intent first means a later run finds null and does not
                        // enter edit mode again.
                        this.parent.activity.setIntent(null);
                        this.parent.activity.enterEditMode();
                        // Defaults to empty when the bundle has no monitor source key.
                        String homeMonitorSource = "";
                        if (bundle.containsKey("home_monitorSource")) {
                            homeMonitorSource = bundle.getString("home_monitorSource");
                        }
                        SpmLogUtil.clickAppEntry(homeMonitorSource);
                    }
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("AppMarketActivity", "intent error," + e.getMessage());
            }
        }
        this.parent.activity.dismissProgressDialog();
    }
}
