package com.alipay.android.phone.businesscommon.globalsearch;

import com.alipay.android.phone.businesscommon.globalsearch.app.GlobalSearchApp;
import com.alipay.android.phone.globalsearch.api.GlobalSearchService;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares the search app to the framework under app id 20001003, the id that the home's search
 * buttons start, and the global and local search services, each found by its interface's class
 * name and created on its first lookup. The bundle config must name this package for the
 * framework to register them.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription searchApp = new ApplicationDescription();
        searchApp.setName("GlobalSearchApp");
        searchApp.setClassName(GlobalSearchApp.class.getName());
        searchApp.setAppId("20001003");
        addApplication(searchApp);

        ServiceDescription globalSearch = new ServiceDescription();
        globalSearch.setName(GlobalSearchService.class.getSimpleName());
        globalSearch.setClassName(GlobalSearchServiceImp.class.getName());
        globalSearch.setInterfaceClass(GlobalSearchService.class.getName()).setLazy(true);
        addService(globalSearch);

        ServiceDescription localSearch = new ServiceDescription();
        localSearch.setName(LocalSearchService.class.getSimpleName());
        localSearch.setClassName(LocalSearchServiceImpl.class.getName());
        localSearch.setInterfaceClass(LocalSearchService.class.getName()).setLazy(true);
        addService(localSearch);
    }
}
