/*
 * Fills the public-service group's hot word, a hint text from the activity's resources and the
 * "recommend" home type; SearchIntentDispatcher uses it for both the PublicPlatForm and PublicLife
 * categories.
 */
package com.alipay.android.phone.businesscommon.globalsearch.handler;

import android.app.Activity;
import android.content.Intent;

import com.alipay.android.phone.businesscommon.globalsearch.StringIds;
import com.alipay.android.phone.globalsearch.core.SearchParamsBase;

/**
 * @Comment 公共服务
 * 
 */
public final class ServiceChatHandler extends SearchParamsBase {
	
	private Activity activity ;
	public ServiceChatHandler(Activity activity){
		this.activity = activity ;
	}

	@Override
	public void parseIntent(Intent intent){
		intent.putExtra(HOT_WORD_KEY,
				"advice_hotword_fuwuchuang");
		// Requires the activity, so calls must come before dispose clears it.
		String hint = activity.getString(StringIds.hint_ppchat);
		intent.putExtra(QUERY_HINT_KEY, hint);
		intent.putExtra("homeType", "recommend");
	}

	@Override
	public void dispose() {
		activity = null ;
	}

}
