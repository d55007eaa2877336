/*
 * Carries the source id that ShopListSpmTracker adds as its sourceid ext param; it is set only at
 * construction.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.spm;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.manager.IntlSpmHandler;

/**
 * 店列表页动态spm相关扩展参数
 */
public class ShopListSpmHandler extends IntlSpmHandler{
	private String mSourceId;
	
	public ShopListSpmHandler(String sourceId) {
		super();
		this.mSourceId = sourceId;
	}
	
	public String getSourceId() {
		return mSourceId;
	}
}
