package com.lorrezo.android.abintellegince.configmng;

import com.lorrezo.android.abintellegince.configmng.impl.ConfigManageServiceImpl;

public interface ConfigManageService {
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
