/*
 * Implements the fund service by launching the fund app with prepared bundle values and routing
 * its outcomes back to callers. Account creation keeps one static pending callback shared by every
 * instance, which createFundAccount sets and notifyAddBankCard fires and clears. Transfer-in keeps
 * a per-instance map from client id to callback. transferIn registers an entry before starting the
 * app, and notifyTransferIn dispatches and removes it, so the notify call must use the same client
 * id.
 */
package com.alipay.mobile.fund.service;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ext.fund.CreateFundCallback;
import com.alipay.mobile.framework.service.ext.fund.FundService;

import java.util.HashMap;
import java.util.Map;

public class FundServiceImpl
  extends FundService
{
  private static CreateFundCallback pendingCallback;
  private Map<String, FundService.TransferInCallback> transferInCallbacks;
  
  public FundServiceImpl()
  {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public static void clearCallback()
  {
    pendingCallback = null;
  }
  
  public static boolean hasCallback()
  {
    return pendingCallback != null;
  }
  
  /**
   * Synchronized on the class, so the callback fires at most once even if two notifications race.
   * A call with nothing pending is ignored.
   */
  public static void notifyAddBankCard(boolean paramBoolean)
  {
    synchronized (FundServiceImpl.class)
    {
      if (pendingCallback != null)
      {
        pendingCallback.callback(paramBoolean);
        pendingCallback = null;
      }
    }
  }
  
  /**
   * Only the last Runnable is used: it runs once account creation reports success. The other
   * arguments are ignored.
   */
  public void checkFundOpenInfo(ActivityApplication paramActivityApplication, ContextWrapper paramContextWrapper, Runnable paramRunnable1, boolean paramBoolean, Runnable paramRunnable2)
  {
    createFundAccount(null, new FundOpenCallbackAdapter(this, paramRunnable2));
  }
  
  public void createFundAccount(Bundle paramBundle, CreateFundCallback paramCreateFundCallback)
  {
    // Set before any other step, so a later notification reaches this callback even if the launch
    // fails. Any earlier pending callback is replaced without being called.
    pendingCallback = paramCreateFundCallback;
    if (paramBundle == null) {
      try
      {
        paramBundle = new Bundle();
      }
      catch (Exception e)
      {
        LoggerFactory.getTraceLogger().error("fund-service", e.getLocalizedMessage(), e);
        return;
      }
    }
    try
    {
      // Defaults are added only for missing keys, so caller values win, and a caller's bundle is
      // changed in place. Example: a bundle with opentype set to its own value keeps that value
      // and gains isOpenedFund="false" and noWelcome="true".
      if (!paramBundle.containsKey("isOpenedFund")) {
        paramBundle.putString("isOpenedFund", "false");
      }
      if (!paramBundle.containsKey("opentype")) {
        paramBundle.putString("opentype", "pure");
      }
      if (!paramBundle.containsKey("noWelcome")) {
        paramBundle.putString("noWelcome", "true");
      }
      LoggerFactory.getTraceLogger().debug("fund-service", "createFundAccount,params=" + paramBundle);
      getMicroApplicationContext().startApp(null, "20000032", paramBundle);
    }
    catch (Exception e)
    {
      LoggerFactory.getTraceLogger().error("fund-service", e.getLocalizedMessage(), e);
    }
  }
  
  public void notifyTransferIn(String paramString, int paramInt, Bundle paramBundle)
  {
    if ((this.transferInCallbacks != null) && (!StringUtils.isEmpty(paramString)))
    {
      FundService.TransferInCallback localTransferInCallback = this.transferInCallbacks.get(paramString);
      if (localTransferInCallback != null)
      {
        // Status 100 calls onOk, 101 calls onFail and 102 calls onCancel. Any other status calls
        // nothing, yet the entry is still removed below.
        if (paramInt == 100) {
          localTransferInCallback.onOk(paramBundle);
        } else if (paramInt == 101) {
          localTransferInCallback.onFail(paramBundle);
        } else if (paramInt == 102) {
          localTransferInCallback.onCancel();
        }
        this.transferInCallbacks.remove(paramString);
      }
    }
  }
  
  protected void onCreate(Bundle paramBundle) {}
  
  protected void onDestroy(Bundle paramBundle) {}
  
  public void transferIn(Bundle paramBundle, FundService.TransferInCallback paramTransferInCallback)
  {
    if (paramTransferInCallback == null) {
      return;
    }
    try
    {
      if (this.transferInCallbacks == null) {
        this.transferInCallbacks = new HashMap<>();
      }
      Bundle localBundle = paramBundle;
      if (paramBundle == null) {
        localBundle = new Bundle();
      }
      if (!localBundle.containsKey("path")) {
        localBundle.putString("path", "transferIn");
      }
      String clientId = localBundle.getString("serviceClientId");
      if (StringUtils.isEmpty(clientId))
      {
        // Without a client id, the top activity's class name identifies the caller.
        Activity topActivity = (Activity)AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity().get();
        if (topActivity != null) {
          clientId = topActivity.getClass().getName();
        } else {
          clientId = "default";
        }
        localBundle.putString("serviceClientId", clientId);
      }
      localBundle.putBoolean("isFromService", true);
      // Registered before startApp, so an exception from the launch leaves the callback
      // registered. A second request with the same client id replaces the earlier callback.
      this.transferInCallbacks.put(clientId, paramTransferInCallback);
      getMicroApplicationContext().startApp(null, "20000032", localBundle);
    }
    catch (Exception e)
    {
      LoggerFactory.getTraceLogger().error("fund-service", e.getLocalizedMessage(), e);
    }
  }
}
