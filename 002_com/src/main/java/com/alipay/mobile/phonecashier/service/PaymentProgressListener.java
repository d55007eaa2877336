/*
 * Bridges the payment UI's result to the caller's PhoneCashierCallback, looked up by biz id. It
 * builds a PhoneCashierPaymentResult and delivers it through onPaySuccess whatever the result code
 * is; only the object's contents differ.
 */
package com.alipay.mobile.phonecashier.service;

import com.alipay.android.app.flybird.ui.FlyBirdPayProgressListener;
import com.alipay.android.app.json.JSONObject;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPayProgressType;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

final class PaymentProgressListener
    implements FlyBirdPayProgressListener
{
    final PhoneCashierServiceImpl service;

    PaymentProgressListener(PhoneCashierServiceImpl pcs)
    {
        service = pcs;
    }

    public final void onPayResult(int i, String resultCode, String memo, String result)
    {
        // With no callback registered for this id, the result is dropped.
        PhoneCashierCallback phonecashiercallback = service.getListenerByBizId(i);
        if (phonecashiercallback != null)
        {
            PhoneCashierPaymentResult phonecashierpaymentresult = new PhoneCashierPaymentResult();
            // The parameter i is reused for the numeric result code; a resultCode that is not an
            // integer makes Integer.valueOf throw NumberFormatException out of this method.
            i = Integer.valueOf(resultCode).intValue();
            // With a null or empty result string the callback gets a bare result object with no
            // code, memo, extend info or progress set.
            if (result != null && !result.equals(""))
            {
                phonecashierpaymentresult.setResultCode(i);
                phonecashierpaymentresult.setResult(result);
                phonecashierpaymentresult.setMemo(memo);
                JSONObject extendInfo = new JSONObject();
                extendInfo.put("isDisplayResult", Boolean.valueOf(true));
                phonecashierpaymentresult.setExtendInfo(extendInfo.toString());
                // Only code 9000 sets progress to payfinish; for example "6001" still fills code,
                // result and memo but leaves progress unset.
                if (i == 9000)
                {
                    phonecashierpaymentresult.setProgress(PhoneCashierPayProgressType.payfinish);
                }
            }
            phonecashiercallback.onPaySuccess(phonecashierpaymentresult);
        }
    }
}
