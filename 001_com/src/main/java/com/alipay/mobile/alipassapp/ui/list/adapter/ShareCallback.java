/*
 * Handles the result of a share request for one pass. A failure shows a toast and logs the failure
 * with the pass id. A gateway exception only logs. A success opens the share popup when a share
 * URL is present and always logs an exposure event.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.pass.PassListItem;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;

final class ShareCallback extends RpcResultListener {


    final PassListItem item;
    final PassListAdapterDelegate owner;

    ShareCallback(PassListAdapterDelegate owner, PassListItem item) {

        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onRpcFailure(RpcExecutor rpcExecutor, String resultCode, String detailMsg) {
        // If the executor holds a response, its resultView text is shown. Otherwise the generic
        // share-failed string is used.
        PassShareResult response = (PassShareResult) rpcExecutor.getResponse();
        if (response != null) {
            SimpleToast.makeToast(owner.activity, 0, response.resultView, 0).show();
        } else {
            SimpleToast.makeToast(owner.activity, 0, owner.getString2(R.string.alipass_share_pass_failed), 0)
                    .show();
        }
        PassListAdapterDelegate.logShareFailure(resultCode, detailMsg, item.passId);// spm
    }

    @Override
    public final void onGwException(RpcExecutor rpcExecutor, int errorCode, String detailMsg) { 
        // The numeric error code is turned into a string so it uses the same logger as the RPC
        // failure path, and no toast is shown.
        PassListAdapterDelegate.logShareFailure(String.valueOf(errorCode), detailMsg, item.passId);// spm
    }

    @Override
    public final void onRpcSuccess(Object object) {
        PassShareResult response = (PassShareResult) object;
        // An empty or missing shareUrl skips the popup, but the exposure event below is still
        // logged.
        if (StringUtils.isNotEmpty(response.shareUrl)) {
            PassListAdapterDelegate.showSharePopup(owner, response, item);
        }
        // Expose share succ event
        SpmMonitorWrap.behaviorExpose(owner.activity, "a5.b12.c325", null, new String[0]); 
    }
}
