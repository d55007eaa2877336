/*
 * Finishes setup once InitRunnable has loaded data. It binds the helper and its group to the grid
 * and enters edit mode if the launch intent asked for it. It then hides the progress dialog.
 */
package com.alipay.android.phone.home.appgroup;

import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class PostInitRunnable implements Runnable {
    final InitRunnable initRunnable;

    PostInitRunnable(InitRunnable initRunnable) {
        this.initRunnable = initRunnable;
    }

    @Override
    public void run() {
        // The helper is set before the items so the view has it when the group is bound.
        initRunnable.activity.appGroupView.setAppGroupHelper(initRunnable.activity.helper);
        initRunnable.activity.appGroupView.setItemInfos(initRunnable.activity.helper.group);
        Intent intent = initRunnable.activity.getIntent();
        if (intent != null) {
            try {
                if (intent.getBooleanExtra("extra_key_edit", false)) {
                    // The intent is cleared before edit mode starts, so a later init finds no
                    // intent and does not enter edit mode again.
                    initRunnable.activity.setIntent(null);
                    initRunnable.activity.enterEditMode();
                }
            } catch (Exception e) {
                // An error reading the extra is only logged, and the progress dialog is still
                // dismissed.
                LoggerFactory.getTraceLogger().error("AppGroupActivity", "intent error," + e.getMessage());
            }
        }
        initRunnable.activity.dismissProgressDialog();
    }
}
