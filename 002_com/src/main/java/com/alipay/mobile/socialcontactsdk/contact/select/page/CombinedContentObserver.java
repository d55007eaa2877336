/*
 * Reacts to a data change notification by reloading the select list and, only while a search is
 * active, the search results too.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class CombinedContentObserver implements DataContentObserver {
	
	private final CombinedSelectActivity activity;

	CombinedContentObserver(CombinedSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(Uri selfChange, boolean isSelfChange, Object changedObj) {
		// The arguments are ignored; every notification leads to the same calls.
		this.activity.loadSelectData();
		
		// 数据变化后修订搜索列表
        if (this.activity.searching) {
        	this.activity.loadSearchData();
        }
	}

}
