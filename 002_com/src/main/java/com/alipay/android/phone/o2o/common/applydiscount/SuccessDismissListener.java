/*
 * Delivers a successful discount response to the DiscountCallback once the result dialog is
 * dismissed, then destroys the dialog helper. A null callback skips only the notification, not the
 * cleanup.
 */
package com.alipay.android.phone.o2o.common.applydiscount;

import com.alipay.mobilecsa.common.service.rpc.response.DiscountApplyResponse;

class SuccessDismissListener
        implements RpcCommonDialogHelper.OnDismissCallback
{
    final DiscountBo discountBo;
    final DiscountBo.DiscountCallback callback;
    final DiscountApplyResponse response;
    final RpcCommonDialogHelper dialogHelper;

    SuccessDismissListener(DiscountBo discountBo, DiscountBo.DiscountCallback callback, DiscountApplyResponse response, RpcCommonDialogHelper dialogHelper)
    {
        this.discountBo = discountBo;
        this.callback = callback;
        this.response = response;
        this.dialogHelper = dialogHelper;
    }

    public void onDismiss()
    {
        if (this.callback != null)
        {
            // Passes on the response captured at construction, the same object that afterRpc
            // already received.
            this.callback.onSuccess(response);
        }

        dialogHelper.onDestroy();
    }
}
