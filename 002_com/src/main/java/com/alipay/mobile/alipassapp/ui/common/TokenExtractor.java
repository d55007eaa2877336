/*
 * URL-decodes a string, drops its first and last characters, parses the rest as JSON and returns
 * its token field.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.utils.StringUtils;

import java.net.URLDecoder;

public final class TokenExtractor {

	/**
	 * 从 json 数据中提取 token
	 */
	public static String extractToken(String contentFromAPDataService) {
		// Empty input returns null; a failure in decoding, trimming or parsing returns an empty
		// string.
		String token = null;
		if (!StringUtils.isEmpty(contentFromAPDataService)) {
			try {
				String content = URLDecoder.decode(contentFromAPDataService, "UTF-8");
				// url 解码之后，去掉两侧的括号
				content = content.substring(1, content.length() - 1);
				JSONObject jsonParsed = JSON.parseObject(content);
				token = jsonParsed.getString("token");
			} catch (Exception e) {
				token = "";
			}
		}
		return token;
	}
}
