/*
 * Card-specific NfcType: the three-argument form fixes the filter id to "card" and keeps tech, app
 * and biz ids in this class's own fields. The overridden getters and setters use those fields, so
 * NfcType's ordering and this toString read them.
 */
package com.alipay.mobile.nfc.info;

import com.alipay.android.hackbyte.ClassVerifier;

@Deprecated
public class XCardType extends NfcType {
	public final static String FILTER_TYPE_CARD = "card";
	public final static String TECH_TYPE_ISODEP = "IsoDep";

	public final static String BIZ_TYPE_CITY_SHENZHEN = "shenzhen";
	public final static String BIZ_TYPE_CITY_BEIJING = "beijing";
	public final static String BIZ_TYPE_CITY_CHANGAN = "changan";
	public final static String BIZ_TYPE_CITY_WUHAN = "wuhan";
	
	public final static String BIZ_TYPE_YANGCHENG = "yangcheng";

	/**
	 * These shadow the inherited fields, which stay "*". NfcType.compareTo reads both sides
	 * through the getters, so these values are the ones compared.
	 */
	private String techType = "*";
	private String appType = "*";
	private String bizType = "*";

	/**
	 * The implicit no-arg super call runs first; for example ("IsoDep", "*", "beijing") prints as
	 * "card#IsoDep#*#beijing".
	 */
	public XCardType(String techType, String appType, String bizType) {
		super.setFilterId(FILTER_TYPE_CARD);

		this.techType = techType;
		this.appType = appType;
		this.bizType = bizType;
	}
	
	/**
	 * Leaves the filter id at the inherited "*", unlike the three-argument form.
	 */
	public XCardType() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public String getAppId() {
		return appType;
	}

	@Override
	public String getBizId() {
		return bizType;
	}

	@Override
	public String getTechId() {
		return techType;
	}

	@Override
	public void setAppId(String appType) {
		this.appType = appType;
	}

	@Override
	public void setBizId(String bizType) {
		this.bizType = bizType;
	}

	@Override
	public void setTechId(String techType) {
		this.techType = techType;
	}

	@Override
	public String toString() {
		// Same format as the key strings NFCBizProcessorManager.parse splits on "#".
		return getFilterId() + "#" + getTechId() + "#" + getAppId() + "#" + getBizId();
	}
}
