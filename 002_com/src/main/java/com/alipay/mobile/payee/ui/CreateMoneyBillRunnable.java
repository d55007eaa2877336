/*
 * Acts on a create-money-bill response for PayeeQRPayFormActivity by taking one of five paths. A
 * successful response starts the phone cashier with the trade number. Two specific error codes
 * lead either to identity verification or to a confirm dialog, and both of those paths later call
 * back into createMoneyBill. Any other response either shows its message or hands its follow
 * action to the subscriber's action processor. The helper listeners reach the request, the
 * response and the activity through this object's fields.
 */
package com.alipay.mobile.payee.ui;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.app.PayeePhoneCashierImpl;
import com.alipay.mobile.payee.util.SpmHelper;
import com.alipay.mobile.payee.util.stream.Maps;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;
import com.alipay.transferprod.rpc.req.CreateMoneyBillReq;
import com.alipay.transferprod.rpc.result.CreateMoneyBillRes;

final class CreateMoneyBillRunnable
    implements Runnable
{
    final PayFormCreateBillSubscriber handler;
    final PayeeQRPayFormActivity activity;
    final CreateMoneyBillReq req;
    final CreateMoneyBillRes res;

    CreateMoneyBillRunnable(PayeeQRPayFormActivity payeeqrpayformactivity, CreateMoneyBillRes createmoneybillres, CreateMoneyBillReq createmoneybillreq, PayFormCreateBillSubscriber payformcreatebillsubscriber)
    {
        activity = payeeqrpayformactivity;
        res = createmoneybillres;
        req = createmoneybillreq;
        handler = payformcreatebillsubscriber;
    }

    public final void run()
    {
        if(res.success)
        {
            // paying is set before boot and cleared in the catch, so a throw from boot or
            // setNeedPayProgress leaves it false again.
            activity.paying = true;
            try
            {
                activity.bizData = res.tradeNo;
                PayeePhoneCashierImpl cashier = activity.cashier;
                // Builds an order string of quoted key=value pairs joined by &, for example
                // biz_sub_type="x"&biz_type="y"&trade_no="z"&display_pay_result="true", and passes
                // it with the activity's cashier callback.
                cashier.phoneCashier.boot((new StringBuilder("biz_sub_type=\"")).append(res.bizSubType).append('"').append("&biz_type=\"").append(res.bizType).append('"').append("&trade_no=\"").append(res.tradeNo).append('"').append("&display_pay_result=\"true\"").toString(), cashier.callback);
                cashier.phoneCashier.setNeedPayProgress(true);
            }
            catch(Exception exception)
            {
                activity.paying = false;
            }
        } else
        if(res.code.equalsIgnoreCase("AE0310514822"))
        {
            // A missing verifyId and a missing securityId are each reported on their own;
            // verification starts only when both are present and the service is found.
            if(res.verifyId == null)
                SpmHelper.Unavailable.reportNoVerifyId();
            if(res.securityId == null)
                SpmHelper.Unavailable.reportNoSecurityId();
            if(res.verifyId != null && res.securityId != null)
            {
                VerifyIdentityService verifyidentityservice = (VerifyIdentityService)activity.mApp.getMicroApplicationContext().findServiceByInterface(VerifyIdentityService.class.getName());
                if(verifyidentityservice != null)
                    verifyidentityservice.startVerifyByVerifyId(res.verifyId, null, null, Maps.toBundle(new Pair[] {
                        Maps.pair("showEngineError", "true")
                    }), new VerifyIdentityListener(this));
            }
        } else
        if(res.code.equalsIgnoreCase("AE0310514500"))
        {
            // Confirming this dialog submits the bill again through VerifyConfirmDialogListener
            // with hasConfirmed set to true; the cancel button has no listener.
            PayeeQRPayFormActivity payeeqrpayformactivity1 = activity;
            String s1 = activity.getString(R.string.payee_confirm);
            String s2 = activity.getString(R.string.payee_cancel);
            payeeqrpayformactivity1.alert("", res.message, s1, new VerifyConfirmDialogListener(this), s2, null);
        } else
        if(TextUtils.isEmpty(res.confirmCode) && TextUtils.isEmpty(res.followAction))
        {
            PayeeQRPayFormActivity payeeqrpayformactivity = activity;
            String s = activity.getString(R.string.payee_confirm);
            payeeqrpayformactivity.alert("", res.message, s, null, null, null);
        } else
        {
            // Reached only when the response carries a confirmCode or a followAction, so the
            // processor always gets something to act on.
            handler.getActionProcessor().handleFollowAction(handler.getRpcUiProcessor(), res, res.followAction);
        }
    }
}
