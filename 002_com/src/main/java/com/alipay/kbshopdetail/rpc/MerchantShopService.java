package com.alipay.kbshopdetail.rpc;

import com.alipay.kbshopdetail.rpc.request.MerchantDetailPartialRequest;
import com.alipay.kbshopdetail.rpc.request.MerchantDetailSubRequest;
import com.alipay.kbshopdetail.rpc.request.MerchantHomeRequest;
import com.alipay.kbshopdetail.rpc.response.MerchantDetailSubResponse;
import com.alipay.kbshopdetail.rpc.response.MerchantDynamicResponse;

/**
 * 商户详情页面拼装
 */
public interface MerchantShopService {
    
    /**
     * 商户主详请求
     */
    MerchantDynamicResponse getDynamicMainMerchantDetail(MerchantHomeRequest merchantHomeRequest);

    /**
     * 商户部分详情页面
     */
    MerchantDynamicResponse getDynamicPartialMerchantDetail(MerchantDetailPartialRequest request);

    /**
     * 子页面商户详情
     */
    MerchantDetailSubResponse getDynamicSubMerchantDetail(MerchantDetailSubRequest merchantDetailSubRequest);

}
