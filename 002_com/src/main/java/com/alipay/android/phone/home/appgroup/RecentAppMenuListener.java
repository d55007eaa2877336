/*
 * Applies the chosen long-press menu action to one recent app. Adding only asks AppManageService
 * to put the app on the home stage and leaves the list unchanged. Deleting removes the app in the
 * service and at the captured position in the activity's list, then redraws. It also broadcasts
 * com.alipay.android.phone.openplatform.delete.app with hasAppDelete set, so other local receivers
 * can react.
 */
package com.alipay.android.phone.home.appgroup;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.phone.home.util.AlipayHomeConstants;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

final class RecentAppMenuListener implements AUListDialog.OnItemClickListener {
    final RecentAppLongClickListener parent;
    final App app;
    final int position;

    RecentAppMenuListener(final RecentAppLongClickListener parent, App app, final int position) {
        this.parent = parent;
		this.app = app;
		this.position = position;
    }

    @Override
    public final void onItemClick(final int index) {
        LogCatUtil.debug("AppRecentUsedActivity", "ItemLongClick: remove app, "
                + app.getName(AlipayHomeConstants.marketStageKey));
        // Any index other than 0 or 1 does nothing.
        if (index == 0) {
            parent.activity.appManageService.addAppToHomeStage(app.getAppId());
        } else if (index == 1) {
            final AppRecentUsedActivity activity = parent.activity;
            activity.appManageService.deleteRecentApp(app.getAppId());
            activity.recentApps.remove(position);
            activity.adapter.notifyDataSetChanged();
            // Unlike the item click, this logs the zero-based position.
            SpmLogUtil.clickPositionApp(app.getAppId(), String.valueOf(position));
            Intent intent = new Intent("com.alipay.android.phone.openplatform.delete.app");
            intent.putExtra("hasAppDelete", true);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
    }
}
