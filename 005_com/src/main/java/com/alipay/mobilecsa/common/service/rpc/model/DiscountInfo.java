package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Coupon as shown to the user. effectDate and expireDate are Date objects, while dateDesc carries
 * the already formatted period text. Keep them consistent when either changes.
 */
public class DiscountInfo implements Serializable {

	/*
	 * 代金券类型，status=active, status=passive
	 */
	public String status;

	/*
	 *商品//券的图片
	 */
	public String blackgroup;

	/*
	 * 有效期结束
	 */
	public Date expireDate;
	/*
	 * shop_id
	 */
	public String ShopId;

	/*
	 *店铺头像
	 */
	public String shopImg;

	/*
	 * 店铺名字
	 */
	public String shopName;

	/*
	 * 商品券代码
	 */
	public String serialNumber;

	/*
	 * 商户id
	 */
	public String partnerId;

	/*
	 * 券的名字
	 */
	public String discountName;

	/*
	 *  券的唯一id
	 */
	public String itemTicketId;

	/*
	 * 有效期开始
	 */
	public Date effectDate;

	/*
	 *		有效期时间描述
	 */
	public String dateDesc;

	/*
	 *赠送 即将过期"sendOut":"presentSoon"
	 */
	public String presentStatus;

	/*
	 * 后续生效的代码
	 */
	public String effectStatus;
	
	/**passid*/
	public String passId;
	
	/** "评价商户 评价类型：shop return "已评价"*/
	public String commented;
	
	
	
	

}
