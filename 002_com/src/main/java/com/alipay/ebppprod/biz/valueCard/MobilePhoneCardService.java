/*
 * Declares two phone card calls, apply and query, each taking its own request DTO from the
 * valuecard dto package and returning its matching result type. Both are marked SignCheck and
 * carry an OperationType name ending in apply or query under one shared prefix.
 */
package com.alipay.ebppprod.biz.valueCard;

import com.alipay.ebppprod.core.model.valuecard.dto.ApplyPhoneCardReq;
import com.alipay.ebppprod.core.model.valuecard.dto.ApplyPhoneCardRes;
import com.alipay.ebppprod.core.model.valuecard.dto.QueryPhoneCardReq;
import com.alipay.ebppprod.core.model.valuecard.dto.QueryPhoneCardRes;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public interface MobilePhoneCardService {

    /**
     * 申请：移动电话卡的申请
     * @param applyPhoneCardReq
     * @return ApplyPhoneCardRes
     */
    @SignCheck
    @OperationType("alipay.virtual.valuecard.phonecard.apply")
    public ApplyPhoneCardRes apply(ApplyPhoneCardReq applyPhoneCardReq);

    /**
     * 查询：移动电话卡的查询
     * @param queryPhoneCardReq
     * @return QueryPhoneCardRes
     */
    @SignCheck
    @OperationType("alipay.virtual.valuecard.phonecard.query")
    public QueryPhoneCardRes query(QueryPhoneCardReq queryPhoneCardReq);
}
