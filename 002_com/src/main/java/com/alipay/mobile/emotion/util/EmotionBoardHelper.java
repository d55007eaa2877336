/*
 * Reads two flags for the emotion board: whether search is enabled, from the remote ConfigService,
 * and whether to show a red dot, from local storage through StorageHelper.
 */
package com.alipay.mobile.emotion.util;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.AlipayApplication;

public class EmotionBoardHelper {

	/**
	 * emotionBoard开关 json串中是否带有emotionboard_close 字段
	 */
	public static final String EMOTION_SEARCH_CONFIG = "STICKER_CONFIG";

	/** 判断当前emotionboard是否展示 */
	public static Boolean gifSearchEnabled() {
		// The service is looked up again on every call, not cached.
		ConfigService configService = (ConfigService) AlipayApplication
				.getInstance()
				.getMicroApplicationContext()
				.findServiceByInterface(ConfigService.class.getName());
		if (configService != null) {
			String stickerJson = configService
					.getConfig(EMOTION_SEARCH_CONFIG);
			if (stickerJson != null) {
				// Only the presence of "emotionboard_close" matters, not its value:
				// {"emotionboard_close":"no"} still turns the board off, while {} keeps it on.
				JSONObject config = JSONObject.parseObject(stickerJson);
				String showPrompt = config == null ? null : config
						.getString("emotionboard_close");
				if (showPrompt == null) {
					return true;
				} else {
					return false;
				}
			}
		}
		// With no config service or no STICKER_CONFIG entry, the default is enabled.
		return true;
	}

	/** 判断emotionboard是否显示红点 */
	public static Boolean needShowRedDot() {
		String newFlag = StorageHelper.getString(EmotionConstants.KEY_SEARCH_NEW_FLAG);
		// Any stored value other than "false" (in any case), such as "1", shows the dot; a missing
		// value hides it.
		if ((newFlag != null && !newFlag.equalsIgnoreCase("false"))) {
			return true;
		} else {
			return false;
		}
	}
}
