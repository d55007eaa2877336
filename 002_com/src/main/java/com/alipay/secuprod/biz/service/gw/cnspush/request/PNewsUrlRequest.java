/*
 * A share-link request for a resource, naming the user, the resource id, the resource type and the
 * scene.
 */
package com.alipay.secuprod.biz.service.gw.cnspush.request;

import java.io.Serializable;

public class PNewsUrlRequest implements Serializable {
    public String userId;
    // 分享资源id
    public String detailId;
    // 资源类型
    public String resourceType;
    // 分享场景
    public String scene;
}
