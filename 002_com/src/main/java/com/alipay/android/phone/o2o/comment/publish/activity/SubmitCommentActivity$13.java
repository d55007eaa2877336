/*
 * Handles clicks on the anonymous-publish control by showing an explanation and then logging the
 * click. When share-order is enabled, it builds an alert dialog holding the share-amount tip,
 * guarded by the keyboardShown flag, which is set before the dialog is built so repeat clicks skip
 * it. Otherwise it shows a notice popup only while the ShowedWarningForPublish preference is
 * unset. Both branches fall through to the logging at the end, so every click is logged with the
 * shop id.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.commonui.widget.APAlertDialog;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.HashMap;
import java.util.Map;

class SubmitCommentActivity$13 implements View.OnClickListener {
    final SubmitCommentActivity activity;

    SubmitCommentActivity$13(SubmitCommentActivity arg1) {
        this.activity = arg1;
    }

    public void onClick(View view) {
        if (this.activity.shareOrderEnabled) {
            if (!this.activity.keyboardShown) {
                this.activity.keyboardShown = true;
                View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_anonymous_share_amount, null);
                // Empty title and one confirmation button label; the title view is hidden next,
                // and the inflated layout supplies the dialog body.
                APAlertDialog aPAlertDialog = new APAlertDialog(this.activity, "", "我知道了", "", false);
                aPAlertDialog.getTitleView().setVisibility(View.GONE);
                APTextView aPTextView = (APTextView) inflate.findViewById(R.id.share_mount_tips);
                ((ImageView) inflate.findViewById(R.id.comment_anonymous_pic))
                        .setImageResource(R.drawable.comment_dialog_share_amount_tips);
                aPTextView.setText(this.activity.shareOrderAmountTip);
                aPAlertDialog.getContainerView().addView(inflate);
                // Touching outside the dialog does not dismiss it.
                aPAlertDialog.setCanceledOnTouchOutside(false);
                aPAlertDialog.setPositiveListener(new SubmitCommentActivity$13$1(this));
                aPAlertDialog.show();
            }
        } else if (!this.activity.prefs.getBoolean("ShowedWarningForPublish", false)) {
            // The flag is written and committed before the popup is shown, so the warning is not
            // repeated even if the popup stays open.
            this.activity.prefs.putBoolean("ShowedWarningForPublish", true);
            this.activity.prefs.commit();
            new APNoticePopDialog(this.activity, "", this.activity.getString(R.string.anonymous_publish_tips),
                    this.activity.getString(R.string.comment_iknow), null).show();
        }

        MonitorLogWrap.behavorClick("UC-KB", "daipingjianm");
        // Click parameters carry the shop id and the publish_no_name string as the title.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("shopid", this.activity.shopId);
        paramsMap.put("title", this.activity.getString(R.string.publish_no_name));
        SpmMonitorWrap.behaviorClick(activity, "a13.b45.c109.1", paramsMap);
    }
}
