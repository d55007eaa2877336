/*
 * Request for model info, identifying the terminal by tid, scene, action, app and OS fields;
 * extraParams starts as an empty HashMap, so entries can be put without a null check.
 */
package com.alipay.mobilecodec.service.facepay.model.pb;

import java.util.HashMap;
import java.util.Map;

public class ModelInfoRequest {

	/**
	 * tid
	 */
	public String tid;
	/**
	 * 场景ID
	 */
	public String sceneId;
	/**
	 * 动作标示
	 */
	public String action;
	/**
	 * 端应用identity标示
	 */
	public String appProductId;

	/**
	 * app应用的 package名称
	 */
	public String appPackageName;

	/**
	 * 操作系统版本
	 */
	public String osVersion;
	/**
	 * 操作系统类型
	 */
	public String osType;
	/**
	 * 扩展信息
	 */
	public Map    extraParams = new HashMap();

	/**
	 * 标示
	 */
	public String imei;

	/**
	 * 标示
	 */
	public String imsi;

}
