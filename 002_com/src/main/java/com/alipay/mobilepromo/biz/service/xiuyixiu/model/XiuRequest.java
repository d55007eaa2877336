/*
 * Serializable base holding latitude and longitude strings, a long accuracy, and Object-typed type
 * and status fields.
 */
package com.alipay.mobilepromo.biz.service.xiuyixiu.model;

import com.alipay.mobilepromo.common.util.ToString;

import java.io.Serializable;

public class XiuRequest extends ToString implements Serializable {

	public String latitude;
	public String longitude;
	public Object type;
	public Object status;
	public long accuracy;

}
