/*
 * Stores and reads per-chat location-sharing state in social preferences, under keys
 * "chat_state_lbs_share_" + bizId + "_" + actorId + "_" + current user id. Stored values are JSON
 * that parses into SyncLBSModel, and sharing counts as enabled only when the command operation
 * equals "enable". getChatLbsStatus scans every stored key for the current user and returns that
 * flag for each chat.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.data;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.SyncLBSModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LbsInfoUtil {

	/**
	 * With chatId "chat_state_lbs_share_B_A" and uid "U", the key is "chat_state_lbs_share_B_A_U".
	 */
	private static String joinKey(String chatId, String uid) {
		return chatId + "_" + uid;
	}

	/**
	 * Removes the value from preference store 2 and commits the change; groupId takes the place of
	 * actorId in the key.
	 */
	public static void clearChatLbsState(String bizId, String groupId) {
		APSharedPreferences settings = SocialPreferenceManager.getSocialSharedPreferences(2);
		String key = joinKey("chat_state_lbs_share_" + bizId + "_" + groupId, BaseHelperUtil.obtainUserId());
		settings.remove(key);
		settings.commit();
	}

	public static String getChatLBSState(Context c, String bizId, String actorId) {
		String key = joinKey("chat_state_lbs_share_" + bizId + "_" + actorId, BaseHelperUtil.obtainUserId());
		return SocialPreferenceManager.getString(key, "");
	}
	
	public static void setChatLBSState(Context c, String bizId, String actorId, String value) {
		String key = joinKey("chat_state_lbs_share_" + bizId + "_" + actorId, BaseHelperUtil.obtainUserId());
		SocialPreferenceManager.putString(key, value);
	}
	
	public static boolean getChatLbsEnabled(Context c, String bizId, String actorId) {
		String key = joinKey("chat_state_lbs_share_" + bizId + "_" + actorId, BaseHelperUtil.obtainUserId());
		String str = SocialPreferenceManager.getString(key, "");
		boolean flag = false;
		// An absent or empty value gives false without any JSON parsing.
		if (TextUtils.isEmpty(str)) {
			flag = false;
		} else {
			SyncLBSModel model = JSON.parseObject(str, SyncLBSModel.class);
			flag = "enable".equals(model.command.operation);
		}
		return flag;
	}

	/**
	 * Scans stored keys with the prefix that end with the current uid. Result keys swap the
	 * first two parts: "chat_state_lbs_share_B_A_U" splits into [B, A, U] and gives "A_B".
	 */
	public static HashMap getChatLbsStatus(){
		APSharedPreferences settings = SocialPreferenceManager.getSocialSharedPreferences(2);
		Map map = settings.getAll();
		HashMap<String, Boolean> status = new HashMap<String, Boolean>();
		if (map == null || map.isEmpty()) {
			return status;
		}
		// The leading underscore matters: with uid "23", a key ending in "_123" does not match.
		String uidSuffix = "_" + BaseHelperUtil.obtainUserId();
		Iterator it = map.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			String key = (String) entry.getKey();
			if (!TextUtils.isEmpty(key) && key.startsWith("chat_state_lbs_share_") && key.endsWith(uidSuffix)) {
				String remainStr = key.replace("chat_state_lbs_share_","");
				String[] arrStr = remainStr.split("_");
				String keyst = arrStr[1]+"_"+arrStr[0];
				// A null stored value is treated like an empty one and reported as disabled.
				String str = entry.getValue() == null ? "" : (String) entry.getValue();

				if (TextUtils.isEmpty(str)) {
					status.put(keyst, false);
					continue;
				}
				SyncLBSModel model = JSON.parseObject(str, SyncLBSModel.class);
				status.put(keyst, "enable".equals(model.command.operation));
			}
		}
		return status;
	}
}
