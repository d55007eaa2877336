/*
 * Offers two signed remote calls for the same report: one takes a ReportActiveReq and returns
 * nothing, the other takes ReportActiveReqPB and returns ReportActiveRespPB.
 */
package com.alipay.mobilegw.biz.shared.processer.reportActive;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilegw.core.model.reportActive.ReportActiveReq;

public interface ReportActiveApi {
    @SignCheck
    @OperationType("alipay.client.reportActive")
    void reportActive(ReportActiveReq reportActiveReq);

    @SignCheck
    @OperationType("alipay.client.reportActive.pb")
    ReportActiveRespPB reportActivePb(ReportActiveReqPB reportActiveReqPB);
}
