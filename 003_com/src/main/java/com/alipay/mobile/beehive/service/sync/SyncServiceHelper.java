/*
 * Singleton wrapper over the SyncMpaasApi instance, fixed to the "SEARCH-VTT" business type.
 * register and registerSyncCallback bind that type and a callback, and unRegisterSyncCallback
 * removes the callback. The report methods forward acknowledgements for any user, biz and message
 * id unchanged.
 */
package com.alipay.mobile.beehive.service.sync;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.rome.mpaasapi.ISyncCallback;
import com.alipay.mobile.rome.mpaasapi.SyncMpaasApi;

public class SyncServiceHelper
{
  private static final String BIZ_TYPE = "SEARCH-VTT";
  private SyncMpaasApi mSyncMpaasApi = SyncMpaasApi.getInstance();

  SyncServiceHelper()
  {
    if (Boolean.FALSE)
    {
      ClassVerifier.class.toString();
    }
  }

  // Lazily created singleton holder
  private static class AdSyncServiceHelperHolder
  {
    static final SyncServiceHelper instance = new SyncServiceHelper();
  }

  /**
   * The holder class is initialized on the first call, so the instance and its SyncMpaasApi
   * reference are created once, with class initialization ensuring a single instance.
   */
  public static SyncServiceHelper getInstance()
  {
    return AdSyncServiceHelperHolder.instance;
  }

  public void register()
  {
    this.mSyncMpaasApi.registerBiz("SEARCH-VTT");
  }

  public boolean registerSyncCallback(ISyncCallback callback)
  {
    this.mSyncMpaasApi.registerBizCallback("SEARCH-VTT", callback);
    // Returns true in every case; the result does not reflect whether registration took effect.
    return true;
  }

  public void reportCmdHandled(String userId, String biz, String msgId)
  {
    this.mSyncMpaasApi.reportCommandHandled(userId, biz, msgId);
  }

  public void reportCmdReceived(String userId, String biz, String msgId)
  {
    this.mSyncMpaasApi.reportCmdReceived(userId, biz, msgId);
  }

  public void reportMsgReceived(String userId, String biz, String msgId)
  {
    this.mSyncMpaasApi.reportMsgReceived(userId, biz, msgId);
  }

  public boolean unRegisterSyncCallback()
  {
    this.mSyncMpaasApi.unregisterBizCallback("SEARCH-VTT");
    return true;
  }
}
