/*
 * Task that writes an H5_PAGE_REPAIR performance log with the page's reload type and whether an
 * error page was shown, encoded as 1 or 0. For example, the entry reads "result=1^type=2". It does
 * nothing without both page data and a page.
 */
package com.alipay.mobile.nebulacore.web;

import com.alipay.mobile.nebula.log.H5Logger;

class PageRepairLogRunnable
  implements Runnable
{
  final H5WebViewClient client;

  PageRepairLogRunnable(H5WebViewClient client)
  {
    this.client = client;
  }

  public void run()
  {
    if ((this.client.pageData == null) || (this.client.page == null)) {
      return;
    }
    int reloadType = this.client.pageData.getReloadType();
    boolean showErrorPage = this.client.pageData.isShowErrorPage();
    int result;
    if (showErrorPage) {
      result = 1;
    } else {
      result = 0;
    }
    H5Logger.performanceLoggerV2("H5_PAGE_REPAIR", null, null, null, "result=" + result + "^type=" + reloadType, null, H5Logger.getUniteParam4(this.client.pageData, this.client.page.getParams()), "H-MM");
  }
}
