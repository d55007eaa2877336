/*
 * Interface with one query that maps a DishDetailRequest to a generic CommonDataResponse.
 */
package com.alipay.kbshopdetail.rpc;

import com.alipay.kbshopdetail.rpc.request.DishDetailRequest;
import com.alipay.kbshopdetail.rpc.response.CommonDataResponse;

/**
 * 菜品详情
 */
public interface DishService {

    CommonDataResponse queryDishDetail(DishDetailRequest dishDetailRequest);
}
