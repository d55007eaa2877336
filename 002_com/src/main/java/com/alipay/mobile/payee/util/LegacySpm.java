/*
 * Sends fixed user-behaviour tracking records for the payee screens. Each method fills a new
 * Behavor with the behaviour pro "TransferPay" and a seed ID, then hands it to the behaviour
 * logger; most also set a user-case ID and report a click.
 */
package com.alipay.mobile.payee.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class LegacySpm
{
  public static void logReceiveCharge()
  {
    // Each call builds a new Behavor, so fields set for one record never carry over into another.
    Behavor behavor = new Behavor();

    behavor.setBehaviourPro("TransferPay");
    behavor.setSeedID("ReceiveCharge");
    behavor.setUserCaseID("UC-PAYEE-161125-03");

    LoggerFactory.getBehavorLogger().click(behavor);
  }

  /**
   * The only entry point whose seed comes from the caller. It sets app ID 20000123 and ref view
   * "gatheringResultView", clears the view ID and sets no user-case ID.
   */
  public static void logClickSeed(String seed)
  {
    Behavor behavor = new Behavor();

    behavor.setBehaviourPro("TransferPay");
    behavor.setAppID("20000123");
    behavor.setViewID(null);
    behavor.setRefViewID("gatheringResultView");
    behavor.setSeedID(seed);

    LoggerFactory.getBehavorLogger().click(behavor);
  }

  public static void logSetAmount()
  {
    Behavor behavor = new Behavor();

    behavor.setBehaviourPro("TransferPay");
    behavor.setSeedID("ReceiveSetAmount");
    behavor.setUserCaseID("UC-PAYEE-161125-01");

    LoggerFactory.getBehavorLogger().click(behavor);
  }

  public static void logRecords()
  {
    Behavor behavor = new Behavor();

    behavor.setBehaviourPro("TransferPay");
    behavor.setSeedID("ReceiveRecords");
    behavor.setUserCaseID("UC-PAYEE-161125-04");

    LoggerFactory.getBehavorLogger().click(behavor);
  }

  public static void logRecommend()
  {
    Behavor behavor = new Behavor();

    behavor.setBehaviourPro("TransferPay");
    behavor.setSeedID("ReceiveRecommend");
    behavor.setUserCaseID("UC-PAYEE-161125-05");

    LoggerFactory.getBehavorLogger().click(behavor);
  }

  public static void logSaveQrCode()
  {
    Behavor behavor = new Behavor();

    behavor.setBehaviourPro("TransferPay");
    behavor.setSeedID("ReceiveSaveQRCode");
    behavor.setUserCaseID("UC-PAYEE-161104-03");

    LoggerFactory.getBehavorLogger().click(behavor);
  }

  public static void logLongClickSaveQrList()
  {
    Behavor behavor = new Behavor();

    behavor.setBehaviourPro("TransferPay");
    behavor.setSeedID("ReceiveEnterSaveQRList");
    behavor.setUserCaseID("UC-PAYEE-161104-02");

    // Reported through longClick rather than click, so it is logged as a different action type
    // from the other records.
    LoggerFactory.getBehavorLogger().longClick(behavor);
  }

  public static void logTakeScreenshot()
  {
    Behavor behavor = new Behavor();

    behavor.setBehaviourPro("TransferPay");
    behavor.setSeedID("ReceiveTakeScreenshot");
    behavor.setUserCaseID("UC-PAYEE-161104-01");

    // Reported as a custom event named "ScreenShot" instead of a click, and still carries the seed
    // and user-case IDs set above.
    LoggerFactory.getBehavorLogger().event("ScreenShot", behavor);
  }

  public static void logPayToProfile()
  {
    Behavor behavor = new Behavor();

    behavor.setBehaviourPro("TransferPay");
    behavor.setSeedID("ReceivePayToProfile");
    behavor.setUserCaseID("UC-PAYEE-161125-06");

    LoggerFactory.getBehavorLogger().click(behavor);
  }
}
