/*
 * Records download and unzip outcomes as behavior events through the logging library's behavior
 * logger. Each method fills a Behavor with a fixed case id and app id, the caller's seed id and
 * action, and "success" or "fail" from the result, then submits it via openPage.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class CommonLogAgentUtil
{
  public static void LOG_DOWNLOAD_RESULT(String seedId, String action, boolean result)
  {
    Behavor localBehavor = new Behavor();
    localBehavor.setUserCaseID("UC-FFC-150205-01");
    localBehavor.setAppID("tuibao");
    localBehavor.setSeedID(seedId);
    localBehavor.setParam1(action);
    String param2 = result ? "success" : "fail";
    localBehavor.setParam2(param2);
    LoggerFactory.getBehavorLogger().openPage(localBehavor);
  }

  /**
   * Shares its case id with LOG_UNZIP_RESULT; only the app id tells patcher unzips apart from
   * plain ones.
   */
  public static void LOG_UNZIP_PATCHER_RESULT(String seedId, String action, boolean result)
  {
    Behavor localBehavor = new Behavor();
    localBehavor.setUserCaseID("UC-FFC-150205-02");
    localBehavor.setAppID("tuibao_patcher");
    localBehavor.setSeedID(seedId);
    localBehavor.setParam1(action);
    String param2 = result ? "success" : "fail";
    localBehavor.setParam2(param2);
    LoggerFactory.getBehavorLogger().openPage(localBehavor);
  }

  public static void LOG_UNZIP_RESULT(String seedId, String action, boolean result)
  {
    Behavor localBehavor = new Behavor();
    localBehavor.setUserCaseID("UC-FFC-150205-02");
    localBehavor.setAppID("tuibao");
    localBehavor.setSeedID(seedId);
    localBehavor.setParam1(action);
    String param2 = result ? "success" : "fail";
    localBehavor.setParam2(param2);
    LoggerFactory.getBehavorLogger().openPage(localBehavor);
  }
}
