/*
 * Handles the result of a pass delete request from a BasePassListActivity. On success it sends a
 * local DELETE broadcast with the pass id, which PassActionReceiver in this package turns into
 * doDeleteItem; on business failure it toasts errorDesc; gateway exceptions are ignored.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;
import com.alipay.mobile.common.widget.SimpleToast;

final class DeletePassCallback extends RpcResultListener {
    final String passId;
    final BasePassListActivity activity;
    DeletePassCallback(BasePassListActivity activity, String passId) {
        super();
        this.activity = activity;
        this.passId = passId;
    }

    @Override
    public final void onRpcSuccess(Object result) {
        // The activity is not called directly here; the item leaves the list through the
        // broadcast.
        PassUtils.sendLocalBroadcast(activity, "com.eg.android.AlipayGphone.alipass.action.DELETE", passId);
    }

    @Override
    public final void onRpcFailure(RpcExecutor executor, String errorCode, String errorDesc) {
        SimpleToast.makeToast(activity, Toast.LENGTH_SHORT, errorDesc, Toast.LENGTH_LONG).show();
    }

    public final void onGwException(RpcExecutor executor, int code, String desc) {
        //Ignore
    }
}
