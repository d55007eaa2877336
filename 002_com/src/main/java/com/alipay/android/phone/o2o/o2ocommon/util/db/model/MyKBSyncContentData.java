/*
 * Holds eight strings, each readable both as a public field and through a getter and setter pair,
 * with no logic of its own; MyKBSyncData carries one of these as its ext value.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.db.model;

public class MyKBSyncContentData {
	public void setPrun(String prun) {
		this.prun = prun;
	}
	public void setRtp(String rtp) {
		this.rtp = rtp;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	public void setUn(String un) {
		this.un = un;
	}
	public void setUl(String ul) {
		this.ul = ul;
	}
	public void setSl(String sl) {
		this.sl = sl;
	}
	public void setSn(String sn) {
		this.sn = sn;
	}
	public void setPrul(String prul) {
		this.prul = prul;
	}
	/**
	 * The fields are public, so direct writes skip the setters, which only assign.
	 */
	public String prul;
	public String sn;
	public String sl;
	public String ul;
	public String un;
	public String sid;
	public String rtp;
	public String prun;
	public String getPrul() {
		return prul;
	}
	public String getPrun() {
		return prun;
	}
	public String getRtp() {
		return rtp;
	}
	public String getSid() {
		return sid;
	}
	public String getSl() {
		return sl;
	}
	public String getSn() {
		return sn;
	}
	public String getUl() {
		return ul;
	}
	public String getUn() {
		return un;
	}
}
