package com.alipay.mobilesecurity.core.model.mobiletoken;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

/**
 * Every value here is a String, including interval and serverTime. Nothing is parsed in this
 * class, so callers convert the values and must handle malformed text or null.
 */
public class MobileTokenRes extends MobileSecurityResult {

	/**
	 * 动态口令种子
	 */
	public String				seed;
	/**
	 * 动态密码刷新时间
	 */
	public String				interval;
	/**
	 * 服务器时间
	 */
	public String				serverTime;
	/**
	 * 登录账号列表
	 */
	public String				logonIdList;
	/**
	 * 卡id
	 */
	public String				cardId;

	/**
	 * @return the cardId
	 */
	public String getCardId() {
		return cardId;
	}

	/**
	 * @return the interval
	 */
	public String getInterval() {
		// Text, not a number; parse it before timing use, and expect null if it was never set.
		return interval;
	}

	/**
	 * @return the logonIdList
	 */
	public String getLogonIdList() {
		// A single String despite the name; this class does no splitting.
		return logonIdList;
	}

	/**
	 * @return the seed
	 */
	public String getSeed() {
		return seed;
	}

	/**
	 * @return the serverTime
	 */
	public String getServerTime() {
		return serverTime;
	}

	/**
	 * @param cardId
	 *            the cardId to set
	 */
	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	/**
	 * @param interval
	 *            the interval to set
	 */
	public void setInterval(String interval) {
		this.interval = interval;
	}

	/**
	 * @param logonIdList
	 *            the logonIdList to set
	 */
	public void setLogonIdList(String logonIdList) {
		this.logonIdList = logonIdList;
	}

	/**
	 * @param seed
	 *            the seed to set
	 */
	public void setSeed(String seed) {
		this.seed = seed;
	}

	/**
	 * @param serverTime
	 *            the serverTime to set
	 */
	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}
}
