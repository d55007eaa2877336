/*
 * Handles the delete-card RPC from the card detail page. On success it broadcasts a local DELETE
 * action carrying the pass id, toasts a confirmation and closes the page; on failure it toasts the
 * server message and the page stays open.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.widget.SimpleToast;

public final class DeleteCardCallback extends BaseRpcListener {
    final String passId;
    final KbCardDetailActivity activity;

    public DeleteCardCallback(KbCardDetailActivity activity2, String passId2) {
        this.activity = activity2;
        this.passId = passId2;
    }

    @Override
    public final void onRpcSucceeded(Object result) {
        PassUtils.sendLocalBroadcast(this.activity, "com.eg.android.AlipayGphone.alipass.action.DELETE", this.passId);
        this.activity.toast(this.activity.getString(R.string.kb_detail_del_success), 1);
        this.activity.finish();
    }

    @Override
    public final void onRpcFailed(RpcExecutor rpcExecutor, String errorCode, String errorMsg) {
        SimpleToast.makeToast(this.activity, 0, errorMsg, 1).show();
    }

    /**
     * Gateway exceptions are ignored, leaving the page unchanged.
     */
    public final void onGwException(RpcExecutor rpcExecutor, int ex, String errorMsg) {
    }
}
