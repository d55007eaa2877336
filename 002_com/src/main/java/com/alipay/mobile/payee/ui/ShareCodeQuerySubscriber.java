/*
 * Receives the share-code query result and treats success and failure alike. A non-null result
 * always goes to the activity's processQueryShareCode, and a null one goes to the base
 * RpcSubscriber's success or failure handling.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.payee.util.SpmHelper;
import com.alipay.transferprod.rpc.result.CollectMoneyShareCodeQueryResult;

final class ShareCodeQuerySubscriber extends RpcSubscriber
{
    final PayeeQRActivity activity;

    ShareCodeQuerySubscriber(PayeeQRActivity payeeqractivity)
    {
        super(payeeqractivity);
        activity = payeeqractivity;
    }

    @Override
    protected final void onFail(Object obj)
    {
        CollectMoneyShareCodeQueryResult collectmoneysharecodequeryresult = (CollectMoneyShareCodeQueryResult)obj;
        if(collectmoneysharecodequeryresult != null)
            activity.processQueryShareCode(collectmoneysharecodequeryresult, this);
        else
            super.onFail(null);
        // The result, null included, is reported to monitoring after either branch has run.
        SpmHelper.Monitor.logZhiCodeResult(collectmoneysharecodequeryresult);
    }

    @Override
    protected final void onSuccess(Object obj)
    {
        CollectMoneyShareCodeQueryResult collectmoneysharecodequeryresult = (CollectMoneyShareCodeQueryResult)obj;
        if(collectmoneysharecodequeryresult != null)
            activity.processQueryShareCode(collectmoneysharecodequeryresult, this);
        else
            super.onSuccess(null);
        SpmHelper.Monitor.logZhiCodeResult(collectmoneysharecodequeryresult);
    }
}
