/*
 * Sets the extras for the app recommendation group: its hot word, a "recommend" home type, the
 * group id "global_service" and a closed suggestion list.
 */
package com.alipay.android.phone.businesscommon.globalsearch.handler;

import android.content.Intent;

import com.alipay.android.phone.globalsearch.core.SearchParamsBase;

/**
 * @Comment 应用推荐组
 * 
 */
public final class AppRecommendHandler extends SearchParamsBase {

	@Override
	public void parseIntent(Intent intent){
		intent.putExtra(HOT_WORD_KEY, "app_recommend") ;
		intent.putExtra("homeType", "recommend");
		intent.putExtra(GROUP_ID_KEY, "global_service");
		intent.putExtra(SearchParamsBase.CLOSE_SUGGEST_KEY, true);
	}
	@Override
	public void dispose() {
	}

}
