package com.alipay.android.phone.globalsearch.result;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.model.SearchModelRegistry;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.android.phone.mobilesearch.model.SqliteDbModel;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * local index search. use given full text search result id list to query full data from local database
 * 
 * use it like this `
 * &nbsp;&nbsp;&nbsp;List&lt;IndexResult&gt; indexResult = getIndexResult();
 * &nbsp;&nbsp;&nbsp;List&lt;GlobalSearchModel&gt; data = LocalIndexSearch.search(indexResult, ...);
 * `
 * </pre>
 */
public final class LocalIndexSearch {
	public LocalIndexSearch() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
     * 传入行id列表
     * 
     * @param list              full text search results with row ids
     * @param groupId           group whose tables are queried
     * @param value             query
     * @param maxResultPerTable max result count
     * @param isHighLight       whether to highlight the query
     */
    public static List<GlobalSearchModel> search(List<IndexResult> list, String groupId,
    		String value, int maxResultPerTable, boolean isHighLight) {
		List<GlobalSearchModel> resultList = new ArrayList<GlobalSearchModel>();
		final List<IndexResult> tList = new ArrayList<IndexResult>();
		// Null or empty input yields an empty list before the service is looked up.
		if (list == null || list.isEmpty()) {
			return resultList;
		}
		// Only results carrying at least one row id are passed on to the query listeners.
		for (IndexResult rlt : list) {
			if (rlt.getRowIdList() != null && rlt.getRowIdList().isEmpty() == false) {
				tList.add(rlt);
			}
		}
		if (tList.isEmpty()) {
			return resultList;
		}

		LocalSearchService localSearchService = (LocalSearchService) AlipayApplication.getInstance()
				.getMicroApplicationContext().getExtServiceByInterface(LocalSearchService.class.getName());
		
		// Each listener receives the whole filtered list, not only the results of its own table.
		List<SqliteTableModel> tableList = localSearchService.getTableList(groupId);
		if (tableList != null) {
			for (SqliteTableModel it : tableList) {
				if (it.getQueryListener() != null) {
					List<GlobalSearchModel> tmpList = it.getQueryListener().doQuery(tList, 
							value, maxResultPerTable, isHighLight);
					if (tmpList != null && tmpList.size() != 0) {
						resultList.addAll(tmpList);
						// The first table whose listener returns rows wins; later tables are not
						// queried.
						break;
					}
		    	}
		    }
		}else{// no tables for the group, query through the db model of each result's database
			// Always true here, since tList was checked to be non-empty above.
			if (tList.size() > 0) {
				for(IndexResult indexResult: tList){
					// Each result's db name selects a registered db model; the first listener that
					// returns rows gets the whole filtered list and ends the loop.
					SqliteDbModel dbModel = SearchModelRegistry.findDbModel(indexResult.getDbName());
					if(dbModel != null && dbModel.getQueryListener() != null){
						List<GlobalSearchModel> tmpList = dbModel.getQueryListener().doQuery(tList,
								value, maxResultPerTable, isHighLight);
						if (tmpList != null && tmpList.size() != 0) {
							resultList.addAll(tmpList);
							break;
						}
					}
				}
		    }
		}
		return resultList;
    }
}
