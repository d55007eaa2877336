package com.alipay.pushsdk.config;

/**
 * Told, over IPC from the main process, that the "push_cfg" config changed; the value is the new
 * config text.
 */
public interface IConfigChangedNotify {
    void notifyConfigChanged(String newValue);
}
