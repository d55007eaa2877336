/*
 * Reads flags from the framework's ChannelConfig service to tell whether the build is
 * preinstalled, and whether it is a telecom preinstall. The telecom check runs the preinstall
 * check first and needs both flags to be true.
 */
package com.alipay.mobile.rome.pushservice.adapter;

import com.alipay.mobile.base.config.ChannelConfig;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public class PreInstallChecker {

  private final static String logTag = "AlipayPush_" + PreInstallChecker.class.getSimpleName();

  /**
   * 根据渠道配置 isShowUserTip 判断是否为前装版本
   */
  public static boolean isPreInstalled() {
    boolean isPreInstall = false;

    // The service lookup sits before the try, so a failure here reaches the caller. Only the
    // getConfig read and the logging are guarded.
    ChannelConfig channelConfig = (ChannelConfig) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ChannelConfig.class.getName());
    try {
      String config = channelConfig.getConfig("isShowUserTip");
      // Only a case-insensitive "true" counts. A missing or different value, or a thrown error,
      // leaves the result false.
      if (config != null && "true".equalsIgnoreCase(config)) {
        isPreInstall = true;
      }
      LoggerFactory.getTraceLogger().info(logTag, "isPreInstallbyMITT flagPreInstall=" + isPreInstall);
    } catch (Throwable e) {
      LoggerFactory.getTraceLogger().error(logTag, e);
    }
    return isPreInstall;
  }

  /**
   * 判断是否为电信前装版本
   */
  public static boolean isTelecomPreInstall() {
    boolean isTelecomPreInstall = false;
    if (PreInstallChecker.isPreInstalled()) {
      //判断channelConfig 是否为电信版本
      ChannelConfig channelConfig = (ChannelConfig) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ChannelConfig.class.getName());
      String config = channelConfig.getConfig("isTelecom");
      if (config != null && "true".equalsIgnoreCase(config)) {
        isTelecomPreInstall = true;
      }
    }
    LoggerFactory.getTraceLogger().info(logTag, "isPreInstallbyCT flagPreInstall=" + isTelecomPreInstall);
    return isTelecomPreInstall;
  }
}
