/*
 * Handles the share-cancel RPC started by KbListActivity.doCancelShare. On success, the returned
 * passId and its presentability go to the view delegate's markPassShared. A business failure shows
 * a toast with the server text or a default message and is logged. Gateway errors are logged only.
 */
package com.alipay.mobile.alipassapp.ui.list.activity;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;
import com.alipay.mobile.common.widget.SimpleToast;

final class ShareCancelListener extends RpcResultListener {
    @Override
    public final void onRpcFailure(RpcExecutor rpcExecutor, String errorCode, String errorMsg) {
        // A failed call may still carry a result whose resultView is shown; without one, the local
        // fallback string is used.
        PassShareCancelResult errorData = (PassShareCancelResult) rpcExecutor.getResponse();
        if (null != errorData) {
            SimpleToast.makeToast(activity, 0, errorData.resultView, 0).show();
        } else {
            SimpleToast.makeToast(activity, 0, activity.getString(R.string.alipass_share_pass_cancel_failed), 0).show();
        }
        activity.cancelShareUnuseLog(errorCode, errorMsg, passId);
    }

    @Override
    public final void onRpcSuccess(Object response) {
        PassShareCancelResult result = (PassShareCancelResult) response;
        if (null == result)
            return;
        // Only the exact string "1" counts as presentable; null or any other value gives false.
        boolean presentable = result.presentSuport != null && result.presentSuport.equals("1");
        activity.getViewDelegate().markPassShared(result.passId, presentable);
    }

    public final void onGwException(RpcExecutor rpcExecutor, int gwErrorCode, String gwErrorMsg) {
        activity.cancelShareUnuseLog(String.valueOf(gwErrorCode), gwErrorMsg, passId);
    }

    final KbListActivity activity;
    final String passId;

    ShareCancelListener(KbListActivity activity, String passId) {
        this.activity = activity;
        this.passId = passId;
    }
}
