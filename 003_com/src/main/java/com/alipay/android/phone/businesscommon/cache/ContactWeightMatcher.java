/*
 * Weights contact search matches: each model gets a bonus for the field that matched, then a heat
 * bonus from usage records found through the group key and subkey. ContactComparator, returned by
 * getComparator, sorts by the resulting sortWeight and reads weightFactor when it first compares.
 */
package com.alipay.android.phone.businesscommon.cache;

import android.content.Context;

import com.alibaba.android.babylon.search.SearchImpl;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.category.SearchConfig;
import com.alipay.android.phone.globalsearch.model.HeatRecord;
import com.alipay.android.phone.globalsearch.storage.GroupMapHelper;
import com.alipay.android.phone.globalsearch.storage.UseHeatHelper;
import com.alipay.android.phone.mobilesearch.biz.IWeightMatchPlugin;
import com.alipay.android.phone.mobilesearch.model.SortModel;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class ContactWeightMatcher implements IWeightMatchPlugin {
	public SearchImpl searcher;
	private final int fieldWeightStep = 1000;
	private Context context = AlipayApplication.getInstance().getApplicationContext();

	/**
	 * Scales the heat bonus and serves as the recency level step inside ContactComparator's
	 * WeightComparator.
	 */
	public float weightFactor = 20.0f;

	public ContactWeightMatcher() {
		// never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void match(String groupKey, String groupSubKey, List<String> searchFields, List<SortModel> sortModels) {
		List<Map<String, HeatRecord>> chatWeights = new ArrayList<Map<String, HeatRecord>>();
		float hotWeight = SearchConfig.getHotWeight();
		// 1、查出聊天至少发言次数
		if (searcher != null) {
			String userId = SearchUtils.getUserIdOrNologin();
			// The group key and subkey hash to one entry, which GroupMapHelper maps to any number
			// of index hashes, each with its own heat map.
			int indexHash = searcher.hashStringArray(new String[] { groupKey, groupSubKey }, 0);

			int[] indexHashs = GroupMapHelper.getInstance(context, userId).getIndexHashes(indexHash);
			if (indexHashs != null && indexHashs.length > 0) {
				for (int ih : indexHashs) {
					Map<String, HeatRecord> innerMap = UseHeatHelper.getInstance(context, userId).getHeatMap(ih);
					chatWeights.add(innerMap);
				}
			}
		}

		for (SortModel sortModel : sortModels) {
			int fieldCount = 0;
			int fieldIndex = sortModel.fieldIndex;
			int fieldSize = searchFields.size();
			// The bonus needs at least three search fields and a field index within them;
			// remarkName earns 2 steps, nickName 1, other fields none.
			if (fieldSize > fieldIndex && fieldSize >= 3) {
				String searchFieldName = searchFields.get(fieldIndex);
				if ("remarkName".equalsIgnoreCase(searchFieldName)) {
					fieldCount = 2;
				} else if ("nickName".equalsIgnoreCase(searchFieldName)) {
					fieldCount = 1;
				}
			}
			// sortWeight is overwritten, not added to: weight 50 matched on remarkName gives 2050.
			sortModel.sortWeight = sortModel.weight + fieldCount * fieldWeightStep;

			if (chatWeights.size() > 0) {

				for (Map<String, HeatRecord> innerMap : chatWeights) {
					// Only the first map holding the key counts. With hotWeight 1 and heat count
					// 10, log 10 ≈ 2.3 times 20 adds about 46, lifting 2050 to 2096; weight grows
					// too, which can shift its recency level.
					if (innerMap.containsKey(sortModel.pkey)) {
						sortModel.lastTime = innerMap.get(sortModel.pkey).lastTime;

						double count = Math.log(innerMap.get(sortModel.pkey).heatCount);
						if (count > 0) {
							double w = count * (weightFactor * hotWeight);
							sortModel.sortWeight += w;
							sortModel.weight += w;
						}
						break;
					}
				}

			}
		}
	}

	private final Comparator<SortModel> comparator = new ContactComparator(this);

	@Override
	public final Comparator<SortModel> getComparator() {
		return comparator;
	}
}
