/*
 * Home page variant of IntlDynamicProcessor that passes its constructor arguments to the parent
 * unchanged and only supplies a fixed page business code.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic;

import android.app.Activity;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.DynamicInterfaceManager;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.processor.IntlDynamicProcessor;
import com.lorrezo.android.block.delegate.DynamicDelegatesManager;

/**
 * 首页专用Processor
 */
public class HomePageDynamicProcessor extends IntlDynamicProcessor {
	public HomePageDynamicProcessor(Activity activity, DynamicInterfaceManager interfaceManager, DynamicDelegatesManager delegatesManager) {
		super(activity, interfaceManager, delegatesManager);
	}



	/**
	 * The code is a constant, so every instance reports the same page business code.
	 */
	@Override
	public String getPageBizCode() {
		return "O2OIntl_HomePage";
	}

}
