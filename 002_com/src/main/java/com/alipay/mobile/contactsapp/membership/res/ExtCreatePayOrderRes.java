/*
 * Pairs a CreatePayOrderRes with two int positions; unlike the response it wraps, it is not
 * Serializable.
 */
package com.alipay.mobile.contactsapp.membership.res;

/**
 * @ClassName: ExtCreatePayOrderRes
 * @Description: 创建单次付款扩展vo，包含groupPosition、childPosition
 */
public class ExtCreatePayOrderRes {

	public int	groupPosition;
	public int	childPosition;
	public CreatePayOrderRes createPayOrderRes;
	
}
