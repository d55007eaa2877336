/*
 * Reads switches and settings for the emoticon maker from the ConfigService and extracts the
 * package id from remote ids. Each config method looks the service up again on every call, so it
 * sees current values. A missing service or key gives the default: on for the switch and null for
 * settings.
 */
package com.alipay.mobile.emotion.util;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 表情制作相关功能入口帮助类<p>
 * 通过静态配置项使能表情制作功能等
 * 
 */
public class EmotionMakerHelper {
	public static final String EMOTION_MAKER_CONFIG = "EmotionMakerConfig";
	public static final String EMOTION_MAKER_FLAG = "EmotionMaker";

	/**
	 * 获取元数据里面的package id
	 * @param remoteId 以"_"分隔的id，取第二段
	 */
	public static String getRemotePackageId(String remoteId){
		// For example, "a_b_c" splits to [a, b, c] and returns "b". Input of "abc" or null returns
		// the empty string, never null.
		String result = "";
		if(remoteId != null){
			String[] ids = remoteId.split("_");
			if(ids.length >= 2){
				result = ids[1];
			}
		}
		return result;
	}
	
	/**
	 * 判断制作功能是否上线了
	 */
	public static boolean isMakerOnline(){
		ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
		if (configService != null) {
			String makerSwitch = configService.getConfig(EMOTION_MAKER_FLAG);
			if(makerSwitch != null){
				// Only the text "NO", with case ignored, turns the feature off. Any other value,
				// or no value at all, keeps it on.
				return !makerSwitch.equalsIgnoreCase("NO"); //如果不是NO, 则是打开的
			}
		}
		return true;
	}
	/**
	 * 读取制作相关配置项，未配置时返回null
	 */
	public static String readConfig(String name){
		ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
		if (configService != null) {
			String makerPreview = configService.getConfig(EMOTION_MAKER_CONFIG);
			if(makerPreview != null){
				// Parses the whole EmotionMakerConfig JSON on each call and returns the named
				// field as a string, or null when the key is absent.
				JSONObject config = JSONObject.parseObject(makerPreview);
				return config.getString(name);
			}
		}
		return null;
	}
}
