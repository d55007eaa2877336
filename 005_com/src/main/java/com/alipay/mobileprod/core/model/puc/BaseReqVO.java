/*
 * Serializable request base holding a userId, extended by the bill query request classes.
 */
package com.alipay.mobileprod.core.model.puc;

import java.io.Serializable;

public class BaseReqVO implements Serializable {
	
	/**
	 * 公用的请求字段 push的时候赋值
	 * */
	public String userId;
}
