/*
 * Handles the result of the delete-pass RPC for the card detail screen. On failure the RPC message
 * is shown in a toast. On success the deletion is broadcast, a confirmation toast is shown and the
 * activity is closed.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.widget.SimpleToast;

final class DeletePassCallback extends BaseRpcListener {
    final String passId;
    final CardDetailActivity activity;

    DeletePassCallback(CardDetailActivity activity, String passId) {
        this.activity = activity;
        this.passId = passId;
    }

    @Override
    public void onRpcFailed(RpcExecutor executor, String title, String message) {
        // Only the message is shown; the title argument is not used.
        SimpleToast.makeToast(this.activity, 0, message, 1).show();
    }

    @Override
    public void onRpcSucceeded(Object obj) {
        // The local broadcast carries the deleted passId to other receivers in the app, and it is
        // sent before finish() closes the screen.
        PassUtils.sendLocalBroadcast(this.activity, "com.eg.android.AlipayGphone.alipass.action.DELETE", this.passId);
        this.activity.toast(this.activity.getString(R.string.kb_detail_del_success), Toast.LENGTH_LONG);
        this.activity.finish();
    }

    public void onGwException(RpcExecutor executor, int type, String message) {
    }
}
