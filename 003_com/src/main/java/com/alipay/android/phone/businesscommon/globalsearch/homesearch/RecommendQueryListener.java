/*
 * Receives hot word results for one recommend keyword and turns them into rows for
 * RecommendSearchFragment. It ignores results for other keys, and results that arrive while a list
 * is already showing. It maps each cached HotwordItem to a SearchItemModel and logs the page
 * opening. It then either posts RecommendResultTask with the header row first, or shows a
 * no-recommend hint.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.SearchListener;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.category.SearchTextCache;
import com.alipay.android.phone.globalsearch.factory.HotwordCache;
import com.alipay.android.phone.globalsearch.factory.HotwordGroup;
import com.alipay.android.phone.globalsearch.factory.HotwordItem;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.ArrayList;
import java.util.List;

final class RecommendQueryListener implements SearchListener {
	final RecommendSearchFragment host;
	final String keyword; 
	RecommendQueryListener(RecommendSearchFragment host, String keyword) {
		this.keyword = keyword;
		this.host = host;
	}
	
	@Override
	public final void onResult(String key) {
		if (TextUtils.equals(key, keyword)) {
			if (host.isResultShowing()) return;
			
			List<SearchItemModel> items = new ArrayList<>();
			HotwordGroup group = HotwordCache.getHotwordGroup(keyword);
			// Each row uses the hot news template under the host's group id: its name is the shown
			// text, its action is the value text, and the group's bucket id goes into desc.
			if (group != null && !group.isEmpty()) {
				final int len = group.size();
		        for (int i=0; i<len; ++i) {
		        		HotwordItem item = group.getItem(i);
		        		SearchItemModel item2 = new SearchItemModel();
		        		item2.showFooterDivider = i<len-1;
		        		item2.templateId = "WALLET-SEARCH@HotNews";
		        		item2.groupId = host.groupId;
		        		item2.group = item2.groupId;
		        		item2.groupIdForLog = item2.groupId;
		        		item2.name = item.getShowText();
		        		item2.actionParam = item.getValueText();
		        		item2.queryWord = keyword;
		        		item2.bizId = item.objectId;
		        		item2.desc = group.bucketId;
		        		item2.showFooterDivider = i<len-1;
		        		item2.position = i;
		        		items.add(item2);
		        }
			}
	        
	     // 热搜词上报
	        if (group != null) {
	            // Logging happens for any non-null group, even an empty one, whether or not any
	            // rows are shown.
	            SearchRequest2 sr = new SearchRequest2(keyword);
	            sr.category = String.format("hotword_%s", host.groupId);
	            SearchLogger.logOpenPageWithBizItems(sr, host.groupId, group, group.bucketId);
	        }
	        
	        if (items.size() > 0) {
	        		// The header row shows the host's query, the text from the input box, and goes
	        		// at position 0 ahead of the hot word rows.
	        		host.headerItem.itemId = host.query;
	        		host.headerItem.name = host.headerItem.itemId;
	        		host.headerItem.group = "cpd";
	        		items.add(0, host.headerItem);
	        		host.post(new RecommendResultTask(host, keyword, items));
			} else {
				host.showInputHint(SearchTextCache.getNoRecommend(host.groupId)); // 无推荐内容
			}
		}
	}
}
