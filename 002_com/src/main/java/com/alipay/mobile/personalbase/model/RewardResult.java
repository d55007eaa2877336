/*
 * Serializable result of a reward request: success flag, ids, amount, status, scene and extension
 * fields.
 */
package com.alipay.mobile.personalbase.model;

import java.io.Serializable;
import java.util.Map;

public class RewardResult implements Serializable{
	public boolean success;
	public String rewardId;
	public String rewardMoney;
	public String memo;
	public String bizType;
	public String bill_no;
	public String resultStatus;
	public String topic;
	public String resState;
	/**
	 * Boxed Long, so it can be null when no time was set.
	 */
	public Long timeResp;
	public String clientId;
	public String sceneCode;
	public String userId;
	public String logonId;
	public String toRewardId;
	/**
	 * Raw Map, so key and value types are not checked.
	 */
	public Map   extend;
}
