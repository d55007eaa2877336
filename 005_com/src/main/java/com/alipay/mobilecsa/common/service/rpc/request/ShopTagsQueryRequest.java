package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

/**
 * 获取普通优惠标签
 * 
 *
 */
public class ShopTagsQueryRequest extends BaseRpcRequest implements Serializable{
	/**
     * 商家id
     */
	public String shopId;
	
    /**
     * 上次获取标签md5值
     */
	public String lastTagMd5;
	/**
     * 获取标签个数
     */
	public int pageSize;
}
