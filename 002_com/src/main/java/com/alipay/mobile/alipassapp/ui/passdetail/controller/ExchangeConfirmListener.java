/*
 * Runs when the user confirms the use dialog. It logs a click with the presenter's action button
 * text and reads the pass id from the hosting TelviLixActivity's pass info. It then sends an
 * exchange RPC for that pass, and an ExchangePassRpcListener bound to the same activity handles
 * the result. It reaches the presenter only through the ConfirmUseClickListener that created it.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ExchangeReq;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.rpc.model.ExchangeRpcModel;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.TelviLixActivity;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.ExchangePassRpcListener;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class ExchangeConfirmListener implements APNoticePopDialog.OnClickPositiveListener {
    final ConfirmUseClickListener clickListener;

    ExchangeConfirmListener(ConfirmUseClickListener confirmUseClickListener) {
        this.clickListener = confirmUseClickListener;
    }

    @Override
    public final void onClick() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        this.clickListener.presenter.trackClick("a5.b14.c18.d47", this.clickListener.presenter.actionButton.getText().toString());
        // The presenter's context must be an TelviLixActivity; any other context throws
        // ClassCastException here.
        TelviLixActivity telviLixActivity = (TelviLixActivity) this.clickListener.presenter.context;
        AlipassInfo.AliPassBaseInfo passBaseInfo = telviLixActivity.passInfo.getPassBaseInfo();
        // A missing base info or an empty pass id ends the click without any request, but the
        // tracking event above has already been logged by then.
        if (passBaseInfo == null || StringUtils.isEmpty(passBaseInfo.getPassId())) {
            return;
        }
        ExchangeReq exchangeReq = new ExchangeReq();
        exchangeReq.passId = passBaseInfo.getPassId();
        // The request model carries only the pass id; the executor also receives the activity.
        RpcExecutor rpcExecutor = new RpcExecutor(new ExchangeRpcModel(exchangeReq), telviLixActivity);
        rpcExecutor.setListener(new ExchangePassRpcListener(telviLixActivity));
        rpcExecutor.run();
    }
}
