/*
 * Positive-button handler for deleting one pass from BusinessAlipassList. It reads the pass's
 * present status first. A pass in the "presenting" state is kept and a notice dialog is shown
 * instead. Any other status hands the item to the list's deletePassItem.
 */
package com.alipay.mobile.alipassapp.ui;

import android.app.Activity;
import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class DeletePassClickListener implements OnClickPositiveListener {
  final BaseAlipassInfoItem.AlipassInfoItem item;
  final BusinessAlipassList list;

  DeletePassClickListener(BusinessAlipassList businessAlipassList, BaseAlipassInfoItem.AlipassInfoItem alipassInfoItem) {
    this.list = businessAlipassList;
    this.item = alipassInfoItem;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public final void onClick() {
    if ("presenting".equals(this.item.getBaseInfo().getPresentStatus())) {
      // A pass that is still being presented cannot be deleted; only inform the user
      Context context = this.list;
      String message = this.list.getString(R.string.alipass_coupon_wait_for_recv);
      DeletePassConfirmListener confirmListener = new DeletePassConfirmListener(this);
      // The dialog appears only when the list is still a live Activity and the message text is
      // non-empty; otherwise the tap does nothing.
      if (context != null && !((Activity) context).isFinishing() && !StringUtils.isEmpty(message)) {
        APNoticePopDialog dialog = new APNoticePopDialog(context, "", message, context.getString(R.string.alipass_ok), null);
        dialog.setPositiveListener(confirmListener);
        // Back presses and outside taps cannot dismiss it.
        dialog.setCancelable(false);
        dialog.show();
      }
    } else {
      this.list.deletePassItem(this.item);
    }
  }
}
