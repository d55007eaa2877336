/*
 * Reads two feature flags for the emoticon board. Whether picture search is on comes from the
 * STICKER_CONFIG entry, and whether search shows a red dot comes from local storage.
 */
package com.alipay.mobile.emotion.util;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 管控加载表情面板相关功能入口帮助类<p>
 * 通过静态配置项使能表情搜索功能等
 * 
 */
public class EmotionBoardHelper {

	public static final String EMOTION_SEARCH_CONFIG = "STICKER_CONFIG";


	/**
	 * 判断是否关闭了搜图功能，默认是true，打开
	 */
	public static Boolean gifSearchEnabled() {
		ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
		if (configService != null) {
			String gifSearch = configService.getConfig(EMOTION_SEARCH_CONFIG);
			if(gifSearch != null){
				JSONObject config = JSONObject.parseObject(gifSearch);
				// Search stays on unless the JSON has an emotionboard_close key; any value there,
				// even "false", turns it off. A missing service or config also leaves it on.
				String searchSwitch = config == null ? null : config.getString("emotionboard_close");
				return searchSwitch == null;
			}
		}
		return true;
	}

	/**
	 * 判断搜图功能是否需要红点提示
	 */
	public static Boolean needShowRedDot(){
		String status = StorageHelper.getString(EmotionConstants.KEY_SEARCH_NEW_FLAG);
		// Any stored value other than "false", with case ignored, shows the dot, while a missing
		// value hides it.
		if(status!= null
			&& !status.equalsIgnoreCase("false")){
			return true;
		}
		return false;
	}

}
