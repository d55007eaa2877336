/*
 * Positive-button action of the remove-app dialog. It logs the app's name, then asks the
 * recent-used activity, reached through the long-click listener, to delete that app.
 */
package com.alipay.android.phone.home.appgroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

final class RemoveAppConfirmListener implements AUNoticeDialog.OnClickPositiveListener {
    final  App app;
    /**
     * Captured when the row was long-pressed and passed unchanged to deleteRecentApp together with
     * the app.
     */
    final  int position;
    final  RecentUsedItemLongClickListener listener;

     RemoveAppConfirmListener(RecentUsedItemLongClickListener listener, App app, int position) {
        super();
        // Never true; only keeps a reference to ClassVerifier.
        if(!(!Boolean.FALSE)) {
            ClassVerifier.class.toString();
        }
        this.listener = listener;
        this.app = app;
        this.position = position;
    }

    public final void onClick() {
        LogCatUtil.debug("AppRecentUsedActivity", "ItemLongClick: remove app, " + this.app.getName("marketStage"));
        this.listener.activity.deleteRecentApp(this.app, this.position);
    }
}
