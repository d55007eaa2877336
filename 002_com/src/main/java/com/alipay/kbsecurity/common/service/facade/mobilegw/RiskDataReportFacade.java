/*
 * Single-method interface that takes a RiskDataReportRequest and answers with an ApiResult
 * carrying success and error fields.
 */
package com.alipay.kbsecurity.common.service.facade.mobilegw;

import com.alipay.kbsecurity.common.service.facade.common.ApiResult;
import com.alipay.kbsecurity.common.service.facade.mobilegw.request.RiskDataReportRequest;

public interface RiskDataReportFacade {

    ApiResult report(RiskDataReportRequest request);
}
