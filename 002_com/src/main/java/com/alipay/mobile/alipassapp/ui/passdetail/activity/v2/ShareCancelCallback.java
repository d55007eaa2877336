/*
 * Handles the cancel-share RPC: success broadcasts whether the pass can be presented again and
 * reloads the voucher; failure shows the server's text or a default message.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.widget.SimpleToast;

final class ShareCancelCallback extends BaseRpcListener {
    final PassDetailActivity activity;

    ShareCancelCallback(PassDetailActivity pda) {
        this.activity = pda;
    }

    public final void onGwException(RpcExecutor executor, int code, String msg) {
    }

    @Override
    public final void onRpcFailed(RpcExecutor executor, String code, String msg) {
        // The executor keeps the parsed response, so a business failure can still show the
        // server's reason.
        PassShareCancelResult result = (PassShareCancelResult) executor.getResponse();
        if (result != null) {
            SimpleToast.makeToast(this.activity, 0, result.resultView, 0).show();
        } else {
            // Reuses the share-failed string as the fallback message for a failed cancellation.
            SimpleToast.makeToast(this.activity, 0, this.activity.getString(R.string.alipass_share_pass_failed), 0).show();
        }
    }

    @Override
    public final void onRpcSucceeded(Object obj) {
        PassShareCancelResult result = (PassShareCancelResult) obj;
        // A null result is ignored, so neither the broadcast nor the reload happens.
        if (result != null) {
            // Only the exact string "1" counts as supported; "0", null or any other value gives
            // false.
            boolean presentAble = result.presentSuport != null && result.presentSuport.equals("1");
            this.activity.sendCancelShareBroadcast(presentAble);
            // Reloads after broadcasting so this screen shows the pass's state after cancellation.
            this.activity.fetchVoucher();
        }
    }
}
