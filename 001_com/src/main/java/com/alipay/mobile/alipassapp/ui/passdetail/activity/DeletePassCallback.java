/*
 * Handles the result of a delete-pass RPC for the activity: success broadcasts the deletion
 * locally and closes the screen, failure shows the server message as a toast.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;
import com.alipay.mobile.common.widget.SimpleToast;

final class DeletePassCallback extends RpcResultListener {
    final TelviLixActivity activity;
    final String passId;

    DeletePassCallback(TelviLixActivity telviLixActivity, String passId) {
        this.activity = telviLixActivity;
        this.passId = passId;
    }

    /**
     * Gateway exceptions are ignored here, leaving the screen open with no message.
     */
    public final void onGwException(RpcExecutor rpcExecutor, int code, String msg) {
    }

    @Override
    public final void onRpcFailure(RpcExecutor rpcExecutor, String code, String msg) {
        SimpleToast.makeToast(this.activity, 0, msg, 1).show();
    }

    @Override
    public final void onRpcSuccess(Object obj) {
        // The pass id captured at construction is broadcast with the delete action before the
        // activity finishes.
        PassUtils.sendLocalBroadcast(this.activity, "com.eg.android.AlipayGphone.alipass.action.DELETE", this.passId);
        this.activity.finish();
    }
}
