/*
 * Positive-button handler for the follow confirmation. It shows a progress dialog on the owning
 * activity and then starts the follow request.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class DeleteConfirmListener implements APNoticePopDialog.OnClickPositiveListener {

    final DeleteMenuClickListener parentListener;

    DeleteConfirmListener(DeleteMenuClickListener deleteMenuClickListener) {
        this.parentListener = deleteMenuClickListener;
    }

    @Override
    public final void onClick() {
        // The progress dialog comes first, so it is already on screen when requestFollow is
        // called; the parent listener supplies the activity.
        parentListener.activity.showProgressDialog(parentListener.activity.getString(StringIds.FunctionSettingActivity_180));
        parentListener.activity.requestFollow();
    }
}
