/*
 * Serializable response base with a status code starting at 101 and a message, with no accessors.
 */
package com.alipay.mobileprod.core.model.puc;

import java.io.Serializable;

public class BaseRespVO implements Serializable {
	
	/** 状态码 */
	public int				resultStatus	= 101;
	/** 消息 */
	public String			memo;
}
