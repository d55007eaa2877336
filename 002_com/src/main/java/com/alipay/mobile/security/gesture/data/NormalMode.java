/*
 * A gesture appearance mode named "normalStage2" that decides whether a given app id, url and view
 * match any of its configured items.
 */
package com.alipay.mobile.security.gesture.data;

import android.text.TextUtils;

public class NormalMode extends GestureAppearModeBaseData{

	public NormalMode() {
		super();
		modeName = "normalStage2";
	}
	
	/**
	 * An empty reserved value acts as a wildcard and matches anything. Otherwise the input must be
	 * non-empty and pass isContainAndEqual, so reserved "x" never matches an empty input.
	 */
	private static boolean isMatch(String inPara,String reservedPara){
		return (!TextUtils.isEmpty(reservedPara)&&(TextUtils.isEmpty(inPara)||!isContainAndEqual(inPara,reservedPara)))==false;
	}

	/**
	 * Copies the name and configItem entries of any mode into a new NormalMode; the entries are
	 * shared, not cloned.
	 */
	public static final NormalMode convertToMe(GestureAppearModeBaseData mode){
		NormalMode norMode=new NormalMode();
		norMode.modeName=mode.modeName;
		norMode.configItem.clear();
		norMode.configItem.addAll(mode.configItem);
		return norMode;
	}
	
	/**
	 * Returns true at the first item whose app id, view and url all match; returns false when all
	 * inputs are empty or no item matches.
	 */
	public boolean isHit(String appId, String url, String view) {
		int i = 0, is = 0;
		boolean ret = false;
		if (TextUtils.isEmpty(appId) && TextUtils.isEmpty(url)
				&& TextUtils.isEmpty(view)) {
			log("NormalMode hit false all in is null");
			return ret;
		}
		ConfigItemData cid = null;
		for (i = 0, is = configItem.size(); i < is; i++) {
			cid = (ConfigItemData) configItem.get(i);
			ret = isMatch(appId, cid.appId);
			ret = ret && isMatch(view, cid.view);
			ret = ret && isMatch(url, cid.url);
			if (ret) {
				log(new StringBuilder("NormalMode hit yes:").append(" cid.id")
						.append(cid.appId).append(" view:").append(cid.view)
						.append(" url:").append(cid.url).append(
								"-----------------").toString());
				
				break;
			} else {
				log(new StringBuilder("NormalMode hit not:")
						.append(" cid.id").append(cid.appId)
						.append(" view:").append(cid.view).append(" url:")
						.append(cid.url).toString());
			}
		}
		return ret;
	}


	// logging is disabled
	void log(String msg){
	}
}
