package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

import java.io.Serializable;

/**
 * 分享来源应用信息: the app a shared message came from (name, logo, id and link), carried in the
 * message's media data and serialized with it.
 */
public class AppInfo implements Serializable {
	private String name;
	private String logo;
	private String appId;
	private String link;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
