/*
 * Runs as a task that stores the app's resource package info on the client's page data. It then
 * copies the app version and that info into the native crash header, so crash reports carry both.
 */
package com.alipay.mobile.nebulacore.web;

import com.alipay.mobile.common.nativecrash.NativeCrashHandlerApi;
import com.alipay.mobile.nebulacore.appcenter.center.H5GlobalPackage;

class H5WebViewClient$2
  implements Runnable
{
  final H5WebViewClient client;

  H5WebViewClient$2(H5WebViewClient client)
  {
    this.client = client;
  }

  public void run()
  {
    String resPkgInfo = H5GlobalPackage.getResPkgInfo(this.client.pageData.getAppId());
    String packageStatus;
    if (this.client.resPackage != null) {
      packageStatus = this.client.resPackage.getContentPackageStatus();
    }
    else {
      // Without a resource package the status part is empty, so the stored info is the package
      // info alone.
      packageStatus = "";
    }

    this.client.pageData.setResPkgInfo(resPkgInfo + packageStatus);
    this.client.initCrashHeadInfo();
    NativeCrashHandlerApi.addCrashHeadInfo("h5AppVersion", this.client.pageData.getAppVersion());
    NativeCrashHandlerApi.addCrashHeadInfo("h5ResPkgInfo", this.client.pageData.getResPkgInfo());
  }
}
