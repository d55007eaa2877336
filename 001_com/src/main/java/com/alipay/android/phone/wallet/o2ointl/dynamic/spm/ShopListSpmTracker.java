/*
 * Builds a tracking helper for the shop list page. It adds a city ext param, a location city ext
 * param and, when a handler exists, the handler's source id. Its factory overloads mirror the shop
 * detail tracker: the handler comes directly or from the template's _spmTrackerHandler entry, with
 * optional chaining of setSeedID for a page id.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.spm;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.manager.BaseDynamicSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.manager.IntlSpmHandler;

/**
 * 店列表页动态spm初始化
 */
public class ShopListSpmTracker extends BaseDynamicSpmTracker<ShopListSpmTracker> {

	private ShopListSpmHandler mSpmHandler;
	
	public ShopListSpmTracker(ShopListSpmHandler mSpmHandler) {
		super();
		this.mSpmHandler = mSpmHandler;
		//dynamic ext params
		String lbsCityCode = getCurrentCityCode();
		String curLocationCityCode = getLbsCityCode();
		// cityid takes getCurrentCityCode() and falls back to getLbsCityCode() when that is null
		// or empty. For example, an empty current code and a location code A give cityid A and
		// lbscityid A.
		if (TextUtils.isEmpty(lbsCityCode)) {
			lbsCityCode = curLocationCityCode;
		}
		//用户选择城市
		addExtParam("cityid", lbsCityCode);
		//lbs
		addExtParam("lbscityid", curLocationCityCode);
		// With a null handler no sourceid is added, and getStaticSpmHandlerInstance returns null.
		if (mSpmHandler != null) {
			//静态spm参数
			addExtParam("sourceid", mSpmHandler.getSourceId());
		}
	}

	@Override
	protected IntlSpmHandler getStaticSpmHandlerInstance() {
		return mSpmHandler;
	}
	
	public static ShopListSpmHandler getHandlerFromTemplate(JSONObject template){
		if (template != null) {
			// A missing key gives null; a value of another type under this key makes the cast
			// throw ClassCastException.
			return (ShopListSpmHandler)template.get("_spmTrackerHandler");
		}
		return null;
	}
	
	public static ShopListSpmTracker newInstance(JSONObject template){
		ShopListSpmHandler spmHandler = getHandlerFromTemplate(template);
		return newInstance(spmHandler);
	}
	
	public static ShopListSpmTracker newInstance(JSONObject template, String pageId){
		return newInstance(template).setSeedID(pageId);
	}
	
	public static ShopListSpmTracker newInstance(ShopListSpmHandler spmHandler){
		return new ShopListSpmTracker(spmHandler);
	}
	
	public static ShopListSpmTracker newInstance(ShopListSpmHandler spmHandler, String pageId){
		return new ShopListSpmTracker(spmHandler).setSeedID(pageId);
	}
	
}
