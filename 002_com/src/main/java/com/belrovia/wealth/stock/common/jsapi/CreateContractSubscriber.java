/*
 * Receives the contract-creation RPC result for one scene and instId. Success opens the signing
 * page, a failure with showType 1 shows the server's message in a dialog, and an exception is only
 * logged. It depends on TradePWUtils having set activity and popupWindow in handleEvent before the
 * button was tapped.
 */
package com.belrovia.wealth.stock.common.jsapi;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.wealthbffweb.stock.openContract.ContractQueryResponse;
import com.belrovia.wealth.stockcommon.constant.TradeConstant;
import com.belrovia.wealth.stockcommon.utils.JumpHelper;

final class CreateContractSubscriber extends RpcSubscriber<ContractQueryResponse> {
    final String instId;
    final String scene;
    final TradePWUtils utils;

    CreateContractSubscriber(TradePWUtils utils, Object target, String scene, String instId) {
        super(target);
        this.utils = utils;
        this.scene = scene;
        this.instId = instId;
    }

    @Override
    protected final void onException(Exception e, RpcTask task) {
        LoggerFactory.getTraceLogger().error("onException", "onException");
    }

    @Override
    protected final void onFail(ContractQueryResponse resp) {
        // Any other showType shows nothing to the user.
        if (resp.showType == 1) {
            new AUNoticeDialog(utils.activity, null, resp.resultView, "确定", null, true).show();
        }
    }

    @Override
    protected final void onFinishEnd() {
        // Closes the agreement popup once the call finishes, after the base-class work.
        super.onFinishEnd();
        // 关闭pop界面
        if (utils.popupWindow.isShowing()) {
            utils.popupWindow.dismiss();
        }

    }

    @Override
    protected final void onSuccess(ContractQueryResponse resp) {
        //通过schema协议跳转签约页
        String schemeUrl = TradeConstant.CREATE_SIGN_URL_SCHEMA + "&type=" + scene + "&instId=" + instId;
        // The constant must already hold a query string, because both values are appended with a
        // leading ampersand; scene x and instId y add &type=x&instId=y.
        JumpHelper.processSchema(schemeUrl);
    }
}
