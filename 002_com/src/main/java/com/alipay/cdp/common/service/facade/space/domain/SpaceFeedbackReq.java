/*
 * Request for the feedback call. It names the behavior, the space and object it concerns, and the
 * matched rule, and adds the user and extra data.
 */
package com.alipay.cdp.common.service.facade.space.domain;

import java.io.Serializable;
import java.util.Map;

public class SpaceFeedbackReq implements Serializable {
	/**
	 *  反馈行为
	 */
	public String behavior;
	/**
	 * 从接口返回的 SpaceObjectInfo 的对象id
	 */
	public String spaceObjectId;

	/**
	 * 从接口返回的 SpaceInfo 的空间code
	 */
	public String spaceCode;

	/**
	 * 命中的规则id
	 */
	public String mrpRuleId;

	public String userId;

	public Map extInfos;
}
