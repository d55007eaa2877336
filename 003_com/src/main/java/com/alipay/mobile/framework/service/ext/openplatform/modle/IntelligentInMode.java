/*
 * Holds one request item as a stageCode and appId pair, both null until their setters run; there
 * is no other logic.
 */
package com.alipay.mobile.framework.service.ext.openplatform.modle;

import com.alipay.android.hackbyte.ClassVerifier;

//智能阶段请求item实体
public class IntelligentInMode {
	private String stageCode;
	private String appId;
	
	public IntelligentInMode() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	public String getAppId() {
		return appId;
	}
	public String getStageCode() {
		return stageCode;
	}
	
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setStageCode(String stageCode) {
		this.stageCode = stageCode;
	}
	
}
