/*
 * Declares two phone card calls, both marked @SignCheck: one applies for a card and one queries
 * cards. Each uses its own request and response types from the valuecard model package.
 */
package com.alipay.ebppprod.biz.valueCard;

import com.alipay.ebppprod.core.model.valuecard.dto.ApplyPhoneCardReq;
import com.alipay.ebppprod.core.model.valuecard.dto.ApplyPhoneCardRes;
import com.alipay.ebppprod.core.model.valuecard.dto.QueryPhoneCardReq;
import com.alipay.ebppprod.core.model.valuecard.dto.QueryPhoneCardRes;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public interface MobilePhoneCardService {
    @SignCheck
    @OperationType("alipay.virtual.valuecard.phonecard.apply")
    public ApplyPhoneCardRes apply(ApplyPhoneCardReq applyPhoneCardReq);

    /**
     * Its operation name shares the phonecard prefix with apply and differs only in the last
     * segment.
     */
    @SignCheck
    @OperationType("alipay.virtual.valuecard.phonecard.query")
    public QueryPhoneCardRes query(QueryPhoneCardReq queryPhoneCardReq);
}
