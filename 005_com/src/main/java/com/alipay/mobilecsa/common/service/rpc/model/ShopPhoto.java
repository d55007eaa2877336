package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;

/**
 * imgType is a string code from 1 to 7, so compare it as text such as "2", not as a number.
 */
public class ShopPhoto  implements Serializable{
	
	
    /**
     * 品牌店所关联的ID，如品牌店ID/卡券ID等
     */
	public String shopId;
	
	/**
     *  图片价格
     *  必填，抵用卷图片此场宣传价格
     */
	public String price;
	
    /**
     * 图片描述
     */
	public String imgDesc;
	
    /**
     * 图片标题/接品牌店名
     */
	public String imgName;
	
    /**
     * 图片的类型
     * 1：logo
     * 2：轮播图
     * 3：宣传图
     * 4:抵用卷logo图
     * 5：品牌主页轮播大图
     * 6：新版品牌终端轮播大图
     * 7：新版品牌票仓轮播大图
     */
	public String imgType;
	
	 /**
     * 图片URL
     */
	public String imgUrl;
	
	
}
