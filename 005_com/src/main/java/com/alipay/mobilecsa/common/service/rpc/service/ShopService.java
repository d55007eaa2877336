package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilecsa.common.service.rpc.request.MerchantHomeRequest;
import com.alipay.mobilecsa.common.service.rpc.request.ShopPhotoQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.SuitShopQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.response.MerchantHomeResponse;
import com.alipay.mobilecsa.common.service.rpc.response.ShopPhotoQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.SuitShopQueryResponse;

/**
 * 商家相关服务接口
 * 
 *
 */
public interface ShopService {

    /**
     * 查询商家首页
     *
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.queryMerchantHome")
    MerchantHomeResponse queryMerchantHome(MerchantHomeRequest request);

    /**
     * 门店相册
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.queryShopPhoto")
    ShopPhotoQueryResponse queryShopPhotos(ShopPhotoQueryRequest request);

    /**
     * 查询合适的商家
     * 
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.querySuitShop")
    SuitShopQueryResponse querySuitShop(SuitShopQueryRequest request);
}
