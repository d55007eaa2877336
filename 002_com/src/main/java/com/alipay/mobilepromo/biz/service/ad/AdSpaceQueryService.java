/*
 * Single-call contract mapping an AdSpaceQueryReq, passed under the name adSpaceCodes, to an
 * AdSpaceQueryResult.
 */
package com.alipay.mobilepromo.biz.service.ad;

import com.alipay.mobilepromo.common.service.facade.ad.req.AdSpaceQueryReq;
import com.alipay.mobilepromo.common.service.facade.ad.result.AdSpaceQueryResult;

public interface AdSpaceQueryService {
    public AdSpaceQueryResult queryAdSpaceByCode(AdSpaceQueryReq adSpaceCodes);
}
