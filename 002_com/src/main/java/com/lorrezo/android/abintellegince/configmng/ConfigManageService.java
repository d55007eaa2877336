package com.lorrezo.android.abintellegince.configmng;

import com.lorrezo.android.abintellegince.configmng.impl.ConfigManageServiceImpl;
import com.lorrezo.android.abintellegince.model.PageConfigDO;

import java.util.List;

public interface ConfigManageService {
    void clearCacheAndDb();

    List findConfigsByPageId(String pageId);

    boolean isLocalConfigExist();

    void mergeConfig(List<PageConfigDO> pageDOList);

    public static class Impl {
        /**
         * Returns a new instance on every call, but the page config cache inside it is static and
         * shared.
         */
        public static ConfigManageService getInstance(){
            return new ConfigManageServiceImpl();
        }
    }
}
