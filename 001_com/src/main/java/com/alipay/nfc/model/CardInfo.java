/*
 * Serializable holder for data read from a card: identifying and business strings, a card type,
 * cash, count, date, version, a list of log entries and a map of extra string parameters. Callers
 * fill it through setters or the add methods and read it back through getters, which return the
 * stored list and map themselves, not copies.
 */
package com.alipay.nfc.model;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardInfo implements Serializable {
	/**
	 * Fixed version tag for Java serialization; changing it makes data serialized earlier fail to
	 * load.
	 */
	private static final long serialVersionUID = 7346357664994677797L;
	private String busi_id;
	private String busi_type;
	private CardTypeEnum card_type;
	private String cash;
	private String class_name;
	private String count;
	private String date;
	private String id;
	private List<LogInfo> logs;
	private Map<String, String> params;
	private String serl;
	private String version;

	public CardInfo() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * The list is made on the first add, so getLogs returns null until addLog or setLogs is
	 * called.
	 */
	public void addLog(final LogInfo log) {
		if (this.logs == null) {
			this.logs = new ArrayList<LogInfo>();
		}
		this.logs.add(log);
	}

	/**
	 * The map is made on first use; putting an existing key replaces its earlier value.
	 */
	public void addParam(final String key, final String value) {
		if (this.params == null) {
			this.params = new HashMap<String, String>();
		}
		this.params.put(key, value);
	}

	public String getBusi_id() {
		return this.busi_id;
	}

	public String getBusi_type() {
		return this.busi_type;
	}

	public CardTypeEnum getCard_type() {
		return this.card_type;
	}

	public String getCash() {
		return this.cash;
	}

	public String getClass_name() {
		return this.class_name;
	}

	public String getCount() {
		return this.count;
	}

	public String getDate() {
		return this.date;
	}

	public String getId() {
		return this.id;
	}

	public List<LogInfo> getLogs() {
		return logs;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public String getSerl() {
		return this.serl;
	}

	public String getVersion() {
		return this.version;
	}

	public void setBusi_id(final String busi_id) {
		this.busi_id = busi_id;
	}

	public void setBusi_type(final String busi_type) {
		this.busi_type = busi_type;
	}

	public void setCard_type(final CardTypeEnum card_type) {
		this.card_type = card_type;
	}

	public void setCash(final String cash) {
		this.cash = cash;
	}

	public void setClass_name(final String class_name) {
		this.class_name = class_name;
	}

	public void setCount(final String count) {
		this.count = count;
	}

	public void setDate(final String date) {
		this.date = date;
	}

	public void setId(final String id) {
		this.id = id;
	}

	/**
	 * Replaces the list outright, so a later addLog appends to the caller's own list.
	 */
	public void setLogs(final List<LogInfo> logs) {
		this.logs = logs;
	}

	public void setParams(final Map<String, String> params) {
		this.params = params;
	}

	public void setSerl(final String serl) {
		this.serl = serl;
	}

	public void setVersion(final String version) {
		this.version = version;
	}
}
