/*
 * Stores KEY_BUILD_IN_FLAG as "true" once a package add succeeds; a failed add leaves storage
 * untouched.
 */
package com.alipay.mobile.emotion.util;

import com.alipay.mobile.emotion.widget.AddPackageCallback;

class BuildInFlagCallback
  implements AddPackageCallback
{
  BuildInFlagCallback(PackageDetailRpc packageDetailRpc)
  {
  }

  public void onFail(String paramString)
  {
  }

  public void onSuccess()
  {
    StorageHelper.setString("KEY_BUILD_IN_FLAG", "true");
  }
}
