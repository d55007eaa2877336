/*
 * Plain mutable holder for a card-element lookup request: user and card identifiers plus business,
 * cache and verification context, with no logic of its own.
 */
package com.alipay.mobilewealth.biz.service.gw.request.bank;

/**
 * 要素反查请求对象
 * 
 */
public class InputElementReq {

    public String userId;
    public String instId;
    public String cardBrand;
    public String cardType;
    public String cardIndexNo;
    public String cardNo;
    
    public String bizId;
    public String sourceFrom;
    //缓存key
    public String cacheKey;
    public String verifyId;
    public String filterConfKey;
    // 试卡标记, 默认为false
    public boolean shootCard = false;

}
