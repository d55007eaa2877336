/*
 * Handles the result of a card delete request for one pass id. Success broadcasts a local DELETE
 * action with that id, a business failure shows errorMessage in a toast, and gateway exceptions
 * are dropped with no feedback.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;
import com.alipay.mobile.common.widget.SimpleToast;

final class DeleteCardCallback extends RpcResultListener {
    final Activity activity;
    final String passId;

    /**
     * Any Activity works as the context for the broadcast and the toast, unlike
     * DeletePassCallback, which needs a BasePassListActivity.
     */
    DeleteCardCallback(Activity activity, String passId) {
        this.activity = activity;
        this.passId = passId;
    }

    @Override
    public final void onRpcSuccess(Object result) {
        //发送广播，通知删除item成功
        PassUtils.sendLocalBroadcast(activity, "com.eg.android.AlipayGphone.alipass.action.DELETE", passId);
    }

    @Override
    public final void onRpcFailure(RpcExecutor rpcExecutor, String errorCode, String errorMessage) {
        SimpleToast.makeToast(activity, Toast.LENGTH_SHORT, errorMessage, Toast.LENGTH_LONG).show();
    }

    public final void onGwException(RpcExecutor rpcExecutor, int gwErrorCode, String errorMessage) {
        //ignore
    }
}
