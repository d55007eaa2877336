/*
 * Holds one response item: an app's appId, schema URL, icon URL and display name, each a String
 * that stays null until its setter runs, with no logic beyond these getters and setters.
 */
package com.alipay.mobile.framework.service.ext.openplatform.modle;

import com.alipay.android.hackbyte.ClassVerifier;

//智能阶段响应item实体
public class IntelligentOutMode {
	private String appId;
	private String schemaUrl;
	private String iconUrl;
	private String name;
	
	public IntelligentOutMode() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	public String getAppId() {
		return appId;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public String getName() {
		return name;
	}
	public String getSchemaUrl() {
		return schemaUrl;
	}
	
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSchemaUrl(String schemaUrl) {
		this.schemaUrl = schemaUrl;
	}
}
