/*
 * Fixed set of badge styles, each paired with the lowercase text BadgeInfo stores; fromString maps
 * text back through a table filled once at class load, returning null for unknown text.
 */
package com.alipay.mobile.mpass.badge.model;

import java.util.HashMap;
import java.util.Map;

public enum BadgeStyle {

	NONE("none"),

	POINT("point"),

	NEW("new"),

	NUM("num"),

	HUI("hui"),

	XIN("xin"),

	RE("re"),

	HONGBAO("hongbao"),

	WUFU("wufu");

	private static final Map<String, BadgeStyle> stringToEnum = new HashMap<String, BadgeStyle>();

	static {
		for (BadgeStyle env : values()) {
			stringToEnum.put(env.desc, env);
		}
	}

	public static BadgeStyle fromString(String symbol) {
		return stringToEnum.get(symbol);
	}

	private String desc;

	private BadgeStyle(String des) {
		this.desc = des;
	}

	public final String getDes() {
		return desc;
	}

}
