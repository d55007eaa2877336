/*
 * Keyed store for objects used by the publish page, shared by every caller through getInstance.
 * Values are kept as Object, so readers cast what they get; it uses a plain HashMap with no
 * locking, and a repeated key replaces the old value.
 */
package com.alipay.mobile.socialtimelinesdk.data;

import java.util.HashMap;

/**
 * 发布页面各种元素对象的存放辅助类，按key存取
 */
public class PublishComponentHelper {

    private HashMap objects;

    private PublishComponentHelper() {
        this.objects = new HashMap();
    }

    /**
     * Used by PublishComponentHolder to build the single instance; the byte is ignored.
     */
    PublishComponentHelper(byte ignored) {
        this();
    }

    /**
     * The holder class is initialized on first call, so the instance is created lazily and only
     * once.
     */
    public static final PublishComponentHelper getInstance() {
        return PublishComponentHolder.instance;
    }

    public void AddObject(String Key, Object value) {
        objects.put(Key, value);
    }

    public Object getObject(String key) {
        return objects.get(key);
    }

    /**
     * 移除对应key值所对应的对象
     * @param key
     */
    public void removeObject(String key){
        objects.remove(key);
    }
}
