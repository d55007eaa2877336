/*
 * Shop photo album result: tab names, a map from string key to photo list, and a list of
 * recommended goods photos.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.ShopPhoto;
import com.alipay.mobilecsa.common.service.rpc.model.ShopPhotoList;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 商户相册查询Response
 */
public class ShopPhotoQueryResponse extends BaseRpcResponse implements Serializable {

    public List<String>         tabs;

    public Map<String, ShopPhotoList> shopPhotos;

    public List<ShopPhoto> recommendGoods;
}
