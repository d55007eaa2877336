/*
 * Re-weights chat search results by stored usage heat. prepare maps each result's table name to a
 * contact or group category and a pkey, and loads the heat maps of each category's indexes at most
 * once. It then adds a log-scaled heat bonus to each result found in a map. The comparator reads
 * baseWeight, set here, as its recency bucket size. When no searcher is available, nothing is
 * changed.
 */
package com.alipay.android.phone.businesscommon.sort;

import android.app.Application;

import com.alibaba.android.babylon.search.SearchImpl;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.core.SearchConfig;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.heat.UseHeatDb;
import com.alipay.android.phone.globalsearch.model.SearchStat;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.android.phone.mobilesearch.model.SortModel;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatWeightSorter extends ResultSorter {

	private final String personalPrefix = "personal_chat_";
	private final String groupPrefix = "group_chat_";
	private Comparator<IndexedSortModel> comparator = new ChatSortComparator(this);
	/**
	 * Set in prepare from the searcher. It scales the heat bonus and is the bucket size of the
	 * comparator's recency check.
	 */
	float baseWeight;

	@Override
	protected final boolean isEnabled() {
		return true;
	}

	@Override
	protected final void prepare(List<IndexedSortModel> models) {
		SearchImpl searcher = SearchImpl.getSearcher();
		if (searcher != null) {
			baseWeight = searcher.getBaseWeight();
			float hotWeight = SearchConfig.getHotWeight();

			// 取表索引
			HashSet<String> tableSet = new HashSet<String>();
			List<Map<String, SearchStat>> cHeats = new ArrayList<Map<String, SearchStat>>();
			// tableSet stops a category from being loaded again when several results share it.
			collectIndexes(models, searcher, tableSet, cHeats);

			applyWeights(models, hotWeight, cHeats);
		}
	}

	@Override
	protected final Comparator<IndexedSortModel> getComparator() {
		return comparator;
	}

	private static void addTableIndexes(SearchImpl searcher, String tableName, Set<String> tableSet, List<Map<String, SearchStat>> cHeats) {
		// Only the first request for a category queries the heat store. Each of that category's
		// indexes is hashed from "indexFor" plus the index name, and each yields one heat map.
		if (!tableSet.contains(tableName)) {
			Map<String, SearchStat> map;
			LocalSearchService localSearch = ((LocalSearchService) AlipayApplication.getInstance().getMicroApplicationContext()
					.getExtServiceByInterface(LocalSearchService.class.getName()));
			Application context = AlipayApplication.getInstance().getApplicationContext();
			String userId = SearchUtils.getUserIdOrNologin();
			List<SqliteTableModel> indexs = localSearch.getTableList(tableName);
			if (indexs != null && indexs.size() > 0) {
				for (SqliteTableModel index : indexs) {
					int hash = searcher.hashStringArray(new String[] { new StringBuilder().append("indexFor").append(index.getIndexName()).toString() }, 0);
					map = UseHeatDb.getInstance(context, userId).queryByTable(hash);
					cHeats.add(map);
				}
			}
		}
		tableSet.add(tableName);
	}

	private static void collectIndexes(List<IndexedSortModel> models, SearchImpl searcher, Set<String> tableSet, List<Map<String, SearchStat>> cHeats) {
		for (IndexedSortModel model : models) {
			try {
				String tableName = model.result.getTableName();
				if (tableName.startsWith("personal_chat_")) {
					// Example: the table personal_chat_abc gives the pkey abc, which is looked up
					// in the contacts heat maps.
					model.pkey = tableName.replace("personal_chat_", "");
					addTableIndexes(searcher, SearchCategory.Contacts.getName(), tableSet, cHeats);
				} else if (tableName.startsWith("group_chat_")) {
					model.pkey = tableName.replace("group_chat_", "");
					addTableIndexes(searcher, SearchCategory.ChatGroup.getName(), tableSet, cHeats);
				}
			} catch (Exception e) {
				LogCatLog.printStackTraceAndMore(e);
			}
		}
	}

	private void applyWeights(final List<IndexedSortModel> resultList, float hotWeight, final List<Map<String, SearchStat>> cHeats) {
		for (SortModel model : resultList) {
			if (cHeats.size() > 0) {
				for (Map<String, SearchStat> map : cHeats) {
					// Only the first heat map that holds the pkey is used; the break stops later
					// maps from adding a second bonus.
					if (map.containsKey(model.pkey)) {
						// lastTime is taken even when no bonus is added below.
						model.lastTime = map.get(model.pkey).timestamp;
						double log = Math.log(map.get(model.pkey).priority);
						// ln(priority) is positive only for a priority above 1. Example: priority
						// 10, baseWeight 20 and hotWeight 0.5 give about 2.303 × 10 = 23.03. That
						// amount is added to sortWeight and also to weight, where the sum is
						// truncated.
						if (log > 0) {
							// 搜索热度计算方式
							double sortWeight = log * (baseWeight * hotWeight);
							model.sortWeight += sortWeight;
							model.weight = (int) (sortWeight + model.weight);
						}
						break;
					}
				}
			}
		}
	}
}
