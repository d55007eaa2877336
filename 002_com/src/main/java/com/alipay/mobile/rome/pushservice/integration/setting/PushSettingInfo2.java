/*
 * Decides whether the current local hour lies inside the window in which push notifications may be
 * shown, reading the window from the config service and falling back to 8 to 22.
 */
package com.alipay.mobile.rome.pushservice.integration.setting;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.util.Calendar;
import java.util.Locale;

/**
 * 推送设置信息.
 * 
 */
public final class PushSettingInfo2 {

	/**
	 * is in push time range.
	 * 
	 * @return boolean
	 */
	public static boolean isInPushTime() {
		int startH = 8;
		int endH = 22;

		try {
			MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
			ConfigService confService = (ConfigService) microApplicationContext.getExtServiceByInterface(ConfigService.class.getName());
			String pnTimeStr = confService.getConfig("key_push_notification_time");
			if(!TextUtils.isEmpty(pnTimeStr)) {
				// Expects "start-end" in whole hours, e.g. "9-21"; a value with no dash or a
				// non-number throws, is caught below, and the defaults stay.
				String[] timeStrArr = pnTimeStr.split("-");
				// both hours are applied only when both parse
				int parsedStartH = Integer.valueOf(timeStrArr[0].trim());
				int parsedEndH = Integer.valueOf(timeStrArr[1].trim());
				startH = parsedStartH;
				endH = parsedEndH;
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error("PushSettingInfo", e);
		}
		LoggerFactory.getTraceLogger().info("PushSettingInfo", String.format(Locale.US, "push notification time, %s-%s", startH, endH));
		int currentHour = getCurrentHour();
		// Start is inclusive and end exclusive: with 8-22, 8:00 through 21:59 match and 22:00 does
		// not; a start not below the end matches no hour.
		return (currentHour < endH && currentHour >= startH) ? true : false;
	}

	/**
	 * Gives the hour of day, 0 to 23, in the default time zone, or -1 if reading it fails.
	 */
	private static int getCurrentHour() {
		int current = -1;
		try {
			Calendar cl = Calendar.getInstance();
			cl.setTimeInMillis(System.currentTimeMillis());
			current = cl.get(Calendar.HOUR_OF_DAY);
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error("PushSettingInfo", "getCurrentHour", e);
		}
		return current;
	}
}
