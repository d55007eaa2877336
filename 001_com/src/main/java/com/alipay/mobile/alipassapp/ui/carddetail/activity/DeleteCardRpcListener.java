/*
 * Handles the delete-card RPC for KbCardDetailActivity. A failure only toasts the server message.
 * A success sends a local DELETE broadcast carrying cardId, toasts the success string and finishes
 * the activity, in that order.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;
import com.alipay.mobile.common.widget.SimpleToast;

final class DeleteCardRpcListener extends RpcResultListener {

    final KbCardDetailActivity activity;
    final String cardId;

    DeleteCardRpcListener(KbCardDetailActivity activity,String cardId) {
        this.activity = activity;
        this.cardId = cardId;
    }

    @Override
    public final void onRpcFailure(RpcExecutor executor, String errorCode, String errorMsg) {
        SimpleToast.makeToast(activity, 0, errorMsg, 1).show();
    }

    @Override
    public final void onRpcSuccess(Object object) {
        PassUtils.sendLocalBroadcast(activity, "com.eg.android.AlipayGphone.alipass.action.DELETE",cardId);
        activity.toast(activity.getString(R.string.kb_detail_del_success),1);
        activity.finish();
    }

    /**
     * Gateway exceptions give no feedback and no log here.
     */
    public final void onGwException(RpcExecutor executor, int exceptionCode, String msg) {
    }

}
