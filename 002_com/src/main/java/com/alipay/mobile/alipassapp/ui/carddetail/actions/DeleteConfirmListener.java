/*
 * Runs the delete request once the user confirms the delete dialog. It builds a delete RPC for the
 * card's pass id, with a cancelable loading indicator and the "deleting" text. The result is left
 * to DeleteCardCallback, which gets the activity and the same pass id.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.rpc.model.DeletePassRpcModel;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.DeleteCardCallback;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbCardDetailActivity;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class DeleteConfirmListener implements APNoticePopDialog.OnClickPositiveListener {
    final CardDetailView owner;
    final CardInfoResult cardResult;

    DeleteConfirmListener(CardDetailView owner, CardInfoResult cardResult) {
        this.owner = owner;
        this.cardResult = cardResult;
    }

    public final void onClick() {
        // The owner's context must be a KbCardDetailActivity, because it hosts the loading UI and
        // receives the callback.
        KbCardDetailActivity kbCardDetailActivity = (KbCardDetailActivity) owner.getContext();
        String passId = cardResult.passId;
        DeletePassRpcModel rpcModel = new DeletePassRpcModel(passId, LoadingMode.CANCELABLE_LOADING,
                kbCardDetailActivity.getString(R.string.alipass_detail_deleting));
        RpcExecutor rpcExecutor = new RpcExecutor(rpcModel, kbCardDetailActivity);
        rpcExecutor.setListener(new DeleteCardCallback(kbCardDetailActivity, passId));
        rpcExecutor.run();
    }
}
