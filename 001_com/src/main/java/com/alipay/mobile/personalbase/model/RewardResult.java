/*
 * Serializable result of a reward payment: state code, reward and bill numbers, payer and target
 * ids, success flag and status, error memo, response time, chat topic, amount, scene code and an
 * extend map. All fields are public and set directly.
 */
package com.alipay.mobile.personalbase.model;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.Map;

public class RewardResult implements Serializable {

	/**
	 * 0--无打赏；1--打赏中；2--全部已发放；3--延时打赏，等待支付结果；4--部分发放；5--全部失败（不会回退），并退款成功；6--全部失败（不会回退），并退款失败；
	 */
	public String	resState;

	/**
	 * 打赏单号
	 */
	public String	rewardId;

	/**
	 * clientId
	 */
	public String	clientId;

	/**
	 * logonId
	 */
	public String	logonId;

	/**
	 * userId
	 */
	public String	userId;


	public String	bill_no;

	/**
	 * 打赏结果 
	 */
	public String	resultStatus;

	/**
	 * 打赏结果 success为true,否则为false
	 */
	public boolean	success;

	/**
	 * 给谁打赏
	 */
	public String	toRewardId;

	public String	bizType;

	/**
	 * 打赏错误信息
	 */
	public String	memo;

	/**
	 * Boxed, so it can be null, unlike the primitive success flag.
	 */
	public Long		timeResp;


	/**
	 * 聊天单聊topic
	 */
	public String	topic;

	/**
	 * extend
	 */
	public Map<String, String>	extend;

	/**
	 * 打赏金额
	 */
	public String	rewardMoney;

	public String	sceneCode;

	public RewardResult() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
