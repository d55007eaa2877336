package com.alipay.mobile.contactsapp.membership.model;

import java.io.Serializable;

/**
 * @ClassName: BaseReqVO
 * @Description: 基础请求
 */
public class BaseReqVO implements Serializable{

	/**
	 * Every request class here extends this and inherits the userId field.
	 */
	public String	userId;
	
}
