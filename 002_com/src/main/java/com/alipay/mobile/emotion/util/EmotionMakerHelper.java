/*
 * Helpers for the emotion maker feature. One turns a maker package id into its remote id. The
 * other two read remote settings from ConfigService: the EmotionMaker on/off flag and the
 * EmotionMakerConfig JSON.
 */
package com.alipay.mobile.emotion.util;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.AlipayApplication;

public class EmotionMakerHelper {
    
    public static final String EMOTION_MAKER_FLAG = "EmotionMaker";
    public static final String EMOTION_MAKER_CONFIG = "EmotionMakerConfig";
    
    /**
     * Splits on every underscore and returns the second piece: "EmjMaker_42" gives "42",
     * "EmjMaker_42_b" also gives "42", and null or an id with no underscore gives "".
     */
    public static String getRemotePackageId(String makerpackageId) {
        String packageId = "";
        if(makerpackageId != null) {
            String[] ids = makerpackageId.split("_");
            if(ids.length >= 2) {
                packageId = ids[1];
            }
        }
        return packageId;
    }
    
    /**
     * 读取线上开关, Config值为NO(不区分大小写)时 -> false
     * 其它情况 -> true
     */
    public static boolean isMakerOnline() {
        // Defaults to on. Only the text NO, in any case, turns it off, so "no" or "No" switch it
        // off while "N" or "" do not.
        boolean result = true;
        ConfigService configService = (ConfigService)AlipayApplication.getInstance().getMicroApplicationContext().
              findServiceByInterface(ConfigService.class.getName());
        if(configService != null) {
            String stickerJson = configService.getConfig(EMOTION_MAKER_FLAG);
            if(stickerJson != null) {
                //等于NO(不区分大小写)时,不展示
                if(stickerJson.equalsIgnoreCase("NO")) {
                    result = false;
                }
            }
        }
        return result;
    }
    
    /**
     * 读取线上开关配置
     * @param key config的key
     * @return config字段值
     */
    public static String readConfig(String key) {
        ConfigService configService = (ConfigService)AlipayApplication.getInstance().getMicroApplicationContext().
            findServiceByInterface(ConfigService.class.getName());
        String result = null;
        if(configService != null) {
            String stickerJson = configService.getConfig(EMOTION_MAKER_CONFIG);
            if(stickerJson != null) {
                // Every call fetches and parses the whole JSON again, then returns the requested
                // field as a string. The result is null when the key is absent, or when the
                // service or the config entry is missing.
                JSONObject jsonObject = JSONObject.parseObject(stickerJson);
                result = jsonObject.getString(key);
            }
        }
        return result;
    }
    
}
