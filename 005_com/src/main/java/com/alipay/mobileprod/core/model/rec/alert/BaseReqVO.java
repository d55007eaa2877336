package com.alipay.mobileprod.core.model.rec.alert;

import java.io.Serializable;

/**
 * Base of the recharge alert requests; userId stays null until something assigns it.
 */
public class BaseReqVO implements Serializable {

	/** 公用的请求字段 push的时候赋值 */
	public String userId;
}
