/*
 * Shows the recommend rows on RecommendSearchFragment after RecommendQueryListener posts it: the
 * list scrolls back to the top, then the rows are shown with a new request built for the keyword.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.List;

final class RecommendResultTask implements Runnable {
	final String keyword;
	final List<SearchItemModel> items;
	final RecommendSearchFragment host;

	RecommendResultTask(RecommendSearchFragment host, String keyword, List<SearchItemModel> items) {
		this.host = host;
		this.keyword = keyword;
		this.items = items;
	}
	
	@Override
	public final void run() {
		host.listView.setSelection(0);
		// show result
		SearchRequest2 sr = new SearchRequest2(keyword);
		host.showResults(items, sr);
	}
}
