/*
 * Narrows local index hits to those carrying row ids and turns them into display results through
 * query listeners. The category's table models come from LocalSearchService. Each table's listener
 * is tried in order, and only the first non-empty answer is kept. When the category has no table
 * list at all, the database models named by each hit are tried the same way. The caller always
 * gets a new list, which is empty when nothing matches.
 */
package com.alipay.android.phone.globalsearch.remote;

import com.alipay.android.phone.businesscommon.model.SearchModelRegistry;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.android.phone.mobilesearch.model.SqliteDbModel;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.List;

public final class LocalResults {

    /**
     * Every element of localResults is cast to IndexResult, so any other element type throws. Null
     * entries and hits with a null or empty row id list are dropped before any query runs.
     */
    public static List search(List localResults, String category, String query, int page, boolean finalPage) {
        List results = new ArrayList();
        List<IndexResult> normalResults = new ArrayList<IndexResult>();
        if (localResults != null && !localResults.isEmpty()) {
            for (Object localResult : localResults) {
                IndexResult result = (IndexResult) localResult;
                if (result != null && result.getRowIdList() != null && !result.getRowIdList().isEmpty()) {
                    normalResults.add(result);
                }
            }
            if (!normalResults.isEmpty()) {
                LocalSearchService localSearchService = (LocalSearchService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(LocalSearchService.class.getName());
                // 1,先走分类再走表
                List<SqliteTableModel> list = localSearchService.getTableList(category);
                // Only a null table list falls back to the database path. An empty table list
                // yields no results and no fallback.
                if (list != null) {
                    collectFromTables(query, page, finalPage, results, normalResults, list);
                    // 2,没有表时直接走库
                } else if (normalResults.size() > 0) {
                    collectFromDbs(query, page, finalPage, results, normalResults);
                }
            }
        }
        return results;
    }

    private static void collectFromDbs(String query, int page, boolean finalPage,
                                       List results, List<IndexResult> normalResults) {
        for (IndexResult normalResult : normalResults) {
            // Each database listener is handed the whole filtered list, not just the hit that
            // named it. For example, with hits from databases A and B, if A's listener returns
            // rows, B is never queried.
            SqliteDbModel db = SearchModelRegistry.findDbModel(normalResult.getDbName());
            if (db != null && db.getQueryListener() != null) {
                List list = db.getQueryListener().doQuery(normalResults, query, page, finalPage);
                if (list != null && list.size() != 0) {
                    // 只取db查询第一条有数据的数据即可
                    results.addAll(list);
                    break;
                }
            }
        }
    }

    /**
     * Tables without a query listener are skipped. The first table whose listener returns a
     * non-empty list supplies all results, and later tables are not asked.
     */
    private static void collectFromTables(String query, int page, boolean finalPage, List results, List<IndexResult> normalResults, List<SqliteTableModel> list) {
        for (SqliteTableModel model : list) {
            if (model.getQueryListener() == null) {
                continue;
            }
            List arrayList = model.getQueryListener().doQuery(normalResults, query, page, finalPage);
            if (arrayList == null || arrayList.size() == 0) {
                continue;
            }
            // 只取第一个有数据的表的数据即可
            results.addAll(arrayList);
            break;
        }
    }

}
