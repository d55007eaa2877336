/*
 * Handles the positive button of the delete confirmation dialog by starting a pass-deletion RPC,
 * whose result is then handled by DeletePassCallback.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.rpc.model.DeletePassRpcModel;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class DeleteConfirmListener implements OnClickPositiveListener {
    final PassDetailActivity activity;
    
    DeleteConfirmListener(PassDetailActivity pda) {
        this.activity = pda;
    }
    public void onClick() {
        PassDetailActivity pda = this.activity;
        String passId = this.activity.passId;
        // The loading indicator can be cancelled by the user and shows the "deleting" string while
        // the request runs.
        DeletePassRpcModel model = new DeletePassRpcModel(passId, LoadingMode.CANCELABLE_LOADING, this.activity.getString(R.string.alipass_detail_deleting));
        RpcExecutor rpcExecutor = new RpcExecutor(model, this.activity);
        // The pass id is read at click time and given to the callback, so the broadcast after
        // success names the pass that was actually deleted.
        rpcExecutor.setListener(new DeletePassCallback(pda, passId));
        rpcExecutor.run();
    }
}
