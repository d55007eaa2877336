/*
 * A mutable holder for six string identifiers, each with a plain getter and setter and no checks.
 */
package com.ali.user.mobile.info;

public class TidInfo {
	/**
	 * Every field stays null until its setter runs, and the setters store null or empty values as
	 * given, so readers must handle null.
	 */
	private String mspClientKey;
	private String mspImei;
	private String mspImsi;
	private String mspTid;
	private String vImei;
	private String vImsi;

	public String getMspClientKey() {
		return this.mspClientKey;
	}

	public String getMspImei() {
		return this.mspImei;
	}

	public String getMspImsi() {
		return this.mspImsi;
	}

	public String getMspTid() {
		return this.mspTid;
	}

	public String getVImei() {
		return this.vImei;
	}

	public String getVImsi() {
		return this.vImsi;
	}

	public void setMspClientKey(String mspClientKey) {
		this.mspClientKey = mspClientKey;
	}

	public void setMspImei(String mspImei) {
		this.mspImei = mspImei;
	}

	public void setMspImsi(String mspImsi) {
		this.mspImsi = mspImsi;
	}

	public void setMspTid(String mspTid) {
		this.mspTid = mspTid;
	}

	public void setVImei(String vImei) {
		this.vImei = vImei;
	}

	public void setVImsi(String vImsi) {
		this.vImsi = vImsi;
	}
}
