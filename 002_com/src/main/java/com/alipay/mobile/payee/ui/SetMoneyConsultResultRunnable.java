/*
 * Handles the consult-set-amount response on the set-amount screen. On success it returns the code
 * id, amount, remark and both QR URLs to the caller with RESULT_OK, then closes. On failure it
 * shows the response message in an alert, and a null response is ignored.
 */
package com.alipay.mobile.payee.ui;

import android.app.Activity;
import android.content.Intent;

import com.alipay.mobile.payee.R;
import com.alipay.transferprod.rpc.result.ConsultSetAmountRes;

final class SetMoneyConsultResultRunnable implements Runnable {
    final PayeeQRSetMoneyActivity activity;
    final ConsultSetAmountRes result;

    SetMoneyConsultResultRunnable(PayeeQRSetMoneyActivity payeeQRSetMoneyActivity, ConsultSetAmountRes consultSetAmountRes) {
        this.activity = payeeQRSetMoneyActivity;
        this.result = consultSetAmountRes;
    }

    public final void run() {
        PayeeQRSetMoneyActivity.LOGGER.debug("call processConsultSetAmountRes(), ConsultSetAmountRes = " + this.result);
        if (this.result != null) {
            if (this.result.success) {
                Intent intent = new Intent();
                intent.putExtra("codeId", this.result.codeId);
                // amount is the formatted value that SetMoneyTextWatcher keeps in step with the
                // money input, not the raw text.
                intent.putExtra("qr_money", this.activity.amount);
                intent.putExtra("beiZhu", this.activity.reasonInput.getInputedText());
                intent.putExtra("qrCodeUrl", this.result.qrCodeUrl);
                intent.putExtra("qrCodeUrlOffline", this.result.printQrCodeUrl);
                // The result must be set before finish, or the caller would not receive these
                // extras.
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
                return;
            }
            this.activity.alert("", this.result.message, this.activity.getString(R.string.payee_confirm), null, null, null);
        }
    }
}
