/*
 * Handles the result of a pass delete request. A failure shows the server's detail message as a
 * toast. A success sends a local broadcast carrying the deleted id, and the list is not edited
 * here.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;
import com.alipay.mobile.common.widget.SimpleToast;

/**
 * Delete callback listener.
 */
final class DeleteCallback extends RpcResultListener {

    final String deleteId;
    final PassListAdapterDelegate owner;
    DeleteCallback(PassListAdapterDelegate owner, String deleteId) {
        this.owner = owner;
        this.deleteId = deleteId;
    }

    @Override
    public final void onRpcFailure(RpcExecutor rpcExecutor, String resultCode, String detailMsg) {
        // detailMsg is shown as it arrives from the failure callback, with no fallback text.
        SimpleToast.makeToast(owner.activity, 0, detailMsg, 1).show();
    }

    @Override
    public final void onGwException(RpcExecutor rpcExecutor, int errorCode, String detailMsg) {
    }

    @Override
    public final void onRpcSuccess(Object response) { 
        // Broadcast
        PassUtils.sendLocalBroadcast(owner.activity, "com.eg.android.AlipayGphone.alipass.action.DELETE", deleteId);
    }
}
