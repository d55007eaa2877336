/*
 * Reads timeline publishing settings from SocialConfigManager. loadConfig fills three boolean
 * flags and two string maps: securityActionSheet comes from SECURITY_PUBLISH_ACTIONSHEET and
 * configMap from HOME_CARD_CONFIG. getConfigValue and isConfigEmpty only see what the last
 * loadConfig call stored, so they return "" and true before it runs. The static helpers read
 * numeric or boolean keys directly, with fixed defaults.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.HashMap;
import java.util.Map;

public class ConfigHelper {

	public boolean enablePickVideoInAlbum = false;
	public boolean canCertifyRealNameInMoment = false;
	public  boolean canForbidPublishVideo = false;
	/**
	 * Filled only from SECURITY_PUBLISH_ACTIONSHEET, and its values may be null. When it holds any
	 * entry it overrides configMap in getConfigValue.
	 */
	Map securityActionSheet = new HashMap();
	private Map configMap = new HashMap();


	private void putConfig(String key, String value) {
		// A null or empty value is stored as "", so every key written from HOME_CARD_CONFIG maps
		// to a non-null string.
		configMap.put(key, TextUtils.isEmpty(value) ? "" : value);
	}

	public final void loadConfig() {
		SocialConfigManager configManager = SocialConfigManager.getInstance();
		String configData = configManager.getString("HOME_CARD_CONFIG", "");
		String stringConfig = configManager.getString("SECURITY_PUBLISH_ACTIONSHEET", "");
		String enablePickVideoConfig = configManager.getString("ENABLE_PICK_VIDEO_IN_ALBUM", "");
		String canCertifyRealNameConfig = configManager.getString("CAN_CERTIFY_REAL_NAME_IN_MOMENT", "");
		// Only the exact string "true" enables a flag. An empty string, "TRUE" or "1" all give
		// false.
		enablePickVideoInAlbum = TextUtils.equals("true", enablePickVideoConfig);
		canCertifyRealNameInMoment = TextUtils.equals("true", canCertifyRealNameConfig);
		canForbidPublishVideo = isForbidPublishVideo();

		SocialLogger.error("tm","ConfigHelper 读取配置 configData " + configData);
		SocialLogger.error("tm","ConfigHelper 读取配置 是否校验实名 CAN_CERTIFY_REAL_NAME_IN_MOMENT" + canCertifyRealNameConfig);
		SocialLogger.error("tm","ConfigHelper 读取配置 SECURITY_PUBLISH_ACTIONSHEET " + stringConfig);

		// The sheet JSON's "capture" and "album" fields are stored under "video" and "pic", so
		// lookups use the same keys as configMap. A parse error is logged and leaves the map as it
		// was.
		if (!TextUtils.isEmpty(stringConfig)) {
			try {
				JSONObject unchanedContentJsonObject = JSON.parseObject(stringConfig);
				if (unchanedContentJsonObject != null) {
					String text = unchanedContentJsonObject.getString("text");
					String videoCapture = unchanedContentJsonObject.getString("capture");
					String video = unchanedContentJsonObject.getString("album");
					if (unchanedContentJsonObject != null) {
						securityActionSheet.put("text", text);
						securityActionSheet.put("video", videoCapture);
						securityActionSheet.put("pic", video);
					}
				}
			} catch (Exception e) {
				SocialLogger.error("tm","ConfigHelper JSONObject parseObject error");
			}
		}

		// Only top-level publish_view_placeholder plus the nested publish_actionsheet and "in"
		// objects are read. A missing nested object just skips its three keys, and an exception
		// partway through keeps the keys already stored.
		if (!TextUtils.isEmpty(configData)) {
			try {
				JSONObject configJsonObject = JSON.parseObject(configData);
				if (null != configJsonObject) {
					this.putConfig("publish_view_placeholder", configJsonObject.getString("publish_view_placeholder"));
					JSONObject jsonObject = configJsonObject.getJSONObject("publish_actionsheet");
					if (null != jsonObject) {
						this.putConfig("text", jsonObject.getString("text"));
						this.putConfig("video", jsonObject.getString("video"));
						this.putConfig("pic", jsonObject.getString("pic"));
					}

					JSONObject jsonObject1 = configJsonObject.getJSONObject("in");
					if (null != jsonObject1) {
						this.putConfig("fir", jsonObject1.getString("fir"));
						this.putConfig("sec", jsonObject1.getString("sec"));
						this.putConfig("url", jsonObject1.getString("url"));
					}
				}
			} catch (Exception e) {
				SocialLogger.error("tm","ConfigHelper JSONObject parseObject error");
			}
		}

	}

	/**
	 * 获取发送卡片的最大数量，默认 9
	 * @return
	 */
	public static int getCardSendMaxCount() {
		String userId = "CARD_SEND_MAX_COUNT";
		// Defaults to 9. A value that is not a number, or is 0 or less, keeps the default. For
		// example, "12" gives 12, "0" gives 9 and "abc" gives 9.
		int cnt = 9;
		String sendMaxCnt = SocialConfigManager.getInstance().getString(userId, "");
		if (!TextUtils.isEmpty(sendMaxCnt)) {
			try {
				int sendMaxCntInt = Integer.valueOf(sendMaxCnt) ;
				if(sendMaxCntInt > 0) {
					cnt = sendMaxCntInt;
				}
			} catch (Exception e) {
				SocialLogger.info("tm", "CARD_SEND_MAX_COUNT获取异常 " + sendMaxCnt);
			}
		}
		return cnt;
	}

	/**
	 * 获取选择视频的最大时长，配置单位是秒，返回值单位是毫秒
	 * @return
	 */
	public static int getPickedVideoMaxLength() {
		String id = "PICKED_VIDEO_MAX_LENGTH";
		// The default is 10000 ms. A positive configured value in seconds is multiplied by 1000,
		// so "15" returns 15000.
		int maxLength = 10000;
		String maxLengthStr = SocialConfigManager.getInstance().getString(id,"");
		if(! TextUtils.isEmpty(maxLengthStr)) {
			try {
				int lengthInt = Integer.valueOf(maxLengthStr);
				if(lengthInt > 0) {
					maxLength = lengthInt * 1000;
				}
			} catch (Exception e) {
				SocialLogger.info("tm", "CARD_SEND_MAX_COUNT获取异常 " + maxLengthStr);
			}
		}
		return maxLength;
	}

	/**
	 *判断是否可以禁止发布视频
	 * @return
	 */
	public static boolean isForbidPublishVideo() {
		String id = "CAN_FORBID_PUBLISH_VIDEO";
		String maxLengthStr = SocialConfigManager.getInstance().getString(id,"");
		String trueValue = "true";
		return TextUtils.equals(trueValue, maxLengthStr);
	}

	public final String getConfigValue(String text) {
		String tmp = "";
		// Once the security sheet has any entry, configMap is never consulted, even for keys the
		// sheet lacks. For example, "fir" then returns "". The result is never null.
		if(!securityActionSheet.isEmpty()) {
			if(!TextUtils.isEmpty((CharSequence)securityActionSheet.get(text))){
				tmp = (String)securityActionSheet.get(text);
			}
		}else {
			if(TextUtils.isEmpty((CharSequence)this.configMap.get(text))) {
				tmp = "";
			} else {
				tmp = (String)this.configMap.get(text);
			}
		}
		return tmp;
	}

	public final boolean isConfigEmpty() {
		// Reflects only configMap: it is true before loadConfig runs, or when HOME_CARD_CONFIG was
		// empty or failed before any key was stored.
		return this.configMap.isEmpty();
	}


}
