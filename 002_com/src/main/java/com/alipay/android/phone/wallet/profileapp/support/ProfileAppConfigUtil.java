/*
 * Reads profile display settings from SocialConfigManager and falls back to built-in defaults when
 * a config is missing, empty or cannot be parsed. getShowInfoList returns the ordered info-field
 * keys to show for an account type such as self, friend or stranger. getMenus turns a nested JSON
 * config, keyed by source and then by account type, into ProfileMenuModel items. Both methods
 * catch their own exceptions and return defaults instead.
 */
package com.alipay.android.phone.wallet.profileapp.support;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.profileapp.model.ProfileMenuModel;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * 相关配置获取
 */
public final class ProfileAppConfigUtil {

	public static List getShowInfoList(String key){
		List list = new ArrayList();
		try {
			String info = SocialConfigManager.getInstance().getString("PROFILE_INFO_LIST_CONFIG", key, "");
			SocialLogger.info("pfap__ProfileAppConfigUtilSCM","PROFILE_INFO_LIST_CONFIG>" + key + " :" + info);
			// A non-empty value is split on commas as it stands: "account,area" gives [account,
			// area], spaces are not trimmed, and Arrays.asList returns a fixed-size list that
			// rejects add and remove.
			if(TextUtils.isEmpty(info)){
				list = defaultShowInfoList(key);
			} else {
				list = Arrays.asList(info.split(","));
			}
		} catch (Exception e) {
			SocialLogger.warn("pfap__ProfileAppConfigUtil", "getProfleShowInfoList Exception");
			list = defaultShowInfoList(key);
		}
		return list;
	}
	
	public static List getMenus(String key,String source){
		List menuList ;
		try {
			JSONObject menudata = SocialConfigManager.getInstance().getJSONObject("PROFILE_MENU_CONFIG_V2");
			SocialLogger.info("pfap__ProfileAppConfigUtilSCM","PROFILE_MENU_CONFIG_V2 : "+menudata);
			// Config shape: an object keyed by source, whose value is JSON keyed by account type,
			// whose value in turn is a JSON array of menu items.
			if(menudata == null){
				menuList = defaultMenus(key);
			} else {
				// An empty source reads the default entry, and an unknown source also falls back
				// to default; if default is empty too, the built-in menus are returned directly.
				if(TextUtils.isEmpty(source)){
					source = "default";
				}
				String dataJson = menudata.optString(source);
				if(TextUtils.isEmpty(dataJson)){
					SocialLogger.warn("pfap__ProfileAppConfigUtil", "没有 "+source+"来源的配置，走默认配置");
					if(TextUtils.isEmpty(menudata.optString("default"))){
						return defaultMenus(key);
					} else {
						dataJson =  menudata.optString("default");
					}
				}
				JSONObject configdata = new JSONObject(dataJson);
				dataJson = configdata.optString(key);
				if(TextUtils.isEmpty(dataJson)){
					SocialLogger.warn("pfap__ProfileAppConfigUtil", "没有 "+key+"账户类型的配置，走默认配置");
					menuList = defaultMenus(key);
				} else {
					JSONArray data = new JSONArray(dataJson);
					menuList = new ArrayList();
					int len = data.length();
					// Missing fields become empty strings, and a missing type becomes 0, which is
					// TYPE_OUT_CONFIG.
					for(int i = 0 ; i < len ; i++){
						JSONObject item = data.getJSONObject(i);
						ProfileMenuModel menudata1 = new ProfileMenuModel();
						menudata1.action = item.optString("action");
						menudata1.menuName = item.optString("name");
						menudata1.menuType = item.optInt("type");
						menudata1.userIdDesc = item.optString("userIdDesc");
						menudata1.loginIdDesc = item.optString("loginIdDesc");
						menudata1.userTypeDesc = item.optString("userTypeDesc");
						menuList.add(menudata1);
					}
				}
			}
		} catch (Exception e) {
			// Any parse error, such as a malformed nested string, yields the built-in menus for
			// the key.
			SocialLogger.warn("pfap__ProfileAppConfigUtil","getMenus Exception,Maybe no "+source+" config");
			menuList = defaultMenus(key);
		}
		return menuList;
	}
	
	private static List defaultShowInfoList(String key){
		List list = new ArrayList();
		// Keys are matched case-sensitively here, and an unknown key returns an empty list rather
		// than null.
		if(TextUtils.equals(key, "self")){
			list.add("account");
			list.add("realName");
			list.add("groupNickName");
			list.add("nickName");
			list.add("sesameCredit");
			list.add("area");
			list.add("age");
			list.add("height");
			list.add("weight");
			list.add("constellation");
			list.add("profession");
			list.add("income");
			list.add("interest");
		} else if(TextUtils.equals(key, "friend")){
			list.add("account");
            list.add("realName");
            list.add("groupNickName");
            list.add("nickName");
			list.add("sesameCredit");
			list.add("area");
			list.add("age");
            list.add("height");
            list.add("weight");
            list.add("constellation");
            list.add("profession");
			list.add("income");
			list.add("interest");
            list.add("from");
		} else if(TextUtils.equals(key, "stranger")){
			list.add("account");
			list.add("realName");
            list.add("groupNickName");
            list.add("nickName");
			list.add("sesameCredit");
			list.add("area");
			list.add("age");
            list.add("height");
            list.add("weight");
            list.add("constellation");
            list.add("profession");
			list.add("income");
			list.add("interest");
            list.add("from");
		} else if(TextUtils.equals(key, "self_enterprise")){
			list.add("account");
			list.add("realName");
			list.add("groupNickName");
			list.add("sesameCredit");
		} else if(TextUtils.equals(key, "friend_enterprise")){
			list.add("account");
            list.add("realName");
            list.add("groupNickName");
			list.add("sesameCredit");
			list.add("from");
		} else if(TextUtils.equals(key, "stranger_enterprise")){
			list.add("account");
            list.add("realName");
            list.add("groupNickName");
			list.add("sesameCredit");
            list.add("from");
		}
		return list;
	}
	
	private static List defaultMenus(String key){
		List list = null;
		// An empty or null key returns null, unlike getShowInfoList, which returns an empty list.
		if(TextUtils.isEmpty(key)){
			// 类型为空时返回 null
		} else {
			list = new ArrayList();
			// Keys are matched ignoring case. Friends get transfer then send message, strangers
			// get transfer then add friend, and any other key such as self gets an empty list;
			// these models set only menuType.
			if(key.equalsIgnoreCase("friend") || key.equalsIgnoreCase("friend_enterprise")){
				ProfileMenuModel m1 = new ProfileMenuModel();
				m1.menuType = ProfileMenuModel.TYPE_TRANSFER;
				list.add(m1);
				ProfileMenuModel m2 = new ProfileMenuModel();
				m2.menuType = ProfileMenuModel.TYPE_SEND_MESSAGE;
				list.add(m2);
			} else if(key.equalsIgnoreCase("stranger") || key.equalsIgnoreCase("stranger_enterprise")){
				ProfileMenuModel m1 = new ProfileMenuModel();
				m1.menuType = ProfileMenuModel.TYPE_TRANSFER;
				list.add(m1);
				ProfileMenuModel m2 = new ProfileMenuModel();
				m2.menuType = ProfileMenuModel.TYPE_ADD_FRIEND;
				list.add(m2);
			}
		}
		return list;
	}
}
