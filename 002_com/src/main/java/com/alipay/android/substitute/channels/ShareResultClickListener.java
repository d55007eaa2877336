/*
 * Handles a tap on the share-result dialog. The first item returns to the merchant app through its
 * back scheme, and the second opens the friend chat. The dialog is dismissed before either action,
 * and any other index only dismisses it.
 */
package com.alipay.android.substitute.channels;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.app.util.LogUtils;
import com.alipay.android.substitute.utils.SchemeUtil;
import com.alipay.mobile.antui.dialog.AUOperationResultDialog;

final class ShareResultClickListener implements AUOperationResultDialog.OnItemClickListener {
    final ShareResultTask task;
    final AUOperationResultDialog dialog;
    final Activity activity;

    ShareResultClickListener(ShareResultTask task, AUOperationResultDialog dialog, Activity activity) {
        this.task = task;
        this.dialog = dialog;
        this.activity = activity;
    }

    public final void onItemClick(int index) {
        LogUtils.record(1, "SocialChannelActivity", "index onclick = " + index);

        dialog.dismiss();

        // Index 0 is the first item added in ShareResultTask. The top activity is finished only if
        // starting the intent did not throw.
        if (index == 0) {
            LogUtils.record(1, "SocialChannelActivity", "scheme to merchant");
            try {
                Intent intent = new Intent();
                // An empty package leaves the intent implicit, so any app that handles the scheme
                // may open it.
                if (!TextUtils.isEmpty(task.packageName)) {
                    intent.setPackage(task.packageName);
                }
                intent.setData(Uri.parse(SchemeUtil.appendResult(task.backScheme, "share_success")));
                intent.setAction("android.intent.action.VIEW");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                task.activity.startActivity(intent);
                activity.finish();
            } catch (Throwable e) {
                LogUtils.record(1, "SocialChannelActivity", "URLDecode error:" + e.getMessage());
            }
        } else if (index == 1) {
            task.activity.openFriendChat();
        }
    }
}
