/*
 * Fills the life-subscription group's hot word, a hint text from the activity's resources and the
 * "recommend" home type.
 */
package com.alipay.android.phone.businesscommon.globalsearch.handler;

import android.app.Activity;
import android.content.Intent;

import com.alipay.android.phone.businesscommon.globalsearch.StringIds;
import com.alipay.android.phone.globalsearch.core.SearchParamsBase;

/**
 * @Comment 生活号组
 */
public final class LifeSubscriptionHandler extends SearchParamsBase {
	
	private Activity activity ;
	public LifeSubscriptionHandler(Activity activity){
		this.activity = activity ;
	}

	@Override
	public void parseIntent(Intent intent){
		intent.putExtra(HOT_WORD_KEY,
				"advice_hotword_shenghuohao");
		// Needs the activity, so parseIntent must run before dispose, which clears it.
		String hint = activity.getString(StringIds.hint_lift);
		intent.putExtra(QUERY_HINT_KEY, hint);
		intent.putExtra("homeType", "recommend");
	}

	@Override
	public void dispose() {
		activity = null ;
	}

}
