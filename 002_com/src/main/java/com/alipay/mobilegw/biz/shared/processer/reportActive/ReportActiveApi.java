/*
 * Declares two active-report calls: one takes a ReportActiveReq and returns nothing, the other
 * turns a ReportActiveReqPB into a ReportActiveRespPB.
 */
package com.alipay.mobilegw.biz.shared.processer.reportActive;

import com.alipay.mobilegw.core.model.reportActive.ReportActiveReq;

public abstract interface ReportActiveApi
{
    public abstract void reportActive(ReportActiveReq request);

    public abstract ReportActiveRespPB reportActivePb(ReportActiveReqPB request);
}
