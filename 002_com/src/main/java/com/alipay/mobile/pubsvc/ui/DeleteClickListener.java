/*
 * Asks for confirmation before a third account is removed. Each click opens a two-button dialog
 * that uses the removal prompt and the delete and cancel labels from StringIds.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class DeleteClickListener implements OnClickListener {
    final ThirdAccountSettingActivity_ activity;

    DeleteClickListener(ThirdAccountSettingActivity_ thirdAccountSettingActivity_) {
        this.activity = thirdAccountSettingActivity_;
    }

    public final void onClick(View view) {
        // New listener objects are built on every click. The confirm listener shows progress and
        // calls removeThirdAccount, and the cancel listener does nothing.
        PubSvcUtil.showTwoButtonDialog(this.activity, this.activity.getString(StringIds.pub_remove_thirdaccount_confirm), this.activity.getString(StringIds.delete), this.activity.getString(StringIds.cancel), new DeleteConfirmListener2(this.activity), new DeleteCancelListener2(this.activity));
    }
}
