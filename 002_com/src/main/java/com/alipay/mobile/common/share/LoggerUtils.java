/*
 * Logs a share click as a behavior event. The numeric share type is turned into a channel name,
 * and the business type is attached.
 */
package com.alipay.mobile.common.share;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * 分享日志上报
 */
public class LoggerUtils {
	public static void shareLog(int shareType,String bizType){
		// Any type not listed below, including 0 or a sum of two flags such as 10, keeps this
		// empty channel and is still logged.
		String channel ="";
		switch (shareType) {
		case 2:
			channel = "message";
			break;
		case 4:
			channel = "weibo";
			break;
		case 32:
			channel = "copyLink";
			break;
		case 8:
			channel = "wechat";
			break;
		case 16:
			channel = "wechatSpace";
			break;
		case 512:
			channel = "qqFriend";
			break;
		case 256:
			channel = "qqSpace";
			break;
		case 2048:
			channel = "alipayTimeline";
			break;
		case 1024:
			channel = "alipayContact";
			break;

		case 64:
			channel = "selrovel";
			break;
		case 4096:
			channel = "dingTalk";
			break;
		case 128:
			channel = "selrovelSpace";
			break;
		default:
			break;
		}
		
		 // Each call builds a new event with fixed seed and use-case IDs. param1 holds the channel
		 // and param2 holds bizType exactly as passed.
		 Behavor shareLogger = new Behavor();
		 shareLogger.setSeedID("share");
		 shareLogger.setUserCaseID("UC-FX-1");
		 shareLogger.setParam1(channel);
		 shareLogger.setParam2(bizType);	 
				
		 LoggerFactory.getBehavorLogger().click(shareLogger);
	}
}
