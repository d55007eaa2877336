/*
 * NfcType subtype whose tech, app and biz ids live in its own fields. Its overridden getters and
 * setters use those fields instead of the parent's. The inherited compareTo and toString call the
 * getters, so they see these fields.
 */
package com.alipay.mobile.nfc.info;

public class XCardType extends NfcType {
	public static final String FILTER_TYPE_CARD = "card";
	public static final String TECH_TYPE_ISODEP = "IsoDep";
	public static final String BIZ_TYPE_CITY_CHANGAN = "changan";
    public static final String BIZ_TYPE_CITY_WUHAN = "wuhan";
    public static final String BIZ_TYPE_CITY_BEIJING = "beijing";
    public static final String BIZ_TYPE_CITY_SHENZHEN = "shenzhen";
    public static final String BIZ_TYPE_YANGCHENG = "yangcheng";
	private String techType;
	private String appType;
	private String bizType;

	/**
	 * The inherited filter id stays "*", so this instance matches any filter.
	 */
	public XCardType() {
		techType = "*";
		appType = "*";
		bizType = "*";
	}

	/**
	 * Fixes the filter id to "card". The parent's tech, app and biz fields stay "*" but are no
	 * longer read through the getters.
	 */
	public XCardType(String techType, String appType, String bizType) {
		this.techType = "*";
		this.appType = "*";
		this.bizType = "*";
		setFilterId(FILTER_TYPE_CARD);
		this.techType = techType;
		this.appType = appType;
		this.bizType = bizType;
	}

	public String getAppId() {
		return appType;
	}

	public String getBizId() {
		return bizType;
	}

	public String getTechId() {
		return techType;
	}

	public void setAppId(String type) {
		appType = type;
	}

	public void setBizId(String type) {
		bizType = type;
	}

	public void setTechId(String type) {
		techType = type;
	}

	public String toString() {
		StringBuilder str = new StringBuilder();
		str.append(getFilterId());
		str.append("#");
		str.append(getTechId());
		str.append("#");
		str.append(getAppId());
		str.append("#");
		str.append(getBizId());
		return str.toString();
	}
}
