/*
 * Handles the result of an owner-transfer RPC for GroupSingleSelectActivity. Status 101 returns
 * RESULT_OK with isSuccess true and finishes. Status 621 shows an alert whose button finishes the
 * screen. Any other status shows a confirm dialog with the response memo, or a default failure
 * string when the memo is empty.
 */
package com.alipay.mobile.contactsapp.ui;

import android.app.Activity;
import android.content.Intent;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.common.rpc.common.IUiCallback;
import com.alipay.mobile.contactsapp.membership.model.BaseRespVO;

final class TransferResultCallback
  implements IUiCallback
{
  final GroupSingleSelectActivity activity;

  private TransferResultCallback(GroupSingleSelectActivity activity)
  {
    this.activity = activity;
  }

  /**
   * The byte argument is unused; this constructor only delegates to the private one.
   */
  TransferResultCallback(GroupSingleSelectActivity activity, byte ignored)
  {
    this(activity);
  }

  public final void onCancelled()
  {
  }

  public final void onPostExecute(Object result)
  {
    this.activity.dismissProgressDialog();
    if ((this.activity == null) || (this.activity.isFinishing()))
      return;
    BaseRespVO respVO = (BaseRespVO)result;
    // Only status 101 counts as success here.
    if ((respVO.resultStatus != 600111) && (respVO.resultStatus == 101))
    {
      Intent intent = new Intent();
      intent.putExtra("isSuccess", true);
      this.activity.setResult(Activity.RESULT_OK, intent);
      this.activity.finish();
    }
    else if (respVO.resultStatus == 621)
    {
      this.activity.alert("", respVO.memo, this.activity.getString(R.string.pay), new FinishOnClickListener(this), null, null);
    }
    else
    {
      // Writes the fallback text into the response object itself before showing it.
      if (StringUtils.isEmpty(respVO.memo))
        respVO.memo = this.activity.getString(R.string.founder_transfer_fail);
      this.activity.showConfirmDialog(respVO.memo, null, true);
    }
  }

  public final void onPreExecute()
  {
  }

  public final void onProgressUpdate(int progress)
  {
  }
}
