/*
 * Confirm-button listener for picking a new fund owner. When the selected account is someone other
 * than the current user, it shows a confirmation dialog. When the user selected themselves, it
 * only closes the screen.
 */
package com.alipay.mobile.contactsapp.ui;

import android.view.View;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.utils.Utils;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

final class FundTransferClickListener
  implements View.OnClickListener
{
  final GroupSingleSelectActivity activity;

  FundTransferClickListener(GroupSingleSelectActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    if (!StringUtils.equals(BaseHelperUtil.obtainUserId(), this.activity.selectedAccount.getUserId()))
    {
      // The message is the transfer hint string followed by the selected account's display name.
      String hint = this.activity.getString(R.string.fund_transfer_master_hint) + Utils.getDisplayName(this.activity.selectedAccount, Boolean.valueOf(false));
      this.activity.showConfirmDialog(hint, this.activity.getString(R.string.cancel), false);
      return;
    }
    // Reached only when the selected user id equals the current user's id, so there is nobody to
    // transfer to.
    this.activity.finish();
  }
}
