/*
 * Receives the result of the discount-apply RPC and turns it into DiscountCallback calls,
 * sometimes behind a dialog. Each path with a callback calls afterRpc first. Failures then end in
 * onFail and successes in onSuccess, either at once or when the RpcCommonDialogHelper dialog is
 * dismissed through FailDismissListener or SuccessDismissListener. Both failure handlers log a
 * BIZ_O2O_APPLY_FAILED monitor record through DiscountParam before anything else.
 */
package com.alipay.android.phone.o2o.common.applydiscount;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobilecsa.common.service.rpc.response.DiscountApplyResponse;

class ApplyDiscountRpcListener implements RpcExecutor.OnRpcRunnerListener
{
    private DiscountParam param;
    final DiscountBo discountBo;

    public ApplyDiscountRpcListener(DiscountBo discountBo, DiscountParam param)
    {
        this.discountBo = discountBo;
        this.param = param;
    }

    public void onFailed(final RpcExecutor executor, final String resultCode, final String resultMsg, final boolean businessError)
    {
        // initMonitor must come first because it creates the map that setReason and setReasonMsg
        // write into; commitMonitor clears it afterwards.
        this.param.initMonitor().setReason(resultCode).setReasonMsg(resultMsg).commitMonitor("BIZ_O2O_APPLY_FAILED", O2OBizErrorCodeEnum.ErrorCode.BIZ_O2O_APPLY_FAILED);
        DiscountApplyResponse response = (DiscountApplyResponse)executor.getResponse();
        boolean needShow = true;
        String errMsg = resultMsg;
        DiscountBo.DiscountCallback callback = this.param.callback;

        // A missing response gives an empty code, so the already-obtained check below is false.
        String errCode = response != null ? response.resultCode : "";
        // needShow is true here, so the dialog path is taken whenever the response carries data;
        // otherwise the callback is told directly.
        if ((needShow) && (response != null) && (response.data != null))
        {
            if (callback != null) {
                callback.afterRpc(false, response);
            }

            final RpcCommonDialogHelper dialogHelper = new RpcCommonDialogHelper(this.discountBo.activity, response, "");
            dialogHelper.setDismissListener(new FailDismissListener(discountBo, callback, needShow, dialogHelper).setData(errCode,errMsg));
            dialogHelper.show();
        }
        else if (callback != null)
        {
            // An empty server message is replaced by the localized system_error string, so onFail
            // always receives text.
            if (TextUtils.isEmpty(errMsg)) {
                errMsg = this.discountBo.activity.getString(R.string.system_error);
            }
            callback.afterRpc(false, response);
            // The match ignores case, so "voucher_already_obtained" also sets alreadyGet.
            boolean alreadyObtained = "VOUCHER_ALREADY_OBTAINED".equalsIgnoreCase(errCode);
            callback.onFail(alreadyObtained, errMsg, false, needShow);
        }
    }

    /**
     * Handles a gateway-level failure: only the numeric code and message are logged, and no
     * response object is read.
     */
    public void onGwException(final RpcExecutor executor, final int resultCode, final String resultMsg)
    {
        this.param.initMonitor().setReason(String.valueOf(resultCode)).setReasonMsg(resultMsg).commitMonitor("BIZ_O2O_APPLY_FAILED", O2OBizErrorCodeEnum.ErrorCode.BIZ_O2O_APPLY_FAILED);
        DiscountApplyResponse response = null;
        // With needShow false and response null, the dialog branch cannot run. The else branch
        // reports afterRpc(false, null), then onFail with alreadyGet, fromUserClick and
        // businessError all false.
        boolean needShow = false;
        String errMsg = resultMsg;
        DiscountBo.DiscountCallback callback = this.param.callback;

        String errCode = response != null ? response.resultCode : "";
        if ((needShow) && (response != null) && (response.data != null))
        {
            if (callback != null) {
                callback.afterRpc(false, response);
            }

            final RpcCommonDialogHelper dialogHelper = new RpcCommonDialogHelper(this.discountBo.activity, response, "");
            dialogHelper.setDismissListener(new FailDismissListener(discountBo, callback, needShow, dialogHelper).setData(errCode,errMsg));
            dialogHelper.show();
        }
        else if (callback != null)
        {
            if (TextUtils.isEmpty(errMsg)) {
                errMsg = this.discountBo.activity.getString(R.string.system_error);
            }
            callback.afterRpc(false, response);
            boolean alreadyObtained = "VOUCHER_ALREADY_OBTAINED".equalsIgnoreCase(errCode);
            callback.onFail(alreadyObtained, errMsg, false, needShow);
        }
    }


    /**
     * When isReadErrorAlert is false, onSuccess is called at once. Otherwise onSuccess waits until
     * the dialog built from the response is dismissed.
     */
    @Override
    public void onSuccess(final RpcExecutor executor, final Object data, final boolean isCache)
    {
        DiscountApplyResponse response = (DiscountApplyResponse)data;
        DiscountBo.DiscountCallback callback = this.param.callback;
        // isReadErrorAlert defaults to true in DiscountParam, so by default a success also shows
        // the dialog.
        boolean needShow = this.param.isReadErrorAlert;
        if (callback != null)
        {
            callback.afterRpc(true, response);
        }

        if (!needShow)
        {
            if (callback != null)
            {
                 callback.onSuccess(response);
            }
            return;
        }

        // The dismiss listener keeps the helper and destroys it after delivering onSuccess.
        final RpcCommonDialogHelper dialogHelper = new RpcCommonDialogHelper(discountBo.activity, response, "");
        dialogHelper.setDismissListener(new SuccessDismissListener(discountBo, callback, response, dialogHelper));
        dialogHelper.show();
    }

}
