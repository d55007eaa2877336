/*
 * Records whether a URL was routed, along with the URL and a parameter map; toString shows the URL
 * and the flag but not the map.
 */
package com.alipay.mobile.pagerouter.model;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.Map;

/**
 * 路由URL操作绑定结果-路由URL是否被解析 以及 解析成什么
 * 
 */
public class UrlRes implements Serializable {
	public String url;
	public boolean routed;
	public Map params;

	public UrlRes() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// A fresh instance prints url = null, routed = false.
		sb.append("url = ").append(url).append(", ").append("routed = ").append(routed);
		return sb.toString();
	}

}
