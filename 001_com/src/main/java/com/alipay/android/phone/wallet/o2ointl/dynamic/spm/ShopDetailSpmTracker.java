/*
 * Builds a tracking helper for the shop detail page. The constructor adds the location city code,
 * and, when a handler is given, the shop id, source id and shop city code as ext params. The
 * static newInstance overloads take the handler directly or from a template JSON object under the
 * key _spmTrackerHandler. The page-id variants also chain setSeedID.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.spm;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.manager.BaseDynamicSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.manager.IntlSpmHandler;

/**
 * 店详页动态spm初始化
 */
public class ShopDetailSpmTracker extends BaseDynamicSpmTracker<ShopDetailSpmTracker> {

	private ShopDetailSpmHandler mSpmHandler;
	
	public ShopDetailSpmTracker(ShopDetailSpmHandler mSpmHandler) {
		super();
		this.mSpmHandler = mSpmHandler;
		//dynamic ext params
		//lbs
		addExtParam("lbscityid", getLbsCityCode());
		// With a null handler only lbscityid is added, and getStaticSpmHandlerInstance returns
		// null.
		if (mSpmHandler != null) {
			addExtParam("shopid", mSpmHandler.getShopId());
			//静态spm参数
			addExtParam("sourceid", mSpmHandler.getSourceId());
			//店铺所在城市
			addExtParam("cityid", mSpmHandler.getShopCityCode());
		}
	}

	@Override
	protected IntlSpmHandler getStaticSpmHandlerInstance() {
		return mSpmHandler;
	}
	
	public static ShopDetailSpmHandler getHandlerFromTemplate(JSONObject template){
		if (template != null) {
			// A missing key gives null; any other object stored under this key makes the cast
			// throw ClassCastException.
			return (ShopDetailSpmHandler)template.get("_spmTrackerHandler");
		}
		return null;
	}
	
	public static ShopDetailSpmTracker newInstance(JSONObject template){
		ShopDetailSpmHandler spmHandler = getHandlerFromTemplate(template);
		return newInstance(spmHandler);
	}
	
	public static ShopDetailSpmTracker newInstance(JSONObject template, String pageId){
		return newInstance(template).setSeedID(pageId);
	}
	
	public static ShopDetailSpmTracker newInstance(ShopDetailSpmHandler spmHandler){
		return new ShopDetailSpmTracker(spmHandler);
	}
	
	public static ShopDetailSpmTracker newInstance(ShopDetailSpmHandler spmHandler, String pageId){
		return new ShopDetailSpmTracker(spmHandler).setSeedID(pageId);
	}
	
}
