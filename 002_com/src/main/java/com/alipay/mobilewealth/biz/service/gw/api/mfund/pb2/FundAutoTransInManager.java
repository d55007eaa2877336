/*
 * Contract with one no-argument call, querySetState, whose FundAutoTransferInSetQueryResultPB
 * comes from result.mfund, not pb.mfund.
 */
package com.alipay.mobilewealth.biz.service.gw.api.mfund.pb2;

import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInSetQueryResultPB;

public interface FundAutoTransInManager {
    FundAutoTransferInSetQueryResultPB querySetState();
}
