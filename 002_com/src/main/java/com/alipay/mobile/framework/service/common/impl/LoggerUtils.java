/*
 * Records a share click as a behavior log: the numeric share-type string is mapped to a channel
 * label and sent with the target user to the click logger.
 */
package com.alipay.mobile.framework.service.common.impl;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class LoggerUtils {
	public static void shareLog(String type, String targetUser) {
		int shareType = 0;
		String shareTypeStr = "";
		try {
			shareType = Integer.parseInt(type);
		} catch (Exception e) {
			// A type that is not an integer skips logging entirely.
			return;
		}
		switch (shareType) {
		case 8:
			shareTypeStr = "wechat";
			break;
		case 16:
			shareTypeStr = "wechatSpace";
			break;
		case 2:
			shareTypeStr = "message";
			break;
		case 64:
			shareTypeStr = "selrovel";
			break;
		case 128:
			shareTypeStr = "selrovelSpace";
			break;
		case 512:
			shareTypeStr = "qqFriend";
			break;
		case 256:
			shareTypeStr = "qqSpace";
			break;
		case 1024:
			shareTypeStr = "alipayContact";
			break;
		case 32:
			shareTypeStr = "copyLink";
			break;
		}
		// An integer outside the listed cases, such as "4", still logs, but with no channel label
		// in param1.
		Behavor behavor = new Behavor();
		behavor.setSeedID("sharein");
		behavor.setUserCaseID("UC-FFC-1222-01");
		behavor.setParam1(shareTypeStr);
		behavor.setParam2(targetUser);
		LoggerFactory.getBehavorLogger().click(behavor);
	}
}
