package com.alipay.kbshopdetail.rpc;

import com.alipay.kbshopdetail.rpc.request.CookRequest;
import com.alipay.kbshopdetail.rpc.response.CommonDataResponse;

/**
 * 菜品信息
 */
public interface CookService {

    /**
     * 根据菜品ID请求菜品详情
     */
    CommonDataResponse queryCook(CookRequest cookRequest);
}
