/*
 * Maps adapter API types to implementation class names and builds them by reflection, so API code
 * names its implementations only as strings. Each abstract adapter's getInstance calls newInstance
 * with its own class, so a new implementation must be registered in the static block.
 */
package com.lorrezo.android.o2oadapter.api;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.o2oadapter.api.biz.O2OBizAdapterService;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;
import com.lorrezo.android.o2oadapter.api.share.O2OShare;
import com.lorrezo.android.o2oadapter.api.utils.O2OUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter管理器,所有Adapter相关的接口,需要在此对应接口中注册一个对应的实现
 */
public class O2OAdapterManager {
    private static Map sAdapterImplConfig;

    static{
        if (sAdapterImplConfig == null) sAdapterImplConfig = new HashMap();

        // 注册各adapter对应的实现,新增实现,需要在此加入实现类
        sAdapterImplConfig.put(O2OLog.class, "com.lorrezo.android.o2oadapter.impl.log.O2OLogImpl");
        sAdapterImplConfig.put(O2OUtils.class, "com.lorrezo.android.o2oadapter.impl.utils.O2OUtilsImpl");
        sAdapterImplConfig.put(O2OShare.class, "com.lorrezo.android.o2oadapter.alipayimpl.share.O2OShareImpl");
        sAdapterImplConfig.put(O2OBizAdapterService.class, "com.lorrezo.android.o2oadapter.alipayimpl.biz.O2OBizAdapterServiceImpl");
    }

    public O2OAdapterManager() {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Loads the registered name with Class.forName and calls its no-arg constructor. On any
     * failure, such as an unregistered key whose null name makes forName throw, it prints the
     * trace and returns the second argument unchanged.
     */
    public static Object newInstance(Class tClass, Object object){
        String classImplName = (String) sAdapterImplConfig.get(tClass);
        try {
            object = Class.forName(classImplName).newInstance();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return object;
    }

}
