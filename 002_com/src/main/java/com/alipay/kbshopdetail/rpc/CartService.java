package com.alipay.kbshopdetail.rpc;

import com.alipay.kbshopdetail.rpc.request.CartAddRequest;
import com.alipay.kbshopdetail.rpc.request.CartClearRequest;
import com.alipay.kbshopdetail.rpc.request.CartDeleteRequest;
import com.alipay.kbshopdetail.rpc.request.CartQueryRequest;
import com.alipay.kbshopdetail.rpc.request.CartReduceRequest;
import com.alipay.kbshopdetail.rpc.response.CommonDataResponse;

/**
 * 购物车
 */
public interface CartService {

    /**
     * 添加数据到购物车后，返回购物车里面的商品信息
     */
    CommonDataResponse addCart(CartAddRequest request);

    /**
     * 清空购物车
     */
    CommonDataResponse clearCart(CartClearRequest request);

    /**
     * 删除某个购物车中的商品
     */
    CommonDataResponse deleteCart(CartDeleteRequest request);

    /**
     * 请求购物车里面的商品信息
     */
    CommonDataResponse queryShopCart(CartQueryRequest request);

    /**
     * 从购物车中减少某个菜品
     */
    CommonDataResponse reduceCart(CartReduceRequest request);

}
