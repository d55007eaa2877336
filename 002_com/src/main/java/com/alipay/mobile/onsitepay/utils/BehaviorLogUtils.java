/*
 * Builds behavior log records for on-site pay screens and sends them as exposure, click or generic
 * events through the shared behavior logger. The detailed methods read the page id from the view
 * tracker and copy up to three positional params and optional string extras into a builder. The
 * short forms supply the "OnsitePay" category or a default logger level of 2, or run the detailed
 * methods on a background executor through the task classes. Every method is static, and no state
 * is kept between calls.
 */
package com.alipay.mobile.onsitepay.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.Map;
import java.util.Set;

public final class BehaviorLogUtils
{
  /**
   * Logs an exposure with the "OnsitePay" category and no extras.
   */
  public static void logExposure(Object view, String seedId, String useCaseId, String... params)
  {
    logExposureDetailed("OnsitePay", view, seedId, useCaseId, null, params);
  }

  /**
   * No use-case id is passed, so the queued task logs with a null one. The caller returns before
   * the record is built.
   */
  public static void logExposureAsync(Object view, String seedId, String... params)
  {
    BackgroundExecutor.execute(new ExposureLogTask(view, seedId, params));
  }

  /**
   * Only the first three entries of params are used: ("a","b","c","d") sets param1 to param3 to a,
   * b and c, and drops d. A null or empty params array sets none of them. Each extras value is
   * cast to String, so a non-String value throws ClassCastException. behaviourPro is passed
   * through as given, even when it is null.
   */
  public static void logExposureDetailed(String behaviourPro, Object view, String seedId, String useCaseId, Map extParams, String... params)
  {
    Behavor.Builder builder = new Behavor.Builder(useCaseId).setSeedID(seedId);
    builder.setBehaviourPro(behaviourPro);
    String pageId = TrackIntegrator.getInstance().getPageIdByView(view);
    builder.setPageId(pageId);
    if (params != null)
    {
      int length = params.length;
      if (length > 0)
      {
        length = params.length;
        if (1 <= length)
          builder.setParam1(params[0]);
        length = params.length;
        if (2 <= length)
          builder.setParam2(params[1]);
        length = params.length;
        if (3 <= length)
          builder.setParam3(params[2]);
      }
    }
    if (extParams != null)
      for (String key : (Set<String>)extParams.keySet())
      {
        String value = (String)extParams.get(key);
        builder.addExtParam(key, value);
      }
    Behavor behavor = builder.build();
    LoggerFactory.getBehavorLogger().event("exposure", behavor);
  }

  /**
   * Logs a generic "event" record with a fixed seed id and category at level 2. The first argument
   * becomes param2 and the second becomes param1.
   */
  public static void logEvent(String param2, String param1, String param3)
  {
    Behavor behavor = new Behavor();
    behavor.setSeedID("create_onsitepay_appid");
    behavor.setBehaviourPro("OnsitePay");
    behavor.setLoggerLevel(2);
    behavor.setParam1(param1);
    behavor.setParam2(param2);
    behavor.setParam3(param3);
    LoggerFactory.getBehavorLogger().event("event", behavor);
  }

  public static void logClick(String useCaseId, String seedId, String param1, String param2, String param3)
  {
    logClickWithLevel(useCaseId, seedId, param1, param2, param3, 2);
  }

  /**
   * Builds the record field by field instead of through the builder, so no page id is attached.
   */
  public static void logClickWithLevel(String useCaseId, String seedId, String param1, String param2, String param3, int loggerLevel)
  {
    Behavor behavor = new Behavor();
    behavor.setParam1(param1);
    behavor.setParam2(param2);
    behavor.setParam3(param3);
    behavor.setUserCaseID(useCaseId);
    behavor.setSeedID(seedId);
    behavor.setBehaviourPro("OnsitePay");
    behavor.setLoggerLevel(loggerLevel);
    LoggerFactory.getBehavorLogger().click(behavor);
  }

  public static void logClickWithTimestamp(String useCaseId, String appId, String seedId, String param1, String param2, String param3, String timestamp)
  {
    logClickWithTimestampLevel(useCaseId, appId, seedId, param1, param2, param3, timestamp, 2);
  }

  /**
   * The timestamp is added as an extra only when it has non-whitespace content. A blank or null
   * timestamp is left out.
   */
  public static void logClickWithTimestampLevel(String useCaseId, String appId, String seedId, String param1, String param2, String param3, String timestamp, int loggerLevel)
  {
    Behavor behavor = new Behavor();
    behavor.setParam1(param1);
    behavor.setParam2(param2);
    behavor.setParam3(param3);
    if (StringUtils.isNotBlank(timestamp))
      behavor.addExtParam("timestamp", timestamp);
    behavor.setUserCaseID(useCaseId);
    behavor.setAppID(appId);
    behavor.setSeedID(seedId);
    behavor.setBehaviourPro("OnsitePay");
    behavor.setLoggerLevel(loggerLevel);
    LoggerFactory.getBehavorLogger().click(behavor);
  }

  public static void logClickView(Object view, String seedId, String useCaseId, String... params)
  {
    logClickDetailed("OnsitePay", view, seedId, useCaseId, null, params);
  }

  /**
   * Handles params and extras the same way as logExposureDetailed. A null behaviourPro falls back
   * to "OnsitePay", and the builder sends the record as a click itself.
   */
  public static void logClickDetailed(String behaviourPro, Object view, String seedId, String useCaseId, Map extParams, String... params)
  {
    Behavor.Builder builder = new Behavor.Builder(useCaseId).setSeedID(seedId);
    if (behaviourPro == null)
      behaviourPro = "OnsitePay";
    builder.setBehaviourPro(behaviourPro);
    String pageId = TrackIntegrator.getInstance().getPageIdByView(view);
    builder.setPageId(pageId);
    if (params != null)
    {
      int length = params.length;
      if (length > 0)
      {
        length = params.length;
        if (1 <= length)
          builder.setParam1(params[0]);
        length = params.length;
        if (2 <= length)
          builder.setParam2(params[1]);
        length = params.length;
        if (3 <= length)
          builder.setParam3(params[2]);
      }
    }
    if (extParams != null)
      for (String key : (Set<String>)extParams.keySet())
      {
        String value = (String)extParams.get(key);
        builder.addExtParam(key, value);
      }
    builder.click();
  }

  /**
   * Runs logClickDetailed on a background thread with the "OnsitePay" category and no extras.
   */
  public static void logClickAsync(Object view, String seedId, String useCaseId, String... params)
  {
    BackgroundExecutor.execute(new ClickLogTask(view, seedId, useCaseId, params));
  }
}
