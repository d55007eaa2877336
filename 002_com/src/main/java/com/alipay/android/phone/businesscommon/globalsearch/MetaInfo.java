package com.alipay.android.phone.businesscommon.globalsearch;

import com.alipay.android.phone.businesscommon.globalsearch.app.GlobalSearchApp;
import com.alipay.android.phone.globalsearch.api.GlobalSearchService;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the search app to the framework under app id 20001003, the id that the home's search
 * buttons start, and the global and local search services, each found by its interface's class
 * name and created on its first lookup. The bundle config must name this package for the
 * framework to register them.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(GlobalSearchApp.class, "20001003");

        addLazyService(GlobalSearchService.class, GlobalSearchServiceImp.class);
        addLazyService(LocalSearchService.class, LocalSearchServiceImpl.class);
    }
}
