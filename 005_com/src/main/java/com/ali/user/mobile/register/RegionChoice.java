/*
 * Singleton that loads country-code data and starts the region picker screen with it. chooseRegion
 * fetches the groups through the register service and wraps that call in the callback's preRpc and
 * postRpc. It flattens the groups with RegisterUtil.fillData into the row list, letter map and
 * letter list kept in fields, and passes all three as Intent extras. The callback reaches the
 * picker through a static setter. Failures are reported only through onFail.
 */
package com.ali.user.mobile.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ali.user.mobile.context.AliuserLoginContext;
import com.ali.user.mobile.register.ui.AliUserRegisterChoiceRegionActivity;
import com.ali.user.mobile.register.ui.AliUserRegisterChoiceRegionActivity_;
import com.ali.user.mobile.service.UserRegisterService;
import com.ali.user.mobile.rpc.vo.mobilegw.register.RegMixRes;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 国家区域选择
 *
 */
public class RegionChoice {

	private static RegionChoice instance;
	private UserRegisterService userRegisterService;
	/**
	 * fillData fills this in place with each group letter mapped to the flat position of that
	 * group's first row.
	 */
	private HashMap<String, Integer> letterIndexes = new HashMap<String, Integer>();
	private ArrayList<RegionInfo> regionList;
	private ArrayList<String> letterList = new ArrayList<String>();
	private RegionCallback callback;
	
	private RegionChoice() {
		userRegisterService = AliuserLoginContext.getUserRegisterService();
	}

	private void startRegionActivity(Context context, RegionCallback callback) {
		AliUserRegisterChoiceRegionActivity.setRegionCallback(callback);
		Intent i = new Intent(context, AliUserRegisterChoiceRegionActivity_.class);
		i.putParcelableArrayListExtra("region", regionList);
		i.putExtra("letter", letterIndexes);
		i.putStringArrayListExtra("letter_str", letterList);
		// Starting an activity from a context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(i);
		// 清空缓存数据
		regionList = null;
		letterList = new ArrayList<String>();
		letterIndexes = new HashMap<String, Integer>();
	}

	private boolean isDataReady() {
		// fillData adds one letter per non-empty group, so a response with no rows leaves
		// letterList empty and the data counts as not ready.
		if (regionList != null && letterIndexes != null && !letterList.isEmpty()) {
			return true;
		}
		return false;
	}

	public static RegionChoice getInstance() {
		synchronized (RegionChoice.class) {
			if (instance == null) {
				instance = new RegionChoice();
			}
			return instance;
		}
	}

	/**
	 * 选择国家区域
	 * 
	 * @param context
	 * @param callback
	 */
	public void chooseRegion(Context context, RegionCallback callback) {
		this.callback = callback;
		if (isDataReady()) {
			startRegionActivity(context, callback);
		} else {
			if (this.callback != null) {
				this.callback.preRpc();
			}
			// The response is returned directly by this call, so postRpc and the launch happen
			// only after it completes.
			RegMixRes res = userRegisterService.countryCodeRes();
			if (this.callback != null) {
				this.callback.postRpc();
			}
			// Anything other than status 200 with a group list is a failure. The server's status
			// and memo are reported when a response exists, and -1 with a fixed message when it
			// does not.
			if (res != null && res.resultStatus == 200 && res.countryCodeResList != null) {
				regionList = RegisterUtil.fillData(res.countryCodeResList, letterIndexes, letterList);
				// If no rows were produced, it reports onFail and launches nothing.
				if (isDataReady()) {
					startRegionActivity(context, callback);
				} else if (this.callback != null) {
					this.callback.onFail(-1, "system error");
				}
			} else {
				if (this.callback == null) {
					return;
				}
				if (res != null) {
					this.callback.onFail(res.resultStatus, res.memo);
				} else {
					this.callback.onFail(-1, "system error");
				}
			}
		}
		// This is cleared so the singleton keeps no reference to the caller. The picker still
		// holds the callback through its static setter.
		this.callback = null;
	}

	/**
	 * 选择国家区域回调
	 *
	 */
	public interface RegionCallback {
		
		/**
		 * 调用区域rpc前事件
		 */
		public void preRpc();

		/**
		 * 调用区域rpc后事件
		 */
		public void postRpc();

		/**
		 * 选择了国家区域
		 * 
		 * @param region
		 */
		public void onSelect(RegionInfo region);

		/**
		 * 获取国家区域数据失败
		 */
		public void onFail(int  errCode, String errMessage);
	}
}
