/*
 * Carries one routing result: the original request's key, type and parameter map, plus the target
 * key, type and parameter map it routes to. These are held in public fields and read back through
 * getters, with the t-prefixed fields exposed under Target names. toString renders only the four
 * strings.
 */
package com.alipay.mobile.pagerouter.model;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.Map;

/**
 * 路由信息描述
 * 
 */
public class RouterInfo implements Serializable {
	public String key;
	public String type;
	public String tKey;
	public String tType;
	public Map param;
	public Map tParam;

	public RouterInfo() {
		// Boolean.FALSE unboxes to false, so this body never runs.
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Parameter maps are left out, and null fields print as null, e.g. key a, no type, tKey b,
		// tType c gives key :[a],type :[null],tKey :[b],tType :[c].
		sb.append("key :[").append(key).append("],").append("type :[").append(type).append("],").append("tKey :[").append(tKey).append("],").append("tType :[").append(tType)
				.append("]");
		return sb.toString();
	}

	/**
	 * 用户原始的请求
	 * */
	public String getKey() {
		return key;
	}

	/**
	 * 用户原始的请求类型
	 * */
	public String getType() {
		return type;
	}

	/**
	 * 路由结果请求
	 * */
	public String getTargetKey() {
		return tKey;
	}

	/**
	 * 路由结果请求类型
	 * */
	public String getTargetType() {
		return tType;
	}

	/**
	 * 用户请求参数
	 * */
	public Map getParam() {
		return param;
	}

	/**
	 * 路由结果请求参数
	 * */
	public Map getTargetParam() {
		return tParam;
	}
}
