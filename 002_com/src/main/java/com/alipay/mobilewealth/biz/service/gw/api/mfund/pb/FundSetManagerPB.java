/*
 * Contract with one query that takes no request object and returns a
 * FundAutoTransferInSetQueryResultPB.
 */
package com.alipay.mobilewealth.biz.service.gw.api.mfund.pb;

import com.alipay.mobilewealth.biz.service.gw.pb.mfund.FundAutoTransferInSetQueryResultPB;

public interface FundSetManagerPB {
    FundAutoTransferInSetQueryResultPB queryFundAutoTransferInSet();
}
