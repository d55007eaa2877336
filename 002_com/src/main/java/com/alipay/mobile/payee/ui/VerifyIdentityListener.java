/*
 * Receives the identity-verification outcome for a create-bill attempt. Code "1000" submits the
 * bill again, "1003" is ignored, and any other code is reported as an engine error.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.payee.util.SpmHelper;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;

final class VerifyIdentityListener
    implements VIListenerByVerifyId
{
    final CreateMoneyBillRunnable parent;

    VerifyIdentityListener(CreateMoneyBillRunnable createmoneybillrunnable)
    {
        parent = createmoneybillrunnable;
    }

    public final void onVerifyResult(String s, String s1, String s2, VerifyIdentityResult verifyidentityresult)
    {
        // hasConfirmed and confirmCode come from the request, but securityId comes from the
        // response that started verification.
        if("1000".equals(verifyidentityresult.getCode()))
            parent.activity.createMoneyBill(parent.req.hasConfirmed, parent.req.confirmCode, parent.res.securityId);
        else
        if(!"1003".equals(verifyidentityresult.getCode()))
            SpmHelper.Unavailable.reportViEngineError(verifyidentityresult.getCode());
    }
}
