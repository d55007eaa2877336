/*
 * Positive-button handler of a delete confirmation. A pass whose present status is "presenting" is
 * not deleted. Instead a non-cancelable notice says it is waiting to be received, shown only while
 * the list activity is not finishing and the message is not empty. Any other pass goes straight to
 * deletePassItem.
 */
package com.alipay.mobile.alipassapp.ui;

import android.app.Activity;
import android.content.Context;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class DeleteConfirmListener implements APNoticePopDialog.OnClickPositiveListener {
    final BaseAlipassInfoItem.AlipassInfoItem item;
    final BusinessAlipassList list;

    DeleteConfirmListener(BusinessAlipassList list, BaseAlipassInfoItem.AlipassInfoItem item) {
        this.list = list;
        this.item = item;
    }

    public final void onClick() {
        if ("presenting".equals(this.item.getBaseInfo().getPresentStatus())) {
            // The list screen is itself the Context, so the notice dialog is attached to it.
            Context context = this.list;
            String msg = this.list.getString(R.string.alipass_coupon_wait_for_recv);
            PresentingNoticeListener presentingNoticeListener = new PresentingNoticeListener(this);
            if (context != null) {
                BusinessAlipassList businessAlipassList = (BusinessAlipassList) context;
                if (!((Activity) context).isFinishing() && !StringUtils.isEmpty(msg)) {
                    APNoticePopDialog aPNoticePopDialog = new APNoticePopDialog(context, "",
                        msg, context.getString(R.string.alipass_ok),
                        null);

                    aPNoticePopDialog.setPositiveListener(
                            presentingNoticeListener);
                    // Not cancelable, so back presses and outside taps do not close the notice.
                    aPNoticePopDialog.setCancelable(false);
                    aPNoticePopDialog.show();
                    // Returning here keeps a presenting pass from ever reaching deletePassItem,
                    // whether or not the notice was shown.
                    return;
                }
                return;
            }
            return;
        }
        this.list.deletePassItem(this.item);
    }
}
