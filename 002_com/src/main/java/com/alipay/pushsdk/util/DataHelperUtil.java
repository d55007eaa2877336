/*
 * Computes when a pushed notification should be shown and until when, writing the delay offset,
 * target time and display timeout into the given NotifierInfo. The PushConnectConfig flag picks
 * the method: either a random moment inside the payload's start/expire window, or a fixed
 * showOffset and showTimeout counted from now.
 */
package com.alipay.pushsdk.util;

import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.Date;
import java.util.Random;

import org.json.JSONObject;

/**
 * <per>
 * 数据解析工具类
 * </per>
 * 
 */
public class DataHelperUtil {
	
	/**
	 * 计算展示延时
	 * 
	 * @param data
	 * @param notifierInfo
	 */
	public static void computeDisplayDelay(JSONObject data, NotifierInfo notifierInfo) {
		if(PushConnectConfig.getInstance().cleanIntervalDays){
			
			long delayOffset=0;
			long delayToTime=0;
			long delayTimeOut=0;
			
			long currentTime = new Date().getTime();
			
			// 秒转毫秒
			long startTime = 1000L * data.optLong("startTime");
			long expireTime = 1000L * data.optLong("expireTime");
			
			long gap=startTime-currentTime;
			// An empty or inverted window gets a fixed 30001 ms offset, with the start time as
			// target.
			if(expireTime<=startTime){  // 过期消息
				delayOffset=30001;
				delayToTime=startTime;
				delayTimeOut=expireTime;
			} else if (gap >= 0) { // 在延时时间内
					// Example: start=10000, expire=20000 and a draw of 0.5 give a target of 15000,
					// so the offset is 15000 minus now.
					delayToTime = (long)(new Random().nextDouble() * (expireTime - startTime)) + startTime;  // 在开始与过期时间之间随机生成展示时间
					delayOffset = delayToTime - currentTime;
					delayTimeOut = expireTime;
			} else {
				// The start has already passed, so the target is drawn between now and expire.
				delayOffset =(long) (new Random().nextDouble() * (expireTime - currentTime));
				// A negative draw means expire is already past.
				if (delayOffset >= 0) {
					delayTimeOut = expireTime;
					delayToTime = currentTime + delayOffset;
				} else {
					delayOffset = 30001;
					delayToTime = currentTime;
					delayTimeOut = expireTime;
				}
			}
			
			notifierInfo.setDelayOffset(delayOffset);
			notifierInfo.setDelayToTime(delayToTime);
			notifierInfo.setDisplayTimeout(delayTimeOut);
			
			if(LogUtil.isCanLog()) {
				LogUtil.d("delayToTime:"+delayToTime+" "+TimeUtils.formatTimestamp(delayToTime)
						+" delayTimeOut:"+delayTimeOut+" "+ TimeUtils.formatTimestamp(delayTimeOut)
						+" delayOffset:"+delayOffset
						+"  startTime:"+startTime+" "+TimeUtils.formatTimestamp(startTime)
						+" expireTime:"+expireTime+" "+ TimeUtils.formatTimestamp(expireTime));
			}
		} else{
			long now = new Date().getTime();
			long showOffset = data.optLong("showOffset");
	        // A non-positive showOffset leaves the delay fields as they were.
	        if (showOffset > 0) {
	        	notifierInfo.setDelayOffset(showOffset);
	        	notifierInfo.setDelayToTime(showOffset + now);
	        
	        }

	        long showTimeout = data.optLong("showTimeout");

	        // The timeout is set only when a target exists and now plus showTimeout reaches it;
	        // otherwise the earlier value is kept.
	        if (notifierInfo.getDelayToTime() > 0 && now + showTimeout >= notifierInfo.getDelayToTime()) {
	        	notifierInfo.setDisplayTimeout(now + showTimeout);
	        }
		}
	}
}
