/*
 * Handles the share RPC: a successful result with a share URL opens the share popup, and a failure
 * shows the server's text or a default message.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;

final class ShareCallback extends BaseRpcListener {
    final PassDetailActivity activity;
    
    ShareCallback(PassDetailActivity pda) {
        this.activity = pda;
    }

    public final void onGwException(RpcExecutor executor, int code, String msg) {
    }

    @Override
    public final void onRpcFailed(RpcExecutor executor, String code, String msg) {
        // The failed response is read back from the executor; it is null when no result object was
        // produced.
        PassShareResult result = (PassShareResult) executor.getResponse();
        if (result != null) {
            // Shows the server's display text for the failure reason.
            SimpleToast.makeToast(this.activity, 0, result.resultView, 0).show();
        } else {
            // The generic share-failed string is the fallback when no response exists.
            SimpleToast.makeToast(this.activity, 0, this.activity.getString(R.string.alipass_share_pass_failed), 0).show();
        }
    }

    @Override
    public final void onRpcSucceeded(Object obj) {
        // Assumes a non-null result; a null object would throw on the shareUrl check below.
        PassShareResult result = (PassShareResult) obj;
        // An empty share URL means nothing happens: no popup and no message.
        if (StringUtils.isNotEmpty(result.shareUrl)) {
            this.activity.showSharePopup(result);
        }
    }
}
