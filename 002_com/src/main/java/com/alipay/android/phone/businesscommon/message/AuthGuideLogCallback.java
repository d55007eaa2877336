/*
 * Logs the outcome of the notification permission guide that MessageSwitcherPlugin starts for
 * openMessageAuthGuide. It only writes trace debug lines and sends nothing back to the page, which
 * already got its reply when the guide was started.
 */
package com.alipay.android.phone.businesscommon.message;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideCallback;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideResult;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.mobile.common.logging.api.LoggerFactory;

class AuthGuideLogCallback
  implements PermissionGuideCallback
{
  final MessageSwitcherPlugin plugin;

  AuthGuideLogCallback(MessageSwitcherPlugin paramMessageSwitcherPlugin)
  {
    this.plugin = paramMessageSwitcherPlugin;
  }

  public void onPermissionGuideResult(PermissionType[] paramArrayOfPermissionType, PermissionGuideResult[] paramArrayOfPermissionGuideResult)
  {
    // A null results array is logged once and nothing else happens; the permission types array is
    // never read.
    if (paramArrayOfPermissionGuideResult == null)
    {
      LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "PermissionGuideResults = null");
      return;
    }
    int i = paramArrayOfPermissionGuideResult.length;
    for (int j = 0; j < i; j++)
    {
      PermissionGuideResult localPermissionGuideResult = paramArrayOfPermissionGuideResult[j];
      LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "PermissionGuideResult = " + localPermissionGuideResult);
    }
  }
}
