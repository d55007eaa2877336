/*
 * Declares the shop queries for detail, comments and photos. Each call takes its own request
 * message and returns its own response message, all Wire PB types; the photo call returns
 * ShopPhotoQueryResponsePB.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.service;

import com.alipay.ap.apshopcenter.common.service.rpc.request.ShopCommentQueryRequestPB;
import com.alipay.ap.apshopcenter.common.service.rpc.request.ShopDetailRequestPB;
import com.alipay.ap.apshopcenter.common.service.rpc.request.ShopPhotoQueryRequestPB;
import com.alipay.ap.apshopcenter.common.service.rpc.response.ShopCommentQueryResponsePB;
import com.alipay.ap.apshopcenter.common.service.rpc.response.ShopDetailResponsePB;
import com.alipay.ap.apshopcenter.common.service.rpc.response.ShopPhotoQueryResponsePB;

public abstract interface ShopInfoService
{
    public abstract ShopDetailResponsePB getShopDetail(ShopDetailRequestPB paramShopDetailRequestPB);
    
    public abstract ShopCommentQueryResponsePB getShopComments(ShopCommentQueryRequestPB paramShopCommentQueryRequestPB);
    
    /**
     * The response lists photo groups in shopPhotoGroups alongside the success flag, result code
     * and description.
     */
    public abstract ShopPhotoQueryResponsePB getShopPhotos(ShopPhotoQueryRequestPB paramShopPhotoQueryRequestPB);
}
