package com.alipay.mobile.nfc.info;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * <p/>
 * there may be multi-business match a NFC tech, therefore the
 * ordering compares the params as below:
 * <br>
 * 1). filter param is first handled. <br>
 * 2). tech param is the second factor. <br>
 * 3). applet is the third factor. <br>
 * 4). biz param is the last factor. <br>
 *
 */
public class NfcType implements Comparable<NfcType>{
	/** target to a IsoDep technique. */
	public static final String TECH_ID_ISODEP = "IsoDep";
	/** target to a card NFC tag. */
	public static final String FILTER_ID_CARD = "card";

	/** filter id is the entrance/scene that nfc tag comes to app. */
	private String filterId = "*";
	/** tech id is the technique that nfc tech defined. */
	private String techId = "*";
	/** app id is the code that nfc tech defined. */
	private String appId = "*";
	/** biz id is the identifier of different business. */
	private String bizId = "*";

	/**
	 * The other three fields stay "*", so they match anything.
	 */
	public NfcType(String filterId) {
		this.filterId = filterId;
	}

	/**
	 * The fields must not be null, because compareTo calls equalsIgnoreCase on them.
	 */
	public NfcType(String filterId, String techId, String appId, String bizId) {
		super();
		this.filterId = filterId;
		this.techId = techId;
		this.appId = appId;
		this.bizId = bizId;
	}

	/**
	 * nfc tag business attribute.
	 */
	public NfcType() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * when the type value is wildcard, it should have lower priority, so that the typeX will
	 * be used firstly. <br>
	 *
	 *  "*" will place at the the end, therefore ascend sort will produce the correct ordering.
	 */
	@Override
	public int compareTo(NfcType another) {
		// A null argument sorts after this one.
		if (null == another) {
			return -1;  // higher ascend priority
		}

		// Both sides are read through the getters.
		if (getFilterId().equalsIgnoreCase(another.getFilterId())) {
			if (getTechId().equalsIgnoreCase(another.getTechId())) {
				if (getAppId().equalsIgnoreCase(another.getAppId())) {
					if (!getBizId().equalsIgnoreCase(another.getBizId())) {

						return compare(getBizId(), another.getBizId());
					}
					return 0;
				} else {
					return compare(getAppId(), another.getAppId());
				}
			} else {
				return compare(getTechId(), another.getTechId());
			}
		} else {
			return compare(getFilterId(), another.getFilterId());
		}
	}

	/**
	 * Returns -1 if only y is "*" and 1 if only x is "*". Two different specific values count as
	 * equal (0), so they keep their relative order.
	 */
	private int compare(String x, String y) {
		if ("*".equals(y)) {
			return -1;

		} else if ("*".equals(x)){
			return 1;

		} else {
			return 0;
		}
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

	public void setAppId(String appType) {
		this.appId = appType;
	}

	public void setBizId(String bizType) {
		this.bizId = bizType;
	}

	public void setFilterId(String filterType) {
		this.filterId = filterType;
	}

	public void setTechId(String techType) {
		this.techId = techType;
	}

	@Override
	public String toString() {
		// Produces the same four-field "#" form that the manager's parse accepts.
		return getFilterId() + "#" + getTechId() + "#" + getAppId() + "#" + getBizId();
	}
}
