/*
 * Picks a MessageParser from a map keyed "trade" or "service": type "BN" gets the trade parser,
 * and any other value, including null, gets the service one; createParserMap builds such a map
 * with fresh instances.
 */
package com.alipay.mbxsgsg.config;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class ParserFactory {
	public static MessageParser getParser(String s, Map map) {
		MessageParser messageparser;
		if (TextUtils.equals(s, "BN")) {
			messageparser = (MessageParser)map.get("trade");
		} else {
			messageparser = (MessageParser)map.get("service");
		}
		return messageparser;
	}

	public static Map createParserMap() {
		Map map = new HashMap();
		map.put("service", new ServiceParser());
		map.put("trade", new TradeParser());
		return map;
	}
}
