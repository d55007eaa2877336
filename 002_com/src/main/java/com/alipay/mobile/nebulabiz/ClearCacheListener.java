/*
 * Handles the positive button of a notice dialog: when the user confirms, it asks the plugin to
 * clear the web view's HTTP cache for the activity and page captured at construction.
 */
package com.alipay.mobile.nebulabiz;

import android.app.Activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;
import com.alipay.mobile.h5container.api.H5Page;

final class ClearCacheListener implements OnClickPositiveListener {
    final Activity activity;
    final H5Page page;
    final H5NetworkRepairPlugin plugin;

    ClearCacheListener(H5NetworkRepairPlugin plugin, Activity activity, H5Page h5Page) {
        this.plugin = plugin;
        this.activity = activity;
        this.page = h5Page;
    }

    @Override
    public final void onClick() {
        plugin.clearWebViewHttpCache(activity, page);
    }
}
