package com.alipay.mobile.base.config;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;
import java.util.Map;

/**
 * Config service; loadConfig runs on startup and again on every activity resume.
 */
public abstract class ConfigService
  extends ExternalService
{
  public abstract String getConfig(String paramString);
  
  public abstract void loadConfig();
  
  public abstract void loadConfigImmediately(long paramLong);
  
  public abstract void refreshAfterLogin(String paramString);

  /**
   * Told when one of its keys changes.
   */
  public interface ConfigChangeListener {
    List getKeys();

    void onConfigChange(String key, String value);
  }

  /**
   * Told the value of its keys as sync delivers them.
   */
  public interface SyncReceiverListener {
    List<String> getKeys();

    void onSyncReceiver(String key, String value);
  }

  /**
   * Reports the config requests of a business to the sync link.
   */
  public interface ConfigSyncReporter {
    void reportBizRequest(String bizType, String key, String value, Long timestampMs);
  }

  /**
   * Given the value of a key once it is loaded.
   */
  public interface ConfigLoadCallBack {
    void onLoaded(String key, String data);
  }

  public abstract void getConfig(String key, ConfigLoadCallBack callBack);

  public abstract String getConfigForAB(String key, String spmId);

  public abstract void preloadKeys(List<String> keys);

  public abstract void saveConfigs(Map<String, String> configs);

  /**
   * Saves the configs of a pushed payload (fromSync when it came over the sync link); isOnlyUser
   * when they are the current user's own.
   */
  public abstract void saveConfig(com.alipay.mobile.base.config.model.PLData plData, boolean fromSync, boolean isOnlyUser);

  public abstract long getResponseTime();

  public abstract void addConfigChangeListener(ConfigChangeListener listener);

  public abstract void setConfigSyncReporter(ConfigSyncReporter reporter);

  public abstract boolean registerSyncReceiverListener(SyncReceiverListener listener);

  public abstract void unregisterSyncReceiverListener(SyncReceiverListener listener);

  public abstract boolean isRegistered(SyncReceiverListener listener);
}
