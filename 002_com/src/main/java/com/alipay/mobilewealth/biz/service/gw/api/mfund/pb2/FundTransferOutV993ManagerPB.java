/*
 * Contract for the V993 transfer-out call. It takes the FundApplyTransferOutReqPB from
 * request.mfund, which is a different class from the pb package's type of that name, and returns a
 * FundApplyTransferOutV993ResultPB.
 */
package com.alipay.mobilewealth.biz.service.gw.api.mfund.pb2;

import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundApplyTransferOutReqPB;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundApplyTransferOutV993ResultPB;

public interface FundTransferOutV993ManagerPB {
    FundApplyTransferOutV993ResultPB fundApplyTransferOutV993(FundApplyTransferOutReqPB fundApplyTransferOutReqPB);
}
