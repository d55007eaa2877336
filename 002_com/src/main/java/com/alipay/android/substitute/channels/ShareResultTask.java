/*
 * Runs on the UI thread after a successful share and offers the user a result dialog with two
 * items. The dialog is shown only when the current top activity's component is in
 * SocialChannelActivity.sourceComponents. The task's package and back scheme are handed to the
 * click listener.
 */
package com.alipay.android.substitute.channels;

import android.app.Activity;

import com.alipay.android.app.R;
import com.alipay.mobile.antui.dialog.AUOperationResultDialog;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;
import java.util.List;

final class ShareResultTask implements Runnable {
    final SocialChannelActivity activity;
    final String packageName;
    final String backScheme;

    ShareResultTask(SocialChannelActivity activity, String packageName, String backScheme) {
        this.activity = activity;
        this.packageName = packageName;
        this.backScheme = backScheme;
    }

    public final void run() {
        // Item order matters: ShareResultClickListener treats index 0 as the first item and index
        // 1 as the second.
        List<String> items = new ArrayList<String>();

        items.add(activity.getString(R.string.b));
        items.add(activity.getString(R.string.c));

        Activity topActivity = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getTopActivity().get();
        // If there is no top activity, or its component is not in the set, nothing is shown and
        // the activity stays open.
        if ((topActivity != null) && (topActivity.getComponentName() != null)) {
            if (SocialChannelActivity.sourceComponents.contains(topActivity.getComponentName())) {
                AUOperationResultDialog mDialog = new AUOperationResultDialog(topActivity, topActivity.getString(R.string.d), items);
                mDialog.setOnItemClickListener(new ShareResultClickListener(this, mDialog, topActivity));
                mDialog.getIconView().setImageDrawable(activity.getResources().getDrawable(R.drawable.a));
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.show();
            }
        }
    }
}
