/*
 * Runs when the user confirms the delete dialog. It builds a DeletePassRpcModel for the activity's
 * passId, with a cancelable loading indicator and the deleting message, and runs it through an
 * RpcExecutor whose result goes to DeletePassRpcListener.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.rpc.model.DeletePassRpcModel;
import com.alipay.mobile.alipassapp.ui.common.PassStatusMapper;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class DeletePassConfirmListener
  implements APNoticePopDialog.OnClickPositiveListener
{
  final TelviLixActivity activity;

  DeletePassConfirmListener(TelviLixActivity paramTelviLixActivity)
  {
    this.activity = paramTelviLixActivity;
  }

  public final void onClick()
  {
    // passInfo and its base info must be non-null here, because the status is read before the
    // request is built.
    String str1 = this.activity.passInfo.getPassBaseInfo().getStatus();
    TelviLixActivity localTelviLixActivity = this.activity;
    String str2 = this.activity.passId;
    PassStatusMapper.isUsable(str1);
    DeletePassRpcModel localDeletePassRpcModel = new DeletePassRpcModel(str2, LoadingMode.CANCELABLE_LOADING, localTelviLixActivity.getString(R.string.alipass_detail_deleting));
    RpcExecutor localRpcExecutor = new RpcExecutor(localDeletePassRpcModel, localTelviLixActivity);
    // The listener gets the same passId, so the success broadcast names the pass that was deleted.
    localRpcExecutor.setListener(new DeletePassRpcListener(localTelviLixActivity, str2));
    localRpcExecutor.run();
  }
}
