/*
 * Declares four calls, each taking one request object and returning its paired response type. The
 * budget query and camp trigger calls use Wire protobuf messages, while the coupon list and prize
 * detail calls use plain public-field classes.
 */
package com.alipay.promoprod.biz.tvcoupon.rpc.service;

import com.alipay.promoprod.biz.tvcoupon.rpc.request.BudgetQueryRequestPB;
import com.alipay.promoprod.biz.tvcoupon.rpc.request.CampTriggerRequestPB;
import com.alipay.promoprod.biz.tvcoupon.rpc.request.CouponListRequest;
import com.alipay.promoprod.biz.tvcoupon.rpc.request.PrizeDetailRequest;
import com.alipay.promoprod.biz.tvcoupon.rpc.response.BudgetQueryResponsePB;
import com.alipay.promoprod.biz.tvcoupon.rpc.response.CampTriggerResponsePB;
import com.alipay.promoprod.biz.tvcoupon.rpc.response.CouponListResponse;
import com.alipay.promoprod.biz.tvcoupon.rpc.response.PrizeDetailResponse;

public interface TvCouponRpcService {
    BudgetQueryResponsePB queryCampBudget(BudgetQueryRequestPB budgetQueryRequestPB);

    /**
     * couponDetailList in the result is a raw List, so callers must cast each element themselves.
     */
    CouponListResponse queryCouponList(CouponListRequest couponListRequest);

    PrizeDetailResponse queryPrizeDetail(PrizeDetailRequest prizeDetailRequest);

    CampTriggerResponsePB triggerCamp(CampTriggerRequestPB campTriggerRequestPB);
}
