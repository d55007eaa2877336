/*
 * Hands a clicked email address straight to BaseHelperUtil.goEmail, using the shared adapter's
 * activity as the context instead of the Context passed to the click.
 */
package com.alipay.mobile.group.view.adapter;

import android.content.Context;

import com.alipay.mobile.common.clickspan.ClickableSpanListener;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

final class EmailClickListener implements ClickableSpanListener{

	final FeedDetailAdapter adapter;

	EmailClickListener(FeedDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(Context context, final String email) {
		//call email 
		BaseHelperUtil.goEmail(email, adapter.activity);
	}

}
