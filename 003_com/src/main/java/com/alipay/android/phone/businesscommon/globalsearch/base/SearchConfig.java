/*
 * Abstract per-scene search settings: subclasses provide the name, data source, tab controller,
 * mode, keyword and parameters. A static helper looks up the local search service by its interface
 * name.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import com.alipay.android.phone.businesscommon.globalsearch.filter.FilterBar;
import com.alipay.android.phone.businesscommon.globalsearch.searchbox.SearchBarController;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.Map;

public abstract class SearchConfig {
    public int sceneId;

    /**
     * A zero is ignored, so an existing scene id is never overwritten with 0.
     */
    public final void setSceneId(int sceneId) {
        if (sceneId != 0) {
            this.sceneId = sceneId;
        }
    }

    public abstract String getName();

    public abstract SearchBarController getDataSource();

    public abstract SearchTabController getTabController();

    public abstract int getMode();

    public abstract String getKeyword();

    public abstract Map<String, String> getParams();

    /**
     * Returns null by default; SearchTabController.refresh hides the provider only when one is
     * returned.
     */
    public FilterBar getHotwordsProvider() {
        return null;
    }

    public static LocalSearchService getLocalSearchService() {
        return (LocalSearchService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(LocalSearchService.class.getName());
    }
}
