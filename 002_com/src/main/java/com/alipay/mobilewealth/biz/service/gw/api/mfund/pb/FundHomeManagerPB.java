/*
 * Gateway contract for fetching fund home information: one call takes a FundHomeInfoReqPB request
 * and returns a FundHomeInfoV99ResultPB.
 */
package com.alipay.mobilewealth.biz.service.gw.api.mfund.pb;

import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundHomeInfoReqPB;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.pb.FundHomeInfoV99ResultPB;

public interface FundHomeManagerPB {
    FundHomeInfoV99ResultPB queryFundHomeInfoV99(FundHomeInfoReqPB fundHomeInfoReqPB);
}
