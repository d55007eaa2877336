/*
 * Handles the reply to the cancel-share request that CurrentPassListActivity.doCancelShare starts
 * for one pass. Failures show a toast and send a monitoring event through the activity's
 * cancelShareUnuseLog. A success passes the returned pass id and a present-support flag back to
 * the activity.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.widget.SimpleToast;

final class CancelSharePassCallback extends BaseRpcListener {
    /**
     * Activity that gets the toasts, the failure logs and the success callback.
     */
    final CurrentPassListActivity activity;
    /**
     * Pass id captured when the request is made; it is used only in failure logs, since a success
     * reads the id from the result.
     */
    final String passId;

    CancelSharePassCallback(CurrentPassListActivity activity, String passId) {
        this.activity = activity;
        this.passId = passId;
    }

    /**
     * Gateway exceptions are logged with the numeric code turned into text, but no toast is shown.
     */
    public void onGwException(RpcExecutor executor, int errCode, String errMsg) {
        activity.cancelShareUnuseLog(String.valueOf(errCode), errMsg, passId);
    }

    @Override public void onRpcFailed(RpcExecutor rpcExecutor, String errorCode, String errorMessage) {
        // the cancel RPC answers with PassShareCancelResult, which carries resultView here
        Object response = rpcExecutor.getResponse();
        if (response instanceof PassShareCancelResult) {
            PassShareCancelResult result = (PassShareCancelResult) response;
            SimpleToast.makeToast(activity, 0, result.resultView, Toast.LENGTH_SHORT).show();
        }
        else {
            SimpleToast.makeToast(activity, 0, activity.getString(R.string.alipass_share_pass_cancel_failed), Toast.LENGTH_SHORT).show();
        }
        // The monitoring event is sent on both failure branches, after the toast.
        activity.cancelShareUnuseLog(errorCode, errorMessage, passId);
    }

    @Override public void onRpcSucceeded(Object resultObj) {
        PassShareCancelResult result = (PassShareCancelResult) resultObj;
        // A null result is ignored, so the activity gets no callback at all.
        if (result != null) {
        	// Only the exact string "1" counts as supported; null or any other value gives false.
        	boolean presentSuport = result.presentSuport != null && result.presentSuport.equals("1");
            activity.onCancelSharePassSuccess(result.passId, presentSuport);
        }
    }
}
