/*
 * Runs local full-text searches for a search category and turns the hits into display models.
 * search asks the lazily fetched LocalSearchService for the category's tables and runs each
 * table's index search. Each table's query listener then turns those hits into models, and the
 * models from all tables are merged. searchRecent instead asks the table listeners for models
 * matching recent keys, keeps the first non-empty answer, and stamps the category's group fields
 * onto it through applyCategory. release drops the cached service, so the next call looks it up
 * again.
 */
package com.alipay.android.phone.globalsearch.result;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.Releasable;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * this provider is use to search from local database
 * </pre>
 */
public final class LocalSearchProvider implements Releasable {
	/**
	 * Filled on first use by getLocalSearchService and cleared by release.
	 */
	private LocalSearchService localSearchService;;

	public LocalSearchProvider() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	/**
	 * Overwrites the group fields of every model with the category name so the results are grouped
	 * under that category; App models also get a fixed template id. For Contacts, a model with an
	 * empty name takes the ext "nameNoTag" value when that key is present.
	 */
	private static void applyCategory(List<GlobalSearchModel> list, SearchCategory category) {
		if (SearchCategory.App == category) {
			for (GlobalSearchModel m : list) {
				m.templateId = "WALLET-SEARCH@App";// set template id here
				m.groupId = category.getName();
				m.group = m.groupId;
				m.groupIdForLog = m.groupId;
			}
		} else {
			for (GlobalSearchModel m : list) {
				m.groupId = category.getName();
				m.group = m.groupId;
				m.groupIdForLog = m.groupId;
				if (category == SearchCategory.Contacts && TextUtils.isEmpty(m.name)) {
					if (m.ext.containsKey("nameNoTag")) {// contact in category change to no tag name
						m.name = m.ext.get("nameNoTag");
					}
				}
			}
		}
	}

	/**
	 * Looks the service up on first use and reuses it until release sets the field back to null.
	 */
	private LocalSearchService getLocalSearchService() {
		if (localSearchService == null) {
			localSearchService = (LocalSearchService) AlipayApplication.getInstance().getMicroApplicationContext()
			.getExtServiceByInterface(LocalSearchService.class.getName());
		}
		return localSearchService;
	}

	public List<GlobalSearchModel> search(SearchCategory category, String value, int maxCount, boolean isHighLight) {
		List<SqliteTableModel> list = getLocalSearchService().getTableList(category.getName());
		List<GlobalSearchModel> resultList = new ArrayList<GlobalSearchModel>();

		if (list != null) {
			for (SqliteTableModel je : list) {
				// Each table's index is searched from offset 0 with a limit of 65536, so maxCount
				// only caps what the query listener returns per table, not the number of index
				// hits.
				final List<IndexResult> indexlist = getLocalSearchService().doSearch(je.getIndexName(), value, 0, 
						65536);
				if (indexlist != null && indexlist.size() != 0) {
					if (je.getQueryListener() != null) {
						final List<GlobalSearchModel> tempList = je.getQueryListener().doQuery(
							indexlist, value, maxCount, isHighLight);
						// Results from every table are appended in table order; unlike
						// searchRecent, there is no early exit.
						if (tempList != null && tempList.size() != 0) {
							resultList.addAll(tempList);
						}
					}
				}
			}
		}
		return resultList;
	}

	public List<GlobalSearchModel> searchRecent(SearchCategory category,
			List<RecentModel> recentKeys, String value, long revision) {
		List<SqliteTableModel> list = getLocalSearchService().getTableList(category.getName());
		List<GlobalSearchModel> resultList = new ArrayList<GlobalSearchModel>();

		if (list != null) {
			for (SqliteTableModel je : list) {
				if (je.getQueryListener() != null) {
					final List<GlobalSearchModel> tempList = je.getQueryListener()
							.queryRecent(recentKeys, value,0,revision);
					if (tempList != null && tempList.size() != 0) {
						resultList.addAll(tempList);
						// Only the first table that returns recent models is used; later tables
						// are not queried.
						break;
					}
				}
			}
		}
		applyCategory(resultList, category);
		return resultList;
	}

	@Override
	public void release() {
		localSearchService = null;
	}
}
