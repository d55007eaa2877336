/*
 * Serves the app/service group by reconciling a result list with locally stored recent records.
 * hasRecentData runs the superclass check first and does the local work only when that check
 * reports no recent data. In that case it fills gaps in each app result from its local record,
 * drops results that have no local record, removes those already shown in the recent group and
 * trims the list to three. The constructor creates the LocalSearchProvider that hasRecentData
 * queries, and release frees and nulls it.
 */
package com.alipay.android.phone.globalsearch.datasource;

import android.text.TextUtils;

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
 * 服务列表数据源 - 关联数据
 */
public final class AppDataSource extends RecentAwareDataSource {

    /** 最大显示条数 */
    private final int maxCount = 3;

    /**
     * Ext key whose value "false" exempts a result from both the local overlay and removal below.
     */
    private final String appConfig = "appconfig";

    /**
     * Ext key holding the app id that links a result to its local recent record.
     */
    private final String appIdKey = "appid";

    /** 本地搜索接口 */
    private LocalSearchProvider localSearchProvider;

    public AppDataSource(SearchCategory type, boolean enabled) {
        super(type, enabled);
        // With withDetail false, ListDataSource adds no "more" footer when every item fits on
        // screen.
        withDetail = false;
        localSearchProvider = new LocalSearchProvider();
    }

    @Override
    public final void release() {
        super.release();
        if (null != localSearchProvider) {
            localSearchProvider.release();
        }
        // After this, any hasRecentData call that reaches the local lookup fails on the null
        // provider.
        localSearchProvider = null;
    }

    @Override
    public final boolean hasRecentData(List<GlobalSearchModel> resultModels, long timesamp) {

        // The local lookup below only happens when the RecentAwareDataSource check returns false.
        boolean result = super.hasRecentData(resultModels, timesamp);
        if (!result) { // 不存在最近搜缓存数据
            // Tracks app ids already queued, so each id is queried once even when several results
            // share it.
            Set<String> originalItems = new HashSet<String>();
            List<RecentModel> recentModels = new ArrayList<RecentModel>();
            // Increasing saveTime records result order: the first distinct app id gets 0, the next
            // gets 1, and so on.
            long saveTime = 0;
            for (GlobalSearchModel model : resultModels) {
                String appId = model.ext.get(appIdKey);

                if (!originalItems.contains(appId) && !TextUtils.isEmpty(appId)) {

                    // Only results flagged isAppPage "false" get their recentModel primeKey set to
                    // the app id, which lets removeRecentModels match them later.
                    if (model.ext.containsKey("isAppPage")
                            && "false".equals(model.ext
                                    .get("isAppPage"))) {
                        model.recentModel.primeKey = appId;
                    }

                    RecentModel recentModel = new RecentModel();

                    recentModel.type = SearchCategory.App.getName();
                    recentModel.primeKey = appId;
                    recentModel.saveTime = saveTime;
                    recentModels.add(recentModel);
                    originalItems.add(appId);
                    saveTime += 1;
                }
            }

            // 查询最近搜结果
            List<GlobalSearchModel> items = localSearchProvider.searchRecent(SearchCategory.App,
                    recentModels, null, timesamp);

            // Keys local records by bizId; when the provider returns several records with the same
            // bizId, the first one wins.
            Map<String, GlobalSearchModel> maps = new HashMap<String, GlobalSearchModel>();
            for (GlobalSearchModel recentItem : items) {
                String bizId = recentItem.bizId;
                if (!maps.containsKey(bizId)) {
                    maps.put(bizId, recentItem);
                }
            }

            // 覆盖搜索结果
            for (int i = resultModels.size() - 1; i >= 0; --i) {
                // The loop walks backwards so that remove(i) never shifts entries not yet visited.
                boolean isAppconfig = false;

                GlobalSearchModel item = resultModels.get(i);
                String appId = item.ext.get(appIdKey);

                // isAppconfig is true only when the appconfig value is exactly "false"; a missing
                // key or any other value leaves it false.
                if (item.ext.containsKey(appConfig)) {
                    isAppconfig = TextUtils.equals("false",
                            item.ext.get(appConfig));
                }

                // Results exempted by appconfig or lacking an app id are kept unchanged.
                if (!isAppconfig && !TextUtils.isEmpty(appId)) {
                    if (!maps.containsKey(appId)) {
                        // 本地库无对应模板数据，从结果中去除该数据
                        resultModels.remove(i);
                    } else {
                        // 根据本地存储的模板数据，覆盖返回结果数据
                        GlobalSearchModel recentModel = maps.get(appId);
                        // Only empty fields are filled from the local record, each written to both
                        // the field and ext; actionParam is set on the field only.
                        if (TextUtils.isEmpty(item.name)) {
                            item.name = recentModel.name;
                            item.ext.put("name", recentModel.name);
                        }
                        if (TextUtils.isEmpty(item.icon)) {
                            item.icon = recentModel.icon;
                            item.ext.put("icon", recentModel.icon);
                        }
                        if (TextUtils.isEmpty(item.desc)) {
                            item.desc = recentModel.desc;
                            item.ext.put("desc", recentModel.desc);
                        }

                        if (TextUtils.isEmpty(item.actionParam)) {
                            item.actionParam = recentModel.actionParam;
                        }

                        // Pushes ext into the JSON form so it carries the filled name, icon and
                        // desc.
                        if (null != item.ext) {
                            item.toJson().putAll(item.ext);
                        }
                    }
                }
            }

            // Drops results whose primeKey matches a recent cache entry for this timestamp, so
            // they are not shown twice.
            removeRecentModels(resultModels, timesamp);

            // 只保留前 maxCount 条
            if (enabled && resultModels.size() > maxCount) {
                // With five results left, indexes 4 and 3 are removed and indexes 0 to 2 are kept;
                // nothing is trimmed when the source is disabled.
                for (int i = resultModels.size() - 1; i >= maxCount; --i) {
                    resultModels.remove(i);
                }
            }

            // Returns true only when no result survived; the caller's list has been changed in
            // place either way.
            result = resultModels.isEmpty();
        }

        return result;
    }

}
