/*
 * Receives the outcome of the pass-deletion RPC: on success it announces the deletion by local
 * broadcast and closes the detail screen; on failure it shows the server's message as a toast.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.widget.SimpleToast;

final class DeletePassCallback extends BaseRpcListener {
    final String passId;
    final PassDetailActivity activity;

    DeletePassCallback(PassDetailActivity pda, String passId) {
        this.activity = pda;
        this.passId = passId;
    }

    /**
     * Gateway exceptions are ignored here, so the screen stays open with no message.
     */
    public final void onGwException(RpcExecutor executor, int code, String msg) {
    }

    @Override
    public final void onRpcFailed(RpcExecutor executor, String code, String msg) {
        // Shows the server-provided text as it is; if msg is empty the toast carries no text.
        SimpleToast.makeToast(this.activity, 0, msg, 1).show();
    }

    @Override
    public final void onRpcSucceeded(Object result) {
        // The broadcast is sent before finish() so other screens holding this pass id can drop it
        // while this activity is still valid.
        PassUtils.sendLocalBroadcast(this.activity, "com.eg.android.AlipayGphone.alipass.action.DELETE", this.passId);
        this.activity.finish();
    }
}
