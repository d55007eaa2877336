/*
 * A share-link request that names a user, a product id and the sharing scene.
 */
package com.alipay.secuprod.biz.service.gw.cnspush.request;

import java.io.Serializable;

public class PZcbUrlRequest implements Serializable {

    // 用户id
    public String userId;

    // 产品id
    public String productId;
    
    // 分享场景
    public String scene;

}
