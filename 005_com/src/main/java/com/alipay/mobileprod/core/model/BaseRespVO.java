/*
 * Serializable base response with a status code that starts at 101 and a message, each readable
 * and writable directly or through the getters and setters.
 */
package com.alipay.mobileprod.core.model;

import java.io.Serializable;

public class BaseRespVO implements Serializable {

	/** 状态码 */
	public int				resultStatus	= 101;
	/** 消息 */
	public String			memo;

	public int getResultStatus() {
		return resultStatus;
	}
	
	public void setResultStatus(int resultStatus) {
		this.resultStatus = resultStatus;
	}

	public String getMemo() {
		return memo;
	}
	
	public void setMemo(String memo) {
		this.memo = memo;
	}

}
