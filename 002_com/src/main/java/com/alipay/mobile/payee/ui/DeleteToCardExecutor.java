/*
 * Runs a deleteToCard request for a given transfer number and source through the activity's
 * transfer service. On completion it only writes a trace log line holding the response memo.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobileprod.biz.transfer.dto.DeleteToCardReq;
import com.alipay.mobileprod.biz.transfer.dto.DeleteToCardResp;

final class DeleteToCardExecutor extends RpcExcutor
{
    final PayeeQRPayFormActivity activity;
    final String source;
    final String transferNo;

    /**
     * The first string is the transfer number and the second is the source, so callers must pass
     * them in that order.
     */
    DeleteToCardExecutor(PayeeQRPayFormActivity payeeqrpayformactivity, String s, String s1)
    {
        super();
        activity = payeeqrpayformactivity;
        transferNo = s;
        source = s1;
    }

    @Override
    public final Object excute(Object params[])
    {
        DeleteToCardReq deletetocardreq = new DeleteToCardReq();
        deletetocardreq.transferNo = transferNo;
        deletetocardreq.source = source;
        return activity.transferService.deleteToCard(deletetocardreq);
    }

    @Override
    public final void onRpcFinish(Object obj, Object params[])
    {
        DeleteToCardResp deletetocardresp = (DeleteToCardResp)obj;
        TraceLogger tracelogger = LoggerFactory.getTraceLogger();
        String s = "PayeeQRPayFormActivity";
        StringBuilder stringbuilder = new StringBuilder("Delete order: ");
        String s1;
        // A null response is logged as "Delete order: Error." and is not dereferenced.
        if(deletetocardresp != null)
            s1 = deletetocardresp.memo;
        else
            s1 = "Error.";
        tracelogger.info(s, stringbuilder.append(s1).toString());
    }
}
