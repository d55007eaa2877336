/*
 * Receives the outcome of a cancel-share RPC for one pass and reports it to
 * CurrentPassListActivity. Success passes the returned passId and a present-support flag to
 * onCancelSharePassSuccess. A business failure shows a toast and logs. A gateway exception only
 * logs, and both failure paths send the passId kept at construction to cancelShareUnuseLog.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;
import com.alipay.mobile.common.widget.SimpleToast;

final class ShareCancelCallback extends RpcResultListener {  
    @Override  
    public final void onRpcFailure(RpcExecutor rpcExecutor, String errorCode, String errorMsg) {
        PassShareCancelResult passShareCancelResult = (PassShareCancelResult) rpcExecutor.getResponse();
        // When the failed call still returned a body, the server's resultView text is shown.
        // Otherwise the local failure string is used.
        if(passShareCancelResult!=null){
            SimpleToast.makeToast(this.activity, 0, passShareCancelResult.resultView, 0).show();
        } else {
            SimpleToast.makeToast(this.activity, 0, this.activity.getString(R.string.alipass_share_pass_cancel_failed), 0).show();
        }
        this.activity.cancelShareUnuseLog(errorCode, errorMsg, this.passId);
    }

    @Override
    public final void onRpcSuccess(Object response) {
        PassShareCancelResult result = (PassShareCancelResult) response;
        // A null response notifies nobody and logs nothing.
        if (result==null) {
            return;
        }
        // presentSuport counts as true only for the exact string "1"; null or any other value
        // passes false.
        this.activity.onCancelSharePassSuccess(result.passId, result.presentSuport != null && result.presentSuport.equals("1"));
    }

    @Override
    public final void onGwException(RpcExecutor rpcExecutor, int exceptionCode, String exceptionMsg) {
        // The int code is turned into a string so both failure paths share one log method. No
        // toast is shown on this path.
        this.activity.cancelShareUnuseLog(String.valueOf(exceptionCode), exceptionMsg, this.passId);
    }

    ShareCancelCallback(CurrentPassListActivity currentPassListActivity, String string) {
        this.activity = currentPassListActivity;
        this.passId = string;
    }

    final CurrentPassListActivity activity;

    final String passId;
}
