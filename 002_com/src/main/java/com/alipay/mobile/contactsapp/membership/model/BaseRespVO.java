/*
 * Common response fields; resultStatus starts at 101 until a response sets it.
 */
package com.alipay.mobile.contactsapp.membership.model;

import java.io.Serializable;

/**
 * @ClassName: BaseRespVO
 * @Description: 基础返回
 */
public class BaseRespVO implements Serializable{
	
	public int		resultStatus = 101;
	public String	memo;
	public String	redirectUrl;
	public String	redirectText;
	
}
