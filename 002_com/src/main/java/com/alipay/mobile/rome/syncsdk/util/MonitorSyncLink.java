/*
 * Sends sync monitoring points either to the framework's monitor logger or to the error log,
 * chosen by a strategy string from SyncConfigStrategy. In monitor and monitorExp, strategy "1"
 * builds a Performance record under MONITORPOINT_SYNCLINK, "2" writes a comma-joined line through
 * reportLocally, and any other value drops the event. monitors follows the same pattern with the
 * message strategy and MONITORPOINT_SYNCPROTO. monitorForException reports a BIZ_SYNC business
 * event with app and link state attached, whatever the strategy.
 */
package com.alipay.mobile.rome.syncsdk.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.connection.LinkManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 *
 * 监控工具类
 */
public class MonitorSyncLink {

  /*SPDY & BIZ KEY*/
  public static final String TUNNEL_CHANGED = "TUNNEL_CHANGED";
  // 用户触发解绑
  public static final String UNBIND_USER = "DL_unBindUser";

  public static final String EVENT_SCREENON_RESUME = "EVENT_SCREENON_RESUME";

  /**
   * 监控点日志信息key
   */
  public static final String CONN_TCP = "CONN_TCP";
  public static final String CONN_SSL = "CONN_SSL";
  public static final String CONN_SPDY = "CONN_SPDY";
  public static final String CONN_MMTP = "CONN_MMTP";
  public static final String ACCEPTER_DATA = "MMTP_ACCEPTER_DATA";
  public static final String LL_H = "LL_H";
  public static final String LL_BU = "LL_BU";
  public static final String LL_INIT = "LL_INIT";
  public static final String LL_INIT_MMTP = "LL_INIT_MMTP";
  public static final String LL_UBU = "LL_UBU";
  public static final String SUCC = "succ";
  public static final String FAIL = "fail";

  /**
   * 监控点实验对接字段
   */
  public static final String EXP_SPDY = "EXP_SPDY";
  public static final String EXP_MMTP = "EXP_MMTP";
  public static final String EXP_LL = "EXP_LL";

  /**
   * Joins the four values with commas and no escaping, and a null argument appears as "null". For
   * example, (CONN_TCP, succ, 12, x) logs "CONN_TCP,succ,12,x" at error level.
   */
  private static void reportLocally(String subType, String param1, String param2, String param3) {
    StringBuilder sb = new StringBuilder();
    sb.append(subType).append(",")
        .append(param1).append(",")
        .append(param2).append(",")
        .append(param3);
    LogUtils.e("MonitorSyncLink", sb.toString());
  }

  /**
   * appstat is "1" in the foreground and "2" in the background. netstat is the ordinal of
   * LinkManager's current link state, so reordering that enum changes the reported numbers.
   */
  public static Map createNetAppStatMap() {
    Map<String, String> maps = new HashMap<String, String>();
    maps.put("appstat", AppStatusUtils.getAppStatusValue(AppStatusUtils.getCurrentAppStatus()));
    maps.put("netstat", String.valueOf(LinkManager.getImpl().getLinkState().ordinal()));
    return maps;
  }

