/*
 * Handles the reply to a delete request for one ticket pass. A success is announced by a local
 * delete broadcast that carries the pass id. A failure shows the error message.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.widget.SimpleToast;

final class TicketDeleteCallback extends BaseRpcListener {
    final BaseTicketListActivity activity;
    final String passId;

    TicketDeleteCallback(BaseTicketListActivity activity, String passId) {
        this.activity = activity;
        this.passId = passId;
    }

    /**
     * Gateway exceptions are swallowed, with no toast and no log.
     */
    public void onGwException(RpcExecutor executor, int errCode, String errMsg) {
    }

    @Override public void onRpcFailed(RpcExecutor rpcExecutor, String errorCode, String errorMessage) {
        // The raw error message from the RPC is shown as a long toast.
        SimpleToast.makeToast(activity, 0, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override public void onRpcSucceeded(Object o) {
        // 删除卡券
        PassUtils.sendLocalBroadcast(activity, "com.eg.android.AlipayGphone.alipass.action.DELETE", passId);
    }
}
