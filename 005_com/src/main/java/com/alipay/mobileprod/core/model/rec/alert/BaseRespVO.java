package com.alipay.mobileprod.core.model.rec.alert;

import java.io.Serializable;

/**
 * Base of the recharge alert responses; resultStatus defaults to 101 until the server sets it.
 */
public class BaseRespVO implements Serializable {

	/** 状态码 */
	public int resultStatus = 101;
	/** 消息 */
	public String memo;
}
