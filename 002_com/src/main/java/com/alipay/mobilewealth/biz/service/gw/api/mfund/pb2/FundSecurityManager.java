/*
 * Contract that starts a security verification: startSecurityVerify takes a
 * FundSecurityVerifyInfoReqPB and returns a FundSecurityVerifyResultPB.
 */
package com.alipay.mobilewealth.biz.service.gw.api.mfund.pb2;

import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundSecurityVerifyInfoReqPB;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSecurityVerifyResultPB;

public interface FundSecurityManager {
    FundSecurityVerifyResultPB startSecurityVerify(FundSecurityVerifyInfoReqPB fundSecurityVerifyInfoReqPB);
}
