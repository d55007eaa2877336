/*
 * Dispatcher for app results whose cache check resolves each row's appid through AppManageService
 * and fills an empty name, icon, desc or actionParam from the returned app info. It runs without a
 * footer. The service is looked up once from the framework's ext-service registry at construction
 * and set to null on dispose.
 */
package com.alipay.android.phone.globalsearch.dispatch;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.modle.IntelligentInMode;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppManageDispatcher extends CachedDispatcher {
    private AppManageService appManageService;
    private final String configKey = "appconfig";
    private final String appIdKey = "appid";

    public AppManageDispatcher(SearchCategory key, int whereAbout) {
        super(key, whereAbout);
        this.useFooter = false;
        this.appManageService = (AppManageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AppManageService.class.getName());
    }

    /**
     * Keys the service's models by bizId; when two share a bizId, the first one returned is kept.
     */
    private Map<String, GlobalSearchModel> buildAppMap(List<IntelligentInMode> appIds) {
        List<GlobalSearchModel> models = this.appManageService.getGlobalSearchModel(appIds);
        Map<String, GlobalSearchModel> modelMap = new HashMap<>();
        for (GlobalSearchModel model : models) {
            if (!modelMap.containsKey(model.bizId)) {
                modelMap.put(model.bizId, model);
            }
        }
        return modelMap;
    }

    @Override // com.alipay.android.phone.globalsearch.dispatch.CachedDispatcher
    public final boolean hasCache(List<GlobalSearchModel> cache, SearchRequest2 request, int size, long timestamp) {
        // empty starts as the base result, true when this dispatcher already stored a non-empty
        // list. Only when it is false is the passed list resolved and the return value recomputed.
        boolean empty = super.hasCache(cache, request, size, timestamp);
        if (!empty) {
            // The appIds set dedupes, so each distinct non-empty appid is sent to the service
            // once, however many rows carry it.
            Set<String> appIds = new HashSet<>();
            List<IntelligentInMode> appids = new ArrayList<>();
            for (GlobalSearchModel model : cache) {
                String appid = model.ext.get("appid");
                if (!appIds.contains(appid) && !TextUtils.isEmpty(appid)) {
                    appIds.add(appid);
                    IntelligentInMode inMode = new IntelligentInMode();
                    inMode.setAppId(appid);
                    appids.add(inMode);
                }
            }
            Map<String, GlobalSearchModel> appMap = buildAppMap(appids);
            // Drop entries whose app is unknown, fill missing fields from the app info.
            for (int i2 = cache.size() - 1; i2 >= 0; i2--) {
                GlobalSearchModel model2 = cache.get(i2);
                // Rows whose appconfig is the string false skip resolution entirely and stay in
                // the list unchanged.
                if (!model2.ext.containsKey("appconfig") || !TextUtils.equals("false", (CharSequence) model2.ext.get("appconfig"))) {
                    String appid2 = model2.ext.get("appid");
                    if (TextUtils.isEmpty(appid2) || !appMap.containsKey(appid2)) {
                        cache.remove(i2);
                    } else {
                        GlobalSearchModel app = appMap.get(appid2);
                        if (TextUtils.isEmpty(model2.name)) {
                            model2.name = app.name;
                            model2.ext.put("name", app.name);
                        }
                        if (TextUtils.isEmpty(model2.icon)) {
                            model2.icon = app.icon;
                            model2.ext.put("icon", app.icon);
                        }
                        if (TextUtils.isEmpty(model2.desc)) {
                            model2.desc = app.desc;
                            model2.ext.put("desc", app.desc);
                        }
                        if (TextUtils.isEmpty(model2.actionParam)) {
                            model2.actionParam = app.actionParam;
                        }
                        if (model2.ext != null) {
                            // Copies ext, including the filled values, into the map from toJson so
                            // both views of the row agree.
                            model2.toJson().putAll(model2.ext);
                        }
                    }
                }
            }
            // Example: three rows whose appids the service did not return are all removed, which
            // leaves an empty list and yields true.
            empty = cache.isEmpty();
        }
        return empty;
    }

    @Override // com.alipay.android.phone.globalsearch.dispatch.ListDispatcher, com.alipay.android.phone.IDisposable
    public final void dispose() {
        super.dispose();
        this.appManageService = null;
    }
}
