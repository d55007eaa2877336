/*
 * RPC listener for sharing one pass. On success, a result with a non-empty shareUrl goes to the
 * owner with the item, and every success logs an exposure event. On RPC failure it shows the
 * server's resultView or a default message. Both RPC failures and gateway exceptions report a
 * code, a message and the item's passId through access$9500.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;

final class SharePassCallback extends BaseRpcListener {
    final com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem item;
    final PassListDelegate2 owner;

    SharePassCallback(PassListDelegate2 delegate, com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem passListItem) {
        this.owner = delegate;
        this.item = passListItem;
    }

    @Override
    public final void onRpcFailed(RpcExecutor rpcExecutor, String str, String str2) {
        // If the executor holds a response, its resultView becomes the toast text; with no
        // response, the local alipass_share_pass_failed string is used.
        PassShareResult response = (PassShareResult) rpcExecutor.getResponse();
        if (response != null) {
            SimpleToast.makeToast(this.owner.activity, 0, response.resultView, 0).show();
        } else {
            SimpleToast.makeToast(this.owner.activity, 0, this.owner.getString3(R.string.alipass_share_pass_failed), 0).show();
        }
        PassListDelegate2.access$9500(str, str2, this.item.passId);
    }

    public final void onGwException(RpcExecutor rpcExecutor, int i, String str) {
        // The int gateway code goes through String.valueOf so it fits the same reporting call as
        // RPC failures; no toast is shown on this path.
        PassListDelegate2.access$9500(String.valueOf(i), str, this.item.passId);
    }

    @Override
    public final void onRpcSucceeded(Object obj) {
        String str = ((PassShareResult) obj).shareUrl;
        // A null or empty shareUrl skips the owner call, but the exposure event below is still
        // logged.
        if (StringUtils.isNotEmpty(str)) {
            PassListDelegate2.access$8900(this.owner, (PassShareResult) obj, this.item);
        }
        SpmMonitorWrap.behaviorExpose(this.owner.activity, "a5.b12.c325", null);
    }
}
