/*
 * Enriches contact results from locally stored recent contacts. hasRecentData copies each result's
 * user_id into its discount field and queries the local provider for those ids. It then writes the
 * stored avatar and nickname into the matching results' ext, extJson and JSON form. The list is
 * changed in place but never shortened, and the method always returns false without consulting the
 * superclass check.
 */
package com.alipay.android.phone.globalsearch.datasource;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.result.LocalSearchProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 单页联系人：关联数据
 * 
 */
public final class ContactDataSource extends RecentAwareDataSource {

    /** 本地搜索接口 */
    private LocalSearchProvider localSearchProvider;

    public ContactDataSource(SearchCategory type, boolean enabled) {
        super(type, enabled);
        localSearchProvider = new LocalSearchProvider();
    }

    @Override
    public final boolean hasRecentData(List<GlobalSearchModel> resultModels, long timesamp) {

        // Id of the signed-in user or a not-logged-in marker; a contact with this id is not
        // queried.
        final String searchResult = SearchUtils.getUserIdOrNologin();
        final SearchCategory searchCategory = SearchCategory.Contacts;

        List<RecentModel> recentModels = new ArrayList<RecentModel>();
        Set<String> items = new HashSet<String>();

        // 组装最近搜查询条件
        for (GlobalSearchModel model : resultModels) {
            // Results without user_id are not queried, and their discount field is left as it was.
            if (model.ext.containsKey("user_id")) {
                // userId取自ext中
                model.discount = model.ext.get("user_id");
                // The set limits each user id to one query record, even when several results share
                // it.
                if (!items.contains(model.discount)
                        && !TextUtils.equals(searchResult, model.discount)) {
                    RecentModel recentModel = new RecentModel();
                    recentModel.type = searchCategory.getName();
                    recentModel.primeKey = model.discount;
                    recentModels.add(recentModel);
                    items.add(model.discount);
                }
            }
        }

        // 查询最近搜联系人
        List<GlobalSearchModel> recentResults = localSearchProvider.searchRecent(searchCategory,
                recentModels, null, timesamp);
        // With no local matches, nothing is changed.
        if (!recentResults.isEmpty()) {
            Map<String, GlobalSearchModel> maps = new HashMap<String, GlobalSearchModel>();
            for (GlobalSearchModel recentItem : recentResults) {
                // Unlike the app source, a later record with the same bizId replaces an earlier
                // one.
                maps.put(recentItem.bizId, recentItem);
            }

            for (GlobalSearchModel item : resultModels) {
                if (maps.containsKey(item.discount)) {
                    GlobalSearchModel recentModel = maps.get(item.discount);

                    // Only non-empty local values overwrite ext, so a blank stored avatar or nick
                    // keeps the server value.
                    if (!TextUtils.isEmpty(recentModel.icon)) {
                        item.ext.put("user_logo", recentModel.icon);
                    }

                    if (!TextUtils.isEmpty(recentModel.name)) {
                        item.ext.put("user_nick", recentModel.name);
                    }

                    // Both JSON views are refreshed from ext so they carry the new logo and nick.
                    item.extJson.putAll(item.ext);
                    item.toJson().putAll(item.ext);
                }
            }
        }

        return false;
    }

}
