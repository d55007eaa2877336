/*
 * Handles the negative button of the protocol dialog during a discount request. It reports
 * onCancelProtocol to that request's callback, and the RPC is not run.
 */
package com.alipay.android.phone.o2o.common.applydiscount;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;

class CancelProtocolListener implements AUNoticeDialog.OnClickNegativeListener
{
    final DiscountBo discountBo;
    final DiscountParam param;

    CancelProtocolListener(DiscountBo discountBo, DiscountParam param)
    {
        this.discountBo = discountBo;
        this.param = param;
    }

    public void onClick()
    {
        this.param.callback.onCancelProtocol();
    }
}
