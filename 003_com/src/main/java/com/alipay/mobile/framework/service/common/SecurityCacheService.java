package com.alipay.mobile.framework.service.common;

import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.framework.service.CommonService;

/**
 * Keeps values, encrypted, under an owner (a user id or a business name) and a key; a value read
 * is also kept in memory.
 */
public abstract class SecurityCacheService extends CommonService {

    /**
     * Where a value is kept.
     */
    public static class Config {
        /** in the application's internal storage rather than the shared cache */
        public boolean useInternalStorage;
    }

    public static class SetParams {
        public String owner;
        public String key;
        public Object value;
    }

    public static class GetParams {
        public String owner;
        public String key;
        public TypeReference typeRef;
    }

    public abstract void set(String owner, String key, Object value);

    /**
     * Stores the value under the key for period milliseconds from createTime.
     */
    public abstract void set(String owner, String group, String key, Object value, long createTime, long period,
                             String contentType);

    public abstract void set(SetParams params, Config config);

    public abstract <T> T get(String owner, String key, Class<T> clazz);

    public abstract <T> T get(String owner, String key, TypeReference<T> typeReference);

    public abstract Object get(GetParams params, Config config);

    public abstract String getString(String owner, String key);

    public abstract void remove(String key);

    /**
     * Removes the value of the key from one store only: "MEM" for the memory copy.
     */
    public abstract void remove(String key, String store);
}
