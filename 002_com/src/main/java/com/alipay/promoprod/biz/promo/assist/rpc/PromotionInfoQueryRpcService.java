/*
 * Declares two RPC calls, each taking its own request model and returning a matching result type.
 */
package com.alipay.promoprod.biz.promo.assist.rpc;

import com.alipay.promoprod.biz.promo.assist.model.PromotionDetailQueryRequest;
import com.alipay.promoprod.biz.promo.assist.model.PromotionDetailQueryResult;
import com.alipay.promoprod.biz.promo.assist.model.PromotionInfoQueryRequest;
import com.alipay.promoprod.biz.promo.assist.model.PromotionInfoQueryResult;

public interface PromotionInfoQueryRpcService {

    /**
     * Promotion info lookup, with request and result types separate from the detail call below.
     */
    PromotionInfoQueryResult queryPromotionInfo(PromotionInfoQueryRequest promotionInfoQueryRequest);

    PromotionDetailQueryResult queryPromotionDetail(PromotionDetailQueryRequest promotionDetailQueryRequest);
}
