/*
 * Album response holding a raw shopPhotos map alongside the tab list and the recommended goods
 * list.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 相册信息返回值
 */
public class ShopPhotoQueryResponse extends BaseRpcResponse implements Serializable {
    
    /**
     * A raw Map, so its keys and values are not type-checked.
     */
    public Map                shopPhotos;
    
    /**
     * 每一个相册
     */
    public List               tabs;
    
    /**
     * 存放首页推荐位信息
     */
    public List               recommendGoods;

}
