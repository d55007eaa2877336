package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

/**
 * 查询品牌首页的广告信息
 * 
 *
 */
public class ShopPhotoQueryRequest extends BaseRpcRequest implements Serializable{
	/**
     * 品牌店所关联的ID，如品牌店ID/卡券ID等
     */
	public String shopId;
	
	/**
     * 图片的类型
     * 1：logo
     * 2：轮播图
     * 3：宣传图
     * 4：品牌卷logo图
     */
	public String photoType;
}
