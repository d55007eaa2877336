/*
 * Receives the outcome of the transfer-out apply RPC and passes it to the renderer. On both
 * success and failure the reply is stored on the renderer and renderResult is called, so the
 * screen is redrawn even when the call fails. On failure it then picks a follow-up by result code.
 */
package com.alipay.mobile.fund.manager;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.util.PBUtil;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundApplyTransferOutV993ResultPB;

final class ApplyTransferOutSubscriber extends RpcSubscriber {
    final FundTransferOut993Renderer renderer;

    ApplyTransferOutSubscriber(FundTransferOut993Renderer renderer, ActivityResponsable activityResponsable) {
        super(activityResponsable);
        this.renderer = renderer;
    }

    @Override
    protected final void onFail(Object result) {
        FundApplyTransferOutV993ResultPB reusult2 = (FundApplyTransferOutV993ResultPB) result;

        super.onFail(reusult2);
        
        // The reply is stored first because renderResult reads the renderer's field rather than an
        // argument. A null reply makes renderResult return without drawing.
        renderer.result = reusult2;
        renderer.renderResult();
        // This passes only when the reply is non-null, its code is not 1618, and the extraInfo
        // value under the old-version switch key is not the string "true". For example, code 1684
        // with no switch entry goes on to the alert below.
        if ((this.renderer.result == null || !"1618".equals(reusult2.resultCode)) &&
                this.renderer.result != null &&
                !"true".equals(PBUtil.findValueByKey("TRANSFER_OUT_TO_OLD_VERSION_SWITCH_V993",
                        this.renderer.result.extraInfo))) {
            if (this.renderer.result != null) {
                if ("1684".equals(this.renderer.result.resultCode)) {
                    // Code 1684 shows the server's resultView text with a confirm button that
                    // dismisses the dialog and finishes the activity.
                    this.renderer.activity.alert(null, this.renderer.result.resultView,
                            ResourcesUtil.getString(R.string.ensure), new DismissAndFinishListener(this.renderer),
                            null, null);
                } else if ("16203".equals(this.renderer.result.resultCode)) {
                    // Code 16203 closes this screen and then opens the fund home. Any other code
                    // gets no extra handling here.
                    LoggerFactory.getTraceLogger().debug("FundTransferOutOld", "resultCode=16203, go to open account...");
                    this.renderer.activity.finish();
                    this.renderer.activity.openFundHome();
                }
            }
        }
    }

    @Override
    protected final void onSuccess(Object reusult) {
        FundApplyTransferOutV993ResultPB reusult2 = (FundApplyTransferOutV993ResultPB) reusult;

        super.onSuccess(reusult2);
        renderer.result = reusult2;
        renderer.renderResult();
    }
}