  public static void monitor(String subType, String param1, String param2, String param3) {
    try {
      // The strategy is read on each call, so a config change applies to the next event; a null or
      // unknown value reports nothing.
      if ("1".equals(SyncConfigStrategy.getSyncInfoStrategy())) {
        Performance performance = new Performance();
        performance.setSubType(subType);
        performance.setParam1(param1);
        performance.setParam2(param2);
        performance.setParam3(param3);
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_SYNCLINK, performance);
      } else if ("2".equals(SyncConfigStrategy.getSyncInfoStrategy())) {
        reportLocally(subType, param1, param2, param3);
      }
    } catch (Throwable t) {
      LogUtils.e("MonitorSyncLink", "monitor: [ TException " + t + " ]");
    }
  }

  /**
   * Works like the four-argument form, but also copies each extInfos entry as an extension
   * parameter. Under strategy "2" extInfos is ignored.
   */
  public static void monitor(String subType, String param1, String param2, String param3, Map extInfos) {
    try {
      if ("1".equals(SyncConfigStrategy.getSyncInfoStrategy())) {
        Performance performance = new Performance();
        performance.setSubType(subType);
        performance.setParam1(param1);
        performance.setParam2(param2);
        performance.setParam3(param3);
        if (extInfos != null) {
          // The raw map is read as String to String; an entry that is not a String fails the cast,
          // and the catch below logs it.
          for (Iterator<Map.Entry<String, String>> it = extInfos.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            performance.addExtParam(entry.getKey(), entry.getValue());
          }
        }
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_SYNCLINK, performance);
      } else if ("2".equals(SyncConfigStrategy.getSyncInfoStrategy())) {
          reportLocally(subType, param1, param2, param3);
      }
    } catch (Throwable t) {
      LogUtils.e("MonitorSyncLink", "monitor: [ TException " + t + " ]");
    }
  }

  /**
   * Routes events the same way as monitor; only the error-log text differs.
   */
  public static void monitorExp(String subType, String param1, String param2, String param3) {
    try {
      if ("1".equals(SyncConfigStrategy.getSyncInfoStrategy())) {
          Performance performance = new Performance();
          performance.setSubType(subType);
          performance.setParam1(param1);
          performance.setParam2(param2);
          performance.setParam3(param3);
          LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_SYNCLINK, performance);
      } else if ("2".equals(SyncConfigStrategy.getSyncInfoStrategy())) {
          reportLocally(subType, param1, param2, param3);
      }
    } catch (Throwable t) {
      LogUtils.e("MonitorSyncLink", "monitorExp: [ TException " + t + " ]");
    }
  }

  /**
   * Works like monitor with extInfos, with the same requirement that entries be Strings; only the
   * error-log text differs.
   */
  public static void monitorExp(String subType, String param1, String param2, String param3, Map extInfos) {
    try {
      if ("1".equals(SyncConfigStrategy.getSyncInfoStrategy())) {
          Performance performance = new Performance();
          performance.setSubType(subType);
          performance.setParam1(param1);
          performance.setParam2(param2);
          performance.setParam3(param3);
          if (extInfos != null) {
            for (Iterator<Map.Entry<String, String>> it = extInfos.entrySet().iterator(); it.hasNext(); ) {
              Map.Entry<String, String> entry = it.next();
              performance.addExtParam(entry.getKey(), entry.getValue());
            }
          }
          LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_SYNCLINK, performance);
      } else if ("2".equals(SyncConfigStrategy.getSyncInfoStrategy())) {
          reportLocally(subType, param1, param2, param3);
      }
    } catch (Throwable t) {
      LogUtils.e("MonitorSyncLink", "monitorExp: [ TException " + t + " ]");
    }
  }

  public static void monitorForException(String exception, String sdkVersion) {
    // Ignores the strategy and has no catch, so a failure in the logger or in LinkManager reaches
    // the caller.
    LoggerFactory.getMonitorLogger().mtBizReport("BIZ_SYNC", exception, sdkVersion, createNetAppStatMap());
  }

  public static void monitors(String subType, String param1, String param2, String param3, Map extInfos) {
    // Uses the message strategy instead of the info strategy and has no catch, so an exception
    // from the logger or from a non-String extInfos entry reaches the caller.
    if ("1".equals(SyncConfigStrategy.getSyncMsgStrategy())) {
      Performance performance = new Performance();
      performance.setSubType(subType);
      performance.setParam1(param1);
      performance.setParam2(param2);
      performance.setParam3(param3);
      if (extInfos != null) {
        for (Iterator<Map.Entry<String, String>> it = extInfos.entrySet().iterator(); it.hasNext(); ) {
          Map.Entry<String, String> entry = it.next();
          performance.addExtParam(entry.getKey(), entry.getValue());
        }
      }
      // Goes to MONITORPOINT_SYNCPROTO, unlike the link monitoring methods above.
      LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_SYNCPROTO, performance);
    } else if ("2".equals(SyncConfigStrategy.getSyncMsgStrategy())) {
      reportLocally(subType, param1, param2, param3);
    }
  }

}
