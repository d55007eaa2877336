/*
 * Serializable record of one card transaction entry, holding its amount, currency, date-time,
 * location and operation type as plain strings that are set and read through accessors.
 */
package com.alipay.nfc.model;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class LogInfo implements Serializable {
	/**
	 * Fixed version tag for Java serialization; changing it breaks loading of entries serialized
	 * earlier.
	 */
	private static final long serialVersionUID = 2524478808446443831L;
	/**
	 * Values are kept exactly as given, with no parsing or checks, so their format is whatever the
	 * caller stores.
	 */
	private String cash;
	private String currency;
	private String datetime;
	private String location;
	private String optype;

	public LogInfo() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public String getCash() {
		return this.cash;
	}

	public String getCurrency() {
		return this.currency;
	}

	public String getDatetime() {
		return this.datetime;
	}

	public String getLocation() {
		return this.location;
	}

	public String getOptype() {
		return this.optype;
	}

	public void optype(final String cash) {
		this.cash = cash;
	}

	public void setCash(final String cash) {
		this.cash = cash;
	}

	public void setCurrency(final String currency) {
		this.currency = currency;
	}

	public void setDatetime(final String datetime) {
		this.datetime = datetime;
	}

	public void setLocation(final String location) {
		this.location = location;
	}

	public void setOptype(final String type) {
		this.optype = type;
	}
}
