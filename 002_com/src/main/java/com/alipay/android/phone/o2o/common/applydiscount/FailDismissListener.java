/*
 * Delivers a failure to the DiscountCallback once the error dialog is dismissed, then destroys the
 * dialog helper. The result code and message are attached through setData after construction.
 */
package com.alipay.android.phone.o2o.common.applydiscount;

class FailDismissListener
        implements RpcCommonDialogHelper.OnDismissCallback
{
    final DiscountBo discountBo;
    final DiscountBo.DiscountCallback callback;
    final boolean businessError;
    final RpcCommonDialogHelper dialogHelper;
    private String resultCode;
    private String resultMessage;

    FailDismissListener(DiscountBo discountBo, DiscountBo.DiscountCallback callback, boolean businessError, RpcCommonDialogHelper dialogHelper)
    {
        this.discountBo = discountBo;
        this.callback = callback;
        this.businessError = businessError;
        this.dialogHelper = dialogHelper;
    }



    /**
     * Returns this so the call can be chained into setDismissListener. Without it, resultCode
     * stays null and alreadyGet reports false.
     */
    public RpcCommonDialogHelper.OnDismissCallback setData(String resultCode, String resultMessage)
    {
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
        return this;
    }

    public void onDismiss()
    {
        if (this.callback != null)
        {
            // fromUserClick is true here, unlike the direct failure path, because this report
            // follows the dialog's dismissal.
            this.callback.onFail("VOUCHER_ALREADY_OBTAINED".equalsIgnoreCase(this.resultCode), this.resultMessage, true, this.businessError);
        }

        dialogHelper.onDestroy();
    }
}
