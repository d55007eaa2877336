/*
 * Builds the home page's template container. The constructor installs a HomePageDynamicProcessor
 * made from the activity and the inherited interface and delegate managers, and sets the SPM
 * b-segment replacement. Once block parsing ends, it records a load performance event.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.adapter;

import android.app.Activity;

import com.alipay.android.phone.wallet.o2ointl.base.behavor.O2oPerformanceTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.IntlBaseDynamicAdapter;
import com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.HomePageDynamicProcessor;

import java.util.List;

/**
 * 首页模板化容器入口类
 * 
 */
public class IntlHomePageDynamicAdapter extends IntlBaseDynamicAdapter {

	public IntlHomePageDynamicAdapter(Activity activity) {
		super();

		//处理自定义Processor初始化
		mDynamicProcessor = new HomePageDynamicProcessor(activity, mInterfaceManager, mDelegatesManager);

		//替换SPM的b位
		mSpmHandler.setSpmIdReplace_b("b553");
	}

	@Override
	public void onParseBlocksFinished(boolean isSuccess, final List dataList) {
		// The base handling runs first. The event then records "success" or "failed", and
		// isHasContent() as the isCache value.
		super.onParseBlocksFinished(isSuccess, dataList);
		O2oPerformanceTrackHelper.newInstance("UC_Global_071", "home_template_load").setParam1AsSiteId()
				.addExtParam("result", isSuccess ? "success" : "failed")
				.addExtParam("isCache", isHasContent())
				.openPage()
				;
	}

}
