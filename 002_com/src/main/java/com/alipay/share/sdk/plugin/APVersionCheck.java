package com.alipay.share.sdk.plugin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alipay.share.sdk.Constant;

/**
 * Reads the share API version that the installed wallet supports.
 */
public class APVersionCheck
{
  private Context context;

  public APVersionCheck(Context context)
  {
    this.context = context;
  }

  /**
   * The version the wallet's application meta-data gives, or 0 when the wallet is not installed or
   * gives none.
   */
  public int getVersion()
  {
    try
    {
      ApplicationInfo info = this.context.getPackageManager().getApplicationInfo(Constant.ALIPAY_PACKAGE_NAME, PackageManager.GET_META_DATA);
      if (info == null || info.metaData == null)
        return 0;
      return info.metaData.getInt(Constant.META_API_VERSION, 0);
    }
    catch (Exception e)
    {
      return 0;
    }
  }
}
