/*
 * Static helpers for registration. They turn the server's grouped country-code response into flat
 * rows for the region list and start the registration screen.
 */
package com.ali.user.mobile.register;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ali.user.mobile.register.ui.AliUserRegisterAvatarActivity;
import com.ali.user.mobile.register.ui.AliUserRegisterAvatarActivity_;
import com.ali.user.mobile.security.ui.R;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.CountryCodeInfo;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.CountryCodeRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegisterUtil {
	/**
	 * RPC数据填入Adapter中所需的格式
	 * @param countryCodeResList 接口返回的国家区域分组列表
	 * @param letterIndexes 首字母在RegionInfo列表中以角标存放map
	 * @param letterList 列表名集合
	 * @return
	 */
	public static ArrayList<RegionInfo> fillData(
			List<CountryCodeRes> countryCodeResList,
			HashMap<String, Integer> letterIndexes,
			List<String> letterList) {
		// Groups are flattened in order. The first row of each group gets isDisplayLetter, and its
		// letter is recorded with that row's flat index. For example, group A with two entries and
		// group B with one give rows 0 to 2, letterIndexes {A=0, B=2} and letterList [A, B]. The
		// map and list are appended to, not cleared.
		ArrayList<RegionInfo> regionList = new ArrayList<RegionInfo>();
		int index = 0;
		int totalIndex = 0;
		while (index < countryCodeResList.size()) {
			CountryCodeRes countryCodeRes = countryCodeResList.get(index);			
			List<CountryCodeInfo> countryCodeList = countryCodeRes.countryCodeList;
			int count = countryCodeList.size();
			for (int j = 0; j < count; j++) {
				CountryCodeInfo countryCodeInfo = countryCodeList.get(j);
				RegionInfo regionInfo = new RegionInfo();
				
				// For the "#" group, the first row's character is a localized string resource. The
				// group's index is then overwritten in the response object, so the letter key, the
				// letter list entry and the later rows' character all use the replacement
				// character.
				if(countryCodeRes.index.equals("#")) {
					regionInfo.mCharacter = LauncherApplicationAgent.getInstance().getApplicationContext().getString(R.string.choice_region_shortcut);
					countryCodeRes.index = "\u2605";
				}else {
					regionInfo.mCharacter = countryCodeRes.index;
				}
				
				
				if (j == 0) {
					regionInfo.isDisplayLetter = true;
					letterIndexes.put(countryCodeRes.index, totalIndex);
					letterList.add(countryCodeRes.index);
				} else {
					regionInfo.isDisplayLetter = false;
				}
				regionInfo.mRegionName = countryCodeInfo.country;
				// Concatenation turns the numeric code into its string form for display.
				regionInfo.mRegionNumber = countryCodeInfo.countryCode + "";
				regionInfo.mDomain = countryCodeInfo.domain;
				regionInfo.mRegularExpression = countryCodeInfo.regular;
				// The pattern of a CN-domain entry, matched without regard to case, is stored in a
				// static field of the registration screen. If several entries match, the last one
				// wins.
				if(!TextUtils.isEmpty(regionInfo.mDomain) && "CN".equals(regionInfo.mDomain.toUpperCase())) {
					AliUserRegisterAvatarActivity.mPattern = regionInfo.mRegularExpression;
				}
				
				totalIndex++;
				regionList.add(regionInfo);
			}
			index++;
		}
		return regionList;
	}
	
	public static void goRegistActivity(Activity activity,boolean isRember){
		Intent intent = new Intent(activity, AliUserRegisterAvatarActivity_.class);
		// CLEAR_TOP together with SINGLE_TOP brings back an existing instance of the registration
		// screen and finishes the activities above it, instead of stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if(isRember){
			intent.putExtra("flag", 207);
		}
		activity.startActivity(intent);
	}
	
}
