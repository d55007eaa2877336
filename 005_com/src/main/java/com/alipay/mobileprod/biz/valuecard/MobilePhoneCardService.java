/*
 * Interface for two remote calls, query and apply. Each takes one request object and returns one
 * response object. The OperationType string on each method names the remote operation that the
 * call maps to.
 */
package com.alipay.mobileprod.biz.valuecard;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobileprod.biz.valuecard.dto.ApplyPhoneCardReq;
import com.alipay.mobileprod.biz.valuecard.dto.ApplyPhoneCardRes;
import com.alipay.mobileprod.biz.valuecard.dto.QueryPhoneCardReq;
import com.alipay.mobileprod.biz.valuecard.dto.QueryPhoneCardRes;

public interface MobilePhoneCardService {

    @OperationType("alipay.virtual.valuecard.phonecard.query")
    QueryPhoneCardRes query(QueryPhoneCardReq req);

    /**
     * Passes the product id, card number and card password held in ApplyPhoneCardReq.
     */
    @OperationType("alipay.virtual.valuecard.phonecard.apply")
    ApplyPhoneCardRes apply(ApplyPhoneCardReq req);
}
