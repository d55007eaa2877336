/*
 * Serializable holder for one phone card product's ID and its three prices, all kept as strings.
 */
package com.alipay.mobileprod.biz.valuecard.vo;

import java.io.Serializable;

public class PhoneCardVO implements Serializable{
	/** 产品ID  */
	public String productId;  
	/** 市场价格  */
	public String marketPrice;  
	/** 供货价格  */
	public String salePrice; 
	/** 中间业务增加的费用  */
	public String serviceCharge;  
}
