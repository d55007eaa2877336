/*
 * Serializable record for one shop in a collect list. Its values are already formatted as display
 * text, such as the collector count and prize pool, and it also holds the button's text, target
 * address and type.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;

public class CollectInfo implements Serializable {
	/**
    * id
    */
	public String id;
	/**
	 *  店铺名称
	 */
	public String shopName;
	/**
	 * 					收藏人数：123
	 */
	public String collectUserNum;
	/**
	 * 								奖池：￥123,000
	 */
	public String prizePool;
	/**
	 * 								按钮文案："邀请好友收藏“
	 */
	public String buttonText;
	/**
	 *自定义按钮的地址
	 */
	public String buttonUrl;
	/**
	 * 										按钮类型：		"type":"button"//按钮）"type":"activity"//活动）"type":"pop"//浮层）
	 */
	public String buttonType;
	/**
	 * 			图片地址
	 */
	public String logo;
	
	
}
