/*
 * Declares one remote operation that looks up an ad space from a request; the annotations bind it
 * to its operation-type string and ask for a signature check.
 */
package com.alipay.mobilepromo.biz.service.ad;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilepromo.common.service.facade.ad.req.AdSpaceQueryReq;
import com.alipay.mobilepromo.common.service.facade.ad.result.AdSpaceQueryResult;

public interface AdSpaceQueryService {

    /**Запрос рекламного места*/
    @SignCheck
    @OperationType("alipay.mobilepromo.ad.query.queryByCode")
    public AdSpaceQueryResult queryAdSpaceByCode(AdSpaceQueryReq request);
}
