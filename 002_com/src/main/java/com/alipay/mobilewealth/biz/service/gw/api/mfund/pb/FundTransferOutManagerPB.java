/*
 * Contract for a fund transfer-out application: the caller builds a FundApplyTransferOutReqPB and
 * gets back a FundApplyTransferOutResultPB from the single method.
 */
package com.alipay.mobilewealth.biz.service.gw.api.mfund.pb;

import com.alipay.mobilewealth.biz.service.gw.pb.mfund.FundApplyTransferOutReqPB;
import com.alipay.mobilewealth.biz.service.gw.pb.mfund.FundApplyTransferOutResultPB;

public interface FundTransferOutManagerPB {
    FundApplyTransferOutResultPB fundApplyTransferOut(FundApplyTransferOutReqPB fundApplyTransferOutReqPB);
}
