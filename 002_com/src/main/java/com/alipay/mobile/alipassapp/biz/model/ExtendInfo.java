/*
 * Serializable holder for five extension strings that are read from a raw map under fixed keys and
 * exposed through getters and setters.
 */
package com.alipay.mobile.alipassapp.biz.model;

import java.io.Serializable;
import java.util.Map;

public class ExtendInfo implements Serializable
{
	private String btnUsageSchema; // "btn_usage_schema"
	private String btnUsageText; //  "btn_usage_text"
	private String discountAvailable; //  "discount_available"
	private String useTimeLimit;  //  "use_time_limit"
	private String publisherName; //  "publisherName"

	/**
	 * Leaves every field null, whereas the map constructor never does.
	 */
	public ExtendInfo() {
		super();
	}

	/**
	 * Each missing or null key becomes an empty string. A present value that is not a String
	 * throws ClassCastException, and a null map throws NullPointerException. Only the five listed
	 * keys are read, and any other entries are ignored.
	 */
	@SuppressWarnings("unchecked")
	public ExtendInfo(Map map) {
		discountAvailable = map.get("discount_available") == null ? "" : (String) map.get("discount_available");
		btnUsageText = (String)map.get("btn_usage_text") == null ? "" : (String)map.get("btn_usage_text");
		btnUsageSchema = map.get("btn_usage_schema") == null ? "": (String) map.get("btn_usage_schema");
		useTimeLimit =  map.get("use_time_limit") == null ? "": (String) map.get("use_time_limit");
		publisherName = map.get("publisherName") == null ? "" : (String) map.get("publisherName");
	}

	public String getBtnUsageSchema() {
		return btnUsageSchema;
	}
	public String getBtnUsageText() {
		return btnUsageText;
	}
	public String getDiscountAvailable() {
		return discountAvailable;
	}

	public String getPublisherName() {
		return publisherName;
	}

	public String getUseTimeLimit() {
		return useTimeLimit;
	}

	public void setBtnUsageSchema(String btnUsageSchema) {
		this.btnUsageSchema = btnUsageSchema;
	}


	public void setBtnUsageText(String btnUsageText) {
		this.btnUsageText = btnUsageText;
	}

	public void setDiscountAvailable(String discountAvailable) {
		this.discountAvailable = discountAvailable;
	}

	public void setPublisherName(String publisherName) {
		this.publisherName = publisherName;
	}

	public void setUseTimeLimit(String useTimeLimit) {
		this.useTimeLimit = useTimeLimit;
	}
}
