/*
 * Keeps a process-wide registry of config-change listeners keyed by config name, and registers
 * itself with ConfigService to receive changes. observe adds a listener under a key;
 * onConfigChange looks that key up and hands the new value to a listener. Listeners are held
 * through SoftReference, so the registry alone does not keep them alive. The object must come from
 * getInstance, which creates the map and the list.
 */
package com.alipay.mobile.nebulabiz.config;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NebulaAppConfigCenter implements ConfigService.ConfigChangeListener {

    private static NebulaAppConfigCenter sInstance = null;
    private Map mOnConfigChangeMap;
    private List mKeys;

    public static NebulaAppConfigCenter getInstance() {
        // Creates the instance lazily under the class lock. If ConfigService is not found, the
        // instance is still returned but never hears of changes.
        synchronized (NebulaAppConfigCenter.class) {
            if (sInstance == null) {
                sInstance = new NebulaAppConfigCenter();
                sInstance.mOnConfigChangeMap = new ConcurrentHashMap<>();
                sInstance.mKeys = new LinkedList<>();
                ConfigService configService = (ConfigService) NebulaBiz.findServiceByInterface(ConfigService.class.getName());
                if (configService != null) {
                    configService.addConfigChangeListener(sInstance);
                }
            }

            return sInstance;
        }
    }

    /**
     * Returns the live list itself, which holds each observed key once, in the order it was first
     * observed.
     */
    public List getKeys(){
        return mKeys;
    }

    public void observe(String key, H5ConfigProvider.OnConfigChangeListener l) {
        synchronized (this) {
            if (l != null) {
                List list = (List) mOnConfigChangeMap.get(key);
                if (list != null) {
                    for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                        SoftReference next = (SoftReference) iterator.next();
                        // Compares by identity, so observing the same listener twice for one key
                        // leaves a single entry. Cleared references are skipped, not removed.
                        if ((next != null) && (next.get() == l)) {
                            return;
                        }
                    }
                } else {
                    list = new LinkedList();
                    mOnConfigChangeMap.put(key, list);
                    mKeys.add(key);
                }
                list.add(new SoftReference<>(l));
            }
        }
    }

    @Override
    public void onConfigChange(String key, String value) {
        List list;
        // Copies the list under the lock and iterates the copy outside it, so onChange runs
        // unlocked and a concurrent observe cannot alter the list during iteration.
        synchronized (this) {
            list = (List) mOnConfigChangeMap.get(key);
            if (list != null) {
                list = new LinkedList(list);
            }
        }
        if (list != null) {
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                SoftReference next = (SoftReference) iterator.next();
                if ((next != null) && (next.get() != null)) {
                    // only the first live listener is notified
                    ((H5ConfigProvider.OnConfigChangeListener) next.get()).onChange(value);
                    return;
                }
            }
        }
    }
}
