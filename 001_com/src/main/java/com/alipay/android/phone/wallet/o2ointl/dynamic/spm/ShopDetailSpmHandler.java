/*
 * Holds the shop id, source id and shop city code that ShopDetailSpmTracker reads into its ext
 * params; only the city code can be changed after construction.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.spm;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.manager.IntlSpmHandler;

/**
 * 店详页动态spm相关扩展参数
 */
public class ShopDetailSpmHandler extends IntlSpmHandler{
	private String mShopId;
	private String mSourceId;
	private String mShopCityCode;
	
	public ShopDetailSpmHandler(String shopId, String sourceId, String shopCityCode) {
		super();
		this.mShopId = shopId;
		this.mSourceId = sourceId;
		this.mShopCityCode = shopCityCode;
	}
	
	public String getShopCityCode() {
		return mShopCityCode;
	}

	/**
	 * ShopDetailSpmTracker reads this value only in its constructor, so a change made here after a
	 * tracker is built is not passed to addExtParam again.
	 */
	public void setShopCityCode(String shopCityCode) {
		this.mShopCityCode = shopCityCode;
	}

	public String getShopId() {
		return mShopId;
	}
	
	public String getSourceId() {
		return mSourceId;
	}
}
