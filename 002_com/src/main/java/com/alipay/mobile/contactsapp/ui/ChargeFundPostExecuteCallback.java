/*
 * Handles the response to the fund charge request for ChargeFundActivity: it hides the progress
 * dialog, then completes the charge, offers a redirect, or reports the failure. On success it
 * writes cache entries and the entered amount through DataCenterHelper, returns RESULT_OK with
 * isSuccess set to true, and closes the screen. The other branches leave the screen open and only
 * show a toast or an alert. The three lifecycle hooks other than onPostExecute do nothing.
 */
package com.alipay.mobile.contactsapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.common.UpdataTotalAmountEnum;
import com.alipay.mobile.contactsapp.common.rpc.common.IUiCallback;
import com.alipay.mobile.contactsapp.membership.model.BaseRespVO;
import com.alipay.mobile.contactsapp.utils.DataCenterHelper;

final class ChargeFundPostExecuteCallback implements IUiCallback {
    final ChargeFundActivity activity;

    private ChargeFundPostExecuteCallback(ChargeFundActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; it only selects this constructor, which delegates to the
     * private one.
     */
    ChargeFundPostExecuteCallback(ChargeFundActivity chargeFundActivity, byte b) {
        this(chargeFundActivity);
    }

    public final void onPostExecute(Object obj) {
        // Nothing is handled when the activity is null or finishing, so no dialog or toast is
        // shown on a closing screen.
        if (this.activity != null && !this.activity.isFinishing()) {
            this.activity.dismissProgressDialog();
            // The cast is unchecked, so obj must be a BaseRespVO.
            BaseRespVO baseRespVO = (BaseRespVO) obj;
            // Only status 101 counts as success.
            if (baseRespVO.resultStatus != 600111 && baseRespVO.resultStatus == 101) {
                this.activity.toast(this.activity.getString(R.string.one_charge_success), 1);
                new DataCenterHelper().saveGroupCacheString("cache_current_fund_recharge_fund", "recharge_fund");
                // The total is increased by the text the user typed, and the same text is cached
                // as the entry amount.
                new DataCenterHelper().updateTotalAmount(UpdataTotalAmountEnum.ADD, this.activity.inputBox.getInputedText());
                new DataCenterHelper().saveGroupCacheString("cache_current_fund_entry_amount", this.activity.inputBox.getInputedText());
                Intent intent = new Intent();
                intent.putExtra("isSuccess", true);
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
            } else if (!TextUtils.isEmpty(baseRespVO.redirectUrl)) {
                ChargeFundActivity chargeFundActivity = this.activity;
                String title = "";
                String message = baseRespVO.redirectText;
                String positiveText = this.activity.getResources().getString(R.string.go_completing);
                String redirectUrl = baseRespVO.redirectUrl;
                chargeFundActivity.alert(title, message, positiveText, new InvokeSchemeClickListener(this, redirectUrl), this.activity.getResources().getString(R.string.cancel),
                        null);
            } else {
                // Status 329 offers a verify alert backed by StartAppClickListener, and 600111
                // shows a generic failure toast. Status 615 shows a titled alert whose button has
                // no listener, and any other status toasts the server memo.
                switch (baseRespVO.resultStatus) {
                    case 329:
                        this.activity.alert("", baseRespVO.memo, this.activity.getString(R.string.go_to_verify), new StartAppClickListener(this), this.activity.getString(R.string.not_now), null);
                        return;
                    case 600111:
                        this.activity.toast(this.activity.getString(R.string.charge_fail), 1);
                        return;
                    case 615:
                        ChargeFundActivity failActivity = this.activity;
                        String failTitle = this.activity.getString(R.string.charge_fail);
                        String failMemo = baseRespVO.memo;
                        String payText = this.activity.getString(R.string.pay);
                        failActivity.alert(failTitle, failMemo, payText, null, null, null);
                        return;
                    default:
                        this.activity.toast(baseRespVO.memo, 1);
                        return;
                }
            }
        }
    }

    public final void onCancelled() {
    }

    public final void onProgressUpdate(int i) {
    }

    public final void onPreExecute() {
    }
}
