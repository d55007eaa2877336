/*
 * Lazily created singleton that reads and writes values in the platform secure cache service.
 * Writes go to internal storage. Reads try internal storage first and fall back to a plain
 * owner-and-key lookup when that gives null. Read and write errors are logged and swallowed, with
 * a failed read returning null, while remove has no such guard.
 */
package com.alipay.android.render.engine.utils;

import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SecurityCacheService;

public class SecurityStorageUtils {


    private static SecurityStorageUtils instance;

    private SecurityCacheService securityCache;

    private SecurityStorageUtils() {
        MicroApplicationContext appContext = AlipayApplication.getInstance().getMicroApplicationContext();
        // The service is looked up once, when getInstance first builds the instance, and is kept
        // for the instance's life.
        securityCache = (SecurityCacheService) appContext.findServiceByInterface(SecurityCacheService.class.getName());
    }

    /**
     * 获得SecurityStorageUtils实例
     *
     * @return
     */
    public static SecurityStorageUtils getInstance() {
        // Locks on the class on every call, so concurrent first calls still create only one
        // instance.
        synchronized (SecurityStorageUtils.class) {
            if (instance == null) {
                instance = new SecurityStorageUtils();
            }
            return instance;
        }
    }

    /**
     * 获取数据
     *
     * @param owner
     * @param key
     * @param typeReference
     * @return
     */
    public Object getValue(String owner, String key, TypeReference typeReference) {
        Object cacheValue1 = null;
        try {
            SecurityCacheService.GetParams getParams1 = new SecurityCacheService.GetParams();
            getParams1.key = key;
            getParams1.owner = owner;
            getParams1.typeRef = typeReference;

            SecurityCacheService.Config config1 = new SecurityCacheService.Config();
            config1.useInternalStorage = true;

            cacheValue1 = securityCache.get(getParams1, config1);


            // When the internal-storage read gives null, the same owner, key and type are looked
            // up without a config.
            if(cacheValue1 == null){
                cacheValue1 = securityCache.get(owner, key, typeReference);
            }
        } catch (Exception e) {
            LoggerUtils.logErrorMessage("StorageHelper", "error during get key:" + key + " , error:" + e);
            cacheValue1 = null;
        }
        return cacheValue1;
    }

    /**
     * 清理缓存数据
     * @param key
     */
    public void remove(String key) {
        // Takes only the key, with no owner or storage config, and any exception reaches the
        // caller.
        securityCache.remove(key);
    }


    /**
     * 存储
     *
     * @param owner
     * @param key
     * @param value
     */
    public void putValue(String owner, String key, Object value) {
        try {
            SecurityCacheService.SetParams setParams = new SecurityCacheService.SetParams();
            setParams.key = key;
            setParams.owner = owner;
            setParams.value = value;

            // Uses the same internal-storage config as the first read in getValue.
            SecurityCacheService.Config config = new SecurityCacheService.Config();
            config.useInternalStorage = true;
            securityCache.set(setParams, config);

        } catch (Exception e) {
            LoggerUtils.logErrorMessage("StorageHelper", "error during set key:" + key + " , error:" + e);
        }
    }
}
