/*
 * Forwards config sync pushes from ConfigService to the listeners SocialConfigManager stored per
 * key. getKeys reports the watched keys, and onSyncReceiver calls each listener filed under the
 * pushed key.
 */
package com.alipay.mobile.personalbase.config;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.List;
import java.util.Set;

/**
 * 社交配置同步接收器
 *
 */
final class SocialConfigSyncReceiver implements ConfigService.SyncReceiverListener {
    final SocialConfigManager manager;

    SocialConfigSyncReceiver(SocialConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public final List getKeys() {
        synchronized (this.manager.listeners) {
            // Hands back the manager's own list, not a copy, so later registrations show up in it.
            return this.manager.listenerKeys;
        }
    }

    /**
     * 配置同步回调，分发配置值给业务对应的回调
     *
     * @param key   Config key.
     * @param value Config value.
     */
    @Override
    public final void onSyncReceiver(String key, String value) {
        SocialLogger.info("pb_cfg", "onSyncReceiver，准备获取线程锁...");
        // Listeners run while this lock is held, so registration from other threads waits until
        // dispatch ends.
        synchronized (manager.listeners) {
            SocialLogger.info("pb_cfg", "onSyncReceiver，获取到线程锁");

            for (String _key : (Set<String>) manager.listeners.keySet()) {
                // The "@" stops key "a" from matching an entry such as "ab@123".
                if (_key.startsWith(key + "@")) {// 查找有相同配置key的listener
                    ((SocialConfigManager.SyncReceiverListener) manager.listeners.get(_key)).onReceive(key, value);
                }
            }
        }
        SocialLogger.info("pb_cfg", "onSyncReceiver，释放锁");
    }
}
