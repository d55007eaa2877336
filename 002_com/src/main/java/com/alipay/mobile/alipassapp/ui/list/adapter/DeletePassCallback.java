/*
 * RPC listener for deleting one pass. On failure it shows the server message str2 as a toast on
 * the owner's activity. On success it sends a local DELETE broadcast carrying the captured passId.
 * Gateway exceptions produce no reaction.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.widget.SimpleToast;

final class DeletePassCallback extends BaseRpcListener {
    final PassListDelegate2 owner;
    final String passId;

    DeletePassCallback(PassListDelegate2 delegate, String str) {
        this.owner = delegate;
        this.passId = str;
    }

    @Override
    public final void onRpcFailed(RpcExecutor rpcExecutor, String str, String str2) {
        SimpleToast.makeToast(this.owner.activity, 0, str2, 1).show();
    }

    public final void onGwException(RpcExecutor rpcExecutor, int i, String str) {
    }

    @Override
    public final void onRpcSucceeded(Object obj) {
        // The broadcast carries only passId, captured at construction; this callback itself never
        // edits any list.
        PassUtils.sendLocalBroadcast(this.owner.activity, "com.eg.android.AlipayGphone.alipass.action.DELETE", this.passId);
    }
}
