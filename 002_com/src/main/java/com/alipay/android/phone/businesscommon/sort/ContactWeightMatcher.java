/*
 * Weights contact search results by which field matched and by stored usage heat. When a searcher
 * is set, heat maps are found through the group hashes stored for the table and index pair. Each
 * result gets sortWeight = weight + 1000 × field rank, plus a log-scaled heat bonus.
 * MatchComparator later recovers the rank by dividing by 1000, which only works while the rest of
 * sortWeight stays under 1000.
 */
package com.alipay.android.phone.businesscommon.sort;

import android.content.Context;

import com.alibaba.android.babylon.search.SearchImpl;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.core.SearchConfig;
import com.alipay.android.phone.globalsearch.heat.GroupMapDb;
import com.alipay.android.phone.globalsearch.heat.UseHeatDb;
import com.alipay.android.phone.globalsearch.model.SearchStat;
import com.alipay.android.phone.mobilesearch.biz.IWeightMatchPlugin;
import com.alipay.android.phone.mobilesearch.model.SortModel;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class ContactWeightMatcher implements IWeightMatchPlugin {
	private final int rankStep = 1000;
	private final Comparator<SortModel> comparator = new MatchComparator(this);
	private Context context = AlipayApplication.getInstance().getApplicationContext();
	public float weightFactor = 20;
	/**
	 * Set from outside. While it is null, no heat maps are loaded and only the field rank counts.
	 */
	public SearchImpl searcher;

	@Override
	public final Comparator<SortModel> getComparator() {
		return comparator;
	}

	@Override
	public final void match(String tableName, String indexName, List<String> indexes, List<SortModel> resultList) {
		List<Map<String, SearchStat>> cHeats = new ArrayList<Map<String, SearchStat>>();
		Map<String, SearchStat> cHeat = null;
		float hotWeight = SearchConfig.getHotWeight();
		if (searcher != null) {
			String userId = SearchUtils.getUserIdOrNologin();
			int[] groups = GroupMapDb.getInstance(context, userId).loadIndexHashes(searcher.hashStringArray(new String[] { tableName, indexName }, 0));
			if (groups != null && groups.length > 0) {
				for (int i : groups) {
					cHeat = UseHeatDb.getInstance(context, userId).queryByTable(i);
					cHeats.add(cHeat);
				}
			}
		}
		for (SortModel model : resultList) {
			int fieldRank = 0;
			int fieldIndex = model.fieldIndex;
			int size = indexes == null ? 0 : indexes.size();
			// Ranks apply only when the index has at least three fields: remarkName gives 2,
			// nickName gives 1 and other fields give 0. A fieldIndex past the end of the list also
			// gives 0.
			if (size > fieldIndex) {
				if (size < 3) {
					fieldRank = 0;
				} else {
					String field = indexes.get(fieldIndex);
					if ("remarkName".equalsIgnoreCase(field)) {
						fieldRank = 2;
					} else if ("nickName".equalsIgnoreCase(field)) {
						fieldRank = 1;
					} else {
						fieldRank = 0;
					}
				}
			}
			// Example: weight 150 matched on remarkName gives 150 + 2000 = 2150, which
			// MatchComparator places in bucket 2.
			model.sortWeight = model.weight + rankStep * fieldRank;

			if (cHeats.size() > 0) {
				for (Map<String, SearchStat> map : cHeats) {
					if (map.containsKey(model.pkey)) {
						model.lastTime = map.get(model.pkey).timestamp;

						// Same heat rule as the chat sorter but scaled by weightFactor; a priority
						// of 1 or below adds nothing.
						double log = Math.log(map.get(model.pkey).priority);
						if (log > 0) {
							// 搜索热度计算方式
							double sortWeight = log * (weightFactor * hotWeight);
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
