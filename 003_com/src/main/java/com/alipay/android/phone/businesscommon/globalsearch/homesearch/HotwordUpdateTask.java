/*
 * Renders the hot search section of HomeSearchFragment from the cached hot word group;
 * UiHotwordListener runs it on the UI thread. It merges the pinned hot word with the group's
 * words, drops repeated texts and keeps an even number of items. It hides the section when fewer
 * than two words are available, and otherwise queues HotwordRequestTask for logging.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.view.View;

import com.alipay.android.phone.globalsearch.factory.HotwordCache;
import com.alipay.android.phone.globalsearch.factory.HotwordGroup;
import com.alipay.android.phone.globalsearch.factory.HotwordItem;
import com.alipay.android.phone.globalsearch.model.HomeItemModel;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class HotwordUpdateTask implements Runnable {
    final String keyword;
	final UiHotwordListener host;

    HotwordUpdateTask(UiHotwordListener host, String keyword) {
        this.host = host;
        this.keyword = keyword;
    }
    
    @Override
    public final void run() {
        // The page's views are gone after onDestroyView or release, so a late update does nothing.
        if (host.host.hotSearchList == null) return;
        
        HotwordGroup group = HotwordCache.getHotwordGroup(keyword);
        if (group != null && !group.isEmpty()) {
        		Set<String> keys = new HashSet<String>();
        		List<HomeItemModel> items = new ArrayList<>();
        		if (host.host.hotWordItem != null) {
		        	keys.add(host.host.hotWordItem.key);
		        	items.add(host.host.hotWordItem);
        		}
            // Counted before repeated texts are dropped, so a pinned word plus one group word
            // always passes the check below.
            int len = group.size() + items.size();
            // 不满足2条数据的情况
            if (len < 2) {
                host.host.hotSearchLayout.setVisibility(View.GONE);
                return;
            }

            if (host.host.hotWordItem != null) host.host.hotWordItem.count = len;
            for (int i=0; i<group.size(); ++i) {
            		HotwordItem item1 = group.getItem(i);
            		if (!keys.contains(item1.getShowText())) {
	            		keys.add(item1.getShowText());
		            		HomeItemModel item2 = new HomeItemModel();
		            		item2.key = item1.getShowText();
		            		// The link and type come from bizExtInfo when present, otherwise from
		            		// parts 3 and 2 of the item.
		            		item2.url = item1.bizExtInfo.containsKey("hot_word_url") ? item1.bizExtInfo.get("hot_word_url") : item1.getPart(3);
		            		item2.type = item1.bizExtInfo.containsKey("hot_word_type") ? item1.bizExtInfo.get("hot_word_type") : item1.getPart(2);
		            		item2.name = item1.getValueText();
		            		item2.source = "hot_search";
		            		item2.position = items.size();
		            		item2.count = len;
		            		items.add(item2);
		            	}
            }

            // 只取偶数条
            List<HomeItemModel> list = new ArrayList<>();
            // Rounds down to an even count; for example, 5 items render 4 and 1 item renders none.
            // The count of each shown item is reset to this number.
            int totalCount = items.size() / 2 * 2;
            for (int i=0; i<totalCount; ++i) {
            		HomeItemModel item = items.get(i);
            		item.count = totalCount;
            		list.add(item);
            }
            host.host.hotAdapter.renderItems(host.host.hotSearchList, list);

            host.host.hotSearchLayout.setVisibility(View.VISIBLE);

            // 计算日志
            BackgroundExecutor.execute(new HotwordRequestTask(host.host, host.host.hotWordKey, group));
        } else {
            host.host.hotSearchLayout.setVisibility(View.GONE);
        }
    }

}
