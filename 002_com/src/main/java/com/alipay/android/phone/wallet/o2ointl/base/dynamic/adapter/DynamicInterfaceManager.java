/*
 * Registry that maps a type to an implementation object, plus a separate string-keyed map of
 * shared business data.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 接口管理类：按类型注册和查询接口实现，并保存共享的业务数据。
 */
public class DynamicInterfaceManager {
    private Map interfaces = new HashMap();

    public void addInterface(Class key, Object clazz) {
        if (clazz != null) {
            interfaces.put(key, clazz);
        }
    }

    /**
     * Tries the exact key first; on a miss, takes the first stored value that is an instance of
     * key (HashMap order, so unspecified when several match) and caches it under key.
     */
    public Object queryInterface(Class key) {
        Object value = interfaces.get(key);
        if (value == null) {
            for (Object o : interfaces.values()) {
                if (key.isAssignableFrom(o.getClass())) {
                    value = o;
                    interfaces.put(key, value);
                    break;
                }
            }
        }
        return value;
    }

    /**
     * 按字符串 key 存取的共享业务数据。
     */
    private Map extraBizData = new HashMap();

    public void addExtraBizData(String key, Object value) {
        extraBizData.put(key, value);
    }

    public Object getExtraBizData(String key) {
        return extraBizData.get(key);
    }
}
