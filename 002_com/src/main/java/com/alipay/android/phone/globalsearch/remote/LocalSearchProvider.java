/*
 * Serves local searches for a category by asking LocalSearchService for that category's table
 * models. search runs a text search on every table's index, converts the hits through each table's
 * query listener and merges all tables' output. searchPage asks tables for recent rows, stops at
 * the first table that returns any, and then stamps group and template fields onto the models. The
 * service is looked up lazily and cached in a field. dispose clears that field, so the next call
 * looks it up again.
 */
package com.alipay.android.phone.globalsearch.remote;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.SearchService;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地搜索.
 */
public final class LocalSearchProvider implements SearchService {
    private LocalSearchService searchService;

    /**
     * The lookup is not synchronized, so concurrent first calls may each resolve the service. The
     * last one to assign wins.
     */
    private LocalSearchService getSearchService() {
        if (this.searchService == null) {
            this.searchService = (LocalSearchService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(LocalSearchService.class.getName());
        }
        return this.searchService;
    }

    @Override
    public List search(SearchCategory category, String query) {
        List res = new ArrayList();
        List<SqliteTableModel> tables = this.getSearchService().getTableList(category.getName());
        if (tables != null) {
            for (SqliteTableModel table : tables) {
                // Unlike searchPage, results from every table are appended here. A table only
                // contributes when its search returns hits and it has a listener.
                List results = this.getSearchService().doSearch(table.getIndexName(), query, 0, 65536);
                if (results != null && results.size() != 0 && table.getQueryListener() != null) {
                    List list = table.getQueryListener().doQuery(results, query, 0, false);
                    if (list != null && list.size() != 0) {
                        res.addAll(list);
                    }
                }
            }
        }
        return res;
    }

    /**
     * The ids and time bound go straight to queryRecent, with null and 0 for its other two
     * arguments. Only the first table returning rows is used.
     */
    public List searchPage(SearchCategory category, List needQueryIds, long afterTime) {
        List res = new ArrayList();
        List<SqliteTableModel> tables = this.getSearchService().getTableList(category.getName());
        if (tables != null) {
            for (SqliteTableModel table : tables) {
                if (table.getQueryListener() != null) {
                    List list = table.getQueryListener().queryRecent(needQueryIds, null, 0, afterTime);
                    if (list != null && list.size() != 0) {
                        res.addAll(list);
                        break;
                    }
                }
            }
        }
        // Grouping is applied only to paged results, and search leaves its models unstamped.
        applyGroup(res, category);
        return res;
    }

    @Override
    public void dispose() {
        this.searchService = null;
    }

    /**
     * Every element is cast to GlobalSearchModel. For every category, group, groupId and
     * groupIdForLog all receive the category name. The App category also gets the app template id.
     */
    private static void applyGroup(List res, SearchCategory category) {
        if (SearchCategory.App == category) {
            for (GlobalSearchModel found : (List<GlobalSearchModel>) res) {
                found.templateId = TemplateType.App.templateId;
                found.groupId = category.getName();
                found.group = found.groupId;
                found.groupIdForLog = found.groupId;
            }
        } else {
            for (GlobalSearchModel found : (List<GlobalSearchModel>) res) {
                found.groupId = category.getName();
                found.group = found.groupId;
                found.groupIdForLog = found.groupId;

                // 联系人名称为空时使用不带标记的名称
                if (category == SearchCategory.Contacts && TextUtils.isEmpty(found.name) &&
                        found.ext.containsKey("nameNoTag")) {
                    found.name = found.ext.get("nameNoTag");
                }
            }
        }
    }

}
