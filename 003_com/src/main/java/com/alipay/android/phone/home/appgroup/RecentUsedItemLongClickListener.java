/*
 * Long-press handler for a recent-app row that asks before removing it. It builds a notice dialog
 * naming the app, with delete and cancel buttons. The app and its position go to a
 * RemoveAppConfirmListener, which performs the removal when the user confirms.
 */
package com.alipay.android.phone.home.appgroup;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

final class RecentUsedItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final  AppRecentUsedActivity activity;

     RecentUsedItemLongClickListener(AppRecentUsedActivity activity) {
        super();
        // Never true; only keeps a reference to ClassVerifier.
        if(!(!Boolean.FALSE)) {
            ClassVerifier.class.toString();
        }
        this.activity = activity;
    }

    /**
     * Returns true only when the dialog was shown, which consumes the long press. A null entry or
     * any exception returns false.
     */
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        try {
            App app = this.activity.recentApps.get(position);
            if(app == null) {
                return false;
            }
            AUNoticeDialog dialog = new AUNoticeDialog(this.activity, "", this.activity.getString(R.string.delete_app_explain, new Object[]{app.getName("marketStage")}), this.activity.getString(R.string.delete), this.activity.getString(R.string.security_cancel), true);
            dialog.setPositiveListener(new RemoveAppConfirmListener(this, app, position));
            dialog.show();
            return true;
        }
        catch(Exception e) {
            LogCatUtil.error("AppRecentUsedActivity", ((Throwable)e));
            return false;
        }
    }
}
