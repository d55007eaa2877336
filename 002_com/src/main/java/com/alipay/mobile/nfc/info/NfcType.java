/*
 * A value with four match fields: filter, tech, app and biz ids, each defaulting to the wildcard
 * "*". toString joins them with "#" in the same order that NFCBizProcessorManager.parse splits
 * them. Its ordering puts a value with a concrete field ahead of one with a wildcard at the first
 * field where they differ, and the manager relies on that to pick a processor.
 */
package com.alipay.mobile.nfc.info;

public class NfcType implements Comparable {

	public static final String FILTER_ID_CARD = "card";
	public static final String TECH_ID_ISODEP = "IsoDep";
	private String filterId;
	private String techId;
	private String appId;
	private String bizId;

	public NfcType() {
		this.filterId = "*";
		this.techId = "*";
		this.appId = "*";
		this.bizId = "*";
	}
	
	/**
	 * Only the filter id is set; the other three fields stay wildcards.
	 */
	public NfcType(String filterId) {
		this.filterId = "*";
		this.techId = "*";
		this.appId = "*";
		this.bizId = "*";
		this.filterId = filterId;
	}

	public NfcType(String filterId, String techId, String appId, String bizId) {
		this.filterId = "*";
		this.techId = "*";
		this.appId = "*";
		this.bizId = "*";
		this.filterId = filterId;
		this.techId = techId;
		this.appId = appId;
		this.bizId = bizId;
	}

	/**
	 * Decides one differing field. A wildcard in the other value gives -1 (this sorts first), and
	 * a wildcard here gives 1. Two different concrete values give 0. For example, "IsoDep" against
	 * "*" gives -1.
	 */
	private int compare(String target, String input) {
		if ("*".equals(input)) {
			return -1;
		} else if ("*".equals(target)) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Walks filter, tech, app and biz in that order, ignoring case, and lets the first differing
	 * field decide through compare. This value sorts ahead of null.
	 */
	public int compareTo(NfcType other) {
		int ret;
		if (other == null) {
			ret = -1;
		} else if (getFilterId().equalsIgnoreCase(other.getFilterId())) {
			if (getTechId().equalsIgnoreCase(other.getTechId())) {
				if (getAppId().equalsIgnoreCase(other.getAppId())) {
					if (getBizId().equalsIgnoreCase(other.getBizId())) {
						ret = 0;
					} else {
						ret = compare(getBizId(), other.getBizId());
					}
				} else {
					ret = compare(getAppId(), other.getAppId());
				}
			} else {
				ret = compare(getTechId(), other.getTechId());
			}
		} else {
			ret = compare(getFilterId(), other.getFilterId());
		}
		return ret;
	}

	@Override
	public int compareTo(Object another) {
		// Throws ClassCastException for an argument that is not an NfcType.
		NfcType other = (NfcType) another;
		return compareTo(other);
	}

	public String getAppId() {
		return appId;
	}

	public String getBizId() {
		return bizId;
	}

	public String getFilterId() {
		return filterId;
	}

	public String getTechId() {
		return techId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setBizId(String bizId) {
		this.bizId = bizId;
	}

	public void setFilterId(String filterId) {
		this.filterId = filterId;
	}

	public void setTechId(String techId) {
		this.techId = techId;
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
