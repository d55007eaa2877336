package com.alipay.mobile.pagerouter.model;

import java.io.Serializable;

/**
 * 路由URL请求-待路由的URL
 */
public class UrlReq implements Serializable {
	public String url;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("url = ").append(url);
		return sb.toString();
	}

}
