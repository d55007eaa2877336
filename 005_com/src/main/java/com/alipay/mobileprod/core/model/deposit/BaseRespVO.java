/*
 * Serializable response base with a status code defaulting to 101, plus a message.
 */
package com.alipay.mobileprod.core.model.deposit;

import java.io.Serializable;

public class BaseRespVO implements Serializable {
	
    // 状态码
	public int    resultStatus = 101;
    // 消息
	public String memo;
}
