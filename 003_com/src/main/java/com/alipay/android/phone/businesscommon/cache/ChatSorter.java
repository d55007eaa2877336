/*
 * Sorts chat search results by recent use and frequency. prepareItems strips the personal or group
 * chat prefix from each table name to get the item's key. It loads heat maps once per category and
 * raises weights by a log of the heat count. ChatComparator then reads baseWeight, set here, when
 * it orders the items.
 */
package com.alipay.android.phone.businesscommon.cache;

import android.app.Application;

import com.alibaba.android.babylon.search.SearchImpl;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.category.SearchConfig;
import com.alipay.android.phone.globalsearch.model.HeatRecord;
import com.alipay.android.phone.globalsearch.storage.UseHeatHelper;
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

/**
 * 聊天消息排序接口
 * 
 */
public final class ChatSorter extends ResultSorter {

	/**
	 * Set from the searcher in prepareItems and read by ChatComparator; left unchanged when no
	 * searcher exists.
	 */
	float baseWeight;
	private final String personalChatPrefix = "personal_chat_";
	private final String groupChatPrefix = "group_chat_";

	public ChatSorter() {
		// never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	protected final boolean isEnabled() {

		return true;
	}

	/**
	 * Adds one heat map per table registered under tableName, keyed by the hash of "indexFor" plus
	 * the table's index name. The name is recorded even when no tables come back, so each category
	 * is queried at most once per prepareItems call.
	 */
	private static void collectChatWeights(SearchImpl searcher, String tableName, Set<String> collectedTables,
			List<Map<String, HeatRecord>> chatWeights) {
		if (!collectedTables.contains(tableName)) {
			LocalSearchService lss = (LocalSearchService) AlipayApplication.getInstance().getMicroApplicationContext()
					.getExtServiceByInterface(LocalSearchService.class.getName());
			Application context = AlipayApplication.getInstance().getApplicationContext();
			String userId = SearchUtils.getUserIdOrNologin();
			List<SqliteTableModel> lstTableModle = lss.getTableList(tableName);
			if (lstTableModle != null && lstTableModle.size() > 0) {
				for (SqliteTableModel matchBiz : lstTableModle) {
					int indexHash = searcher.hashStringArray(new String[] { "indexFor"
							+ matchBiz.getIndexName() }, 0);
					Map<String, HeatRecord> innerMap = UseHeatHelper.getInstance(context, userId).getHeatMap(indexHash);
					chatWeights.add(innerMap);
				}
			}
		}
		collectedTables.add(tableName);

	}

	@Override
	protected final void prepareItems(List<RankItem> items) {
		SearchImpl searcher = SearchImpl.getSearcher();
		// Without a searcher nothing is prepared: items get no pkey, lastTime or weight bonus
		// here.
		if (searcher != null) {
			baseWeight = searcher.getBaseWeight();
			float hotWeight = SearchConfig.getHotWeight();

			Set<String> collectedTables = new HashSet<String>();
			List<Map<String, HeatRecord>> chatWeights = new ArrayList<Map<String, HeatRecord>>();
			for (RankItem item : items) {
				try {
					String tableName = item.result.getTableName();
					if (tableName.startsWith(personalChatPrefix)) {
						// replace removes every occurrence of the prefix, so "personal_chat_abc"
						// gives the key "abc".
						item.pkey = tableName.replace(personalChatPrefix, "");
						collectChatWeights(searcher, SearchCategory.Contacts.getName(), collectedTables, chatWeights);
					}

					else if (tableName.startsWith(groupChatPrefix)) {
						item.pkey = tableName.replace(groupChatPrefix, "");
						collectChatWeights(searcher, SearchCategory.ChatGroup.getName(), collectedTables, chatWeights);
					}
				} catch (Exception e) {
					LogCatLog.printStackTraceAndMore(e);
				}
			}

			for (SortModel sortModel : items) {

				if (chatWeights.size() > 0) {

					for (Map<String, HeatRecord> innerMap : chatWeights) {
						// The first map holding the key wins. A heat count of 1 gives log 0 and no
						// bonus; with baseWeight 10, hotWeight 1 and count 100, the bonus is about
						// 4.6 × 10 = 46, added to both sortWeight and weight.
						if (innerMap.containsKey(sortModel.pkey)) {
							sortModel.lastTime = innerMap.get(sortModel.pkey).lastTime;

							double count = Math.log(innerMap.get(sortModel.pkey).heatCount);
							if (count > 0) {
								double w = count * (baseWeight * hotWeight);
								sortModel.sortWeight += w;
								sortModel.weight += w;
							}
							break;
						}
					}

				}
			}
		}
	}

	private Comparator<RankItem> comparator = new ChatComparator(this);

	@Override
	protected final Comparator<RankItem> getComparator() {
		return comparator;
	}
}
