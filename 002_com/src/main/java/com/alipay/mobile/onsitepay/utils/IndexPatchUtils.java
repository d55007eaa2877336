/*
 * Reads and clears the per-user indexes that the index check works on. An index is stored in the
 * "newFacePayOtpSharedDataStore" preferences file under the key userId + "+" + tid, where the tid
 * comes from the device certification record. checkIndexes queues IndexCheckTask, which calls
 * getUserIndex, reportIndexPatched and deleteAllIndexes in that order.
 */
package com.alipay.mobile.onsitepay.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.DeviceService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.framework.service.ext.security.domain.MspDeviceInfoBean;
import com.alipay.mobile.security.otp.OtpManager;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

public final class IndexPatchUtils
{
  /**
   * Returns null when the device service lookup fails or returns no record.
   */
  public static String getCurrentTid()
  {
    MspDeviceInfoBean deviceInfo = queryDeviceInfo();
    String tid;
    if (deviceInfo != null)
      tid = deviceInfo.getTid();
    else
      tid = null;
    return tid;
  }

  /**
   * With no tid, the key ends in "+null", because string concatenation writes a null as "null". A
   * missing or empty stored value both come back as null.
   */
  public static String getUserIndex(String userId, Context context)
  {
    String index;
    if (userId != null)
    {
      index = SharedPrefsHelper.getPrefValue(context, userId + "+" + getCurrentTid(), "newFacePayOtpSharedDataStore");
      if ((index == null) || ("".equals(index)))
        index = null;
    }
    else
    {
      index = null;
    }
    return index;
  }

  public static void checkIndexes(MicroApplicationContext appContext)
  {
    BackgroundExecutor.execute(new IndexCheckTask(appContext));
  }

  // Reports the index of every account before the indexes are removed
  static void reportIndexPatched(String currentUserId, List<UserInfo> accounts, Context context)
  {
    // Example: user u1 with index i1 and user u2 with none give
    // "##uid=u1,index=i1####uid=u2,index=null##". The record is sent at level 1 instead of the
    // default 2.
    String indexInfo = "";
    for (UserInfo userInfo : accounts)
    {
      indexInfo = indexInfo + String.format("##uid=%s,index=%s##", new Object[] { userInfo.getUserId(), getUserIndex(userInfo.getUserId(), context) });
    }
    BehaviorLogUtils.logClickWithLevel("UC-FFC-160304-07", "indexPatched", "-", currentUserId, indexInfo, 1);
  }

  static void deleteAllIndexes(List<UserInfo> accounts)
  {
    // The OTP manager is looked up once from the global application context, not from a context
    // passed in.
    OtpManager otpManager = (OtpManager)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(OtpManager.class.getName());
    for (UserInfo userInfo : accounts)
    {
      String userId = userInfo.getUserId();
      // Accounts with an empty user id are skipped. Every other account gets a delete call tagged
      // with the reason "osp_index_check_error".
      if (!TextUtils.isEmpty(userId))
      {
        LoggerFactory.getTraceLogger().debug("IndexPatch", "delete index for " + userId);
        otpManager.deleteIndex(userId, "osp_index_check_error");
      }
    }
  }

  private static MspDeviceInfoBean queryDeviceInfo()
  {
    // Any exception from the lookup or the query is logged as an error and turned into null.
    try
    {
      MicroApplicationContext microAppContext = AlipayApplication.getInstance().getMicroApplicationContext();
      DeviceService deviceService = (DeviceService)microAppContext.getExtServiceByInterface(DeviceService.class.getName());
      return deviceService.queryCertification();
    }
    catch (Exception e)
    {
      LoggerFactory.getTraceLogger().error("IndexPatch", e);
      return null;
    }
  }
}
