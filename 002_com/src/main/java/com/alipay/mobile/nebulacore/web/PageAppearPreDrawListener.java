/*
 * Before each draw of the page's view tree, records when the container first became visible. It
 * also records the first change in web content height as the page's appear times. The appear time
 * counts from page start. The native appear time counts from the wallet service start when the
 * client enables that, and from page start otherwise. Each time is written only while it is still
 * zero, and lastContentHeight lives on the client.
 */
package com.alipay.mobile.nebulacore.web;

import android.view.ViewTreeObserver;

import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.nebula.util.H5Log;

class PageAppearPreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final H5WebViewClient client;

  PageAppearPreDrawListener(H5WebViewClient client)
  {
    this.client = client;
  }

  public boolean onPreDraw()
  {
    if ((this.client.page != null) && (this.client.page.getWebView() != null))
    {
      if (this.client.pageData.getContainerVisible() == 0L) {
        this.client.pageData.setContainerVisible(System.currentTimeMillis());
      }
      // Once both appear times are set, the content height is no longer read or stored.
      if ((this.client.pageData.getAppear() == 0L) || (this.client.pageData.getAppearFromNative() == 0L))
      {
        int contentHeight = this.client.page.getWebView().getContentHeight();
        // For example, with lastContentHeight 0, a new height of 1200, a start of 1000 and a
        // current time of 1350, appear becomes 350.
        if ((this.client.lastContentHeight != contentHeight) && (this.client.pageData.getAppear() == 0L)) {
          this.client.pageData.setAppear(System.currentTimeMillis() - this.client.pageData.getStart());
          String tag = this.client.TAG;
          StringBuilder message = new StringBuilder("onPreDraw page appear ");
          long appear = this.client.pageData.getAppear();
          H5Log.d(tag, message.append(appear).toString());
        }
        if ((this.client.lastContentHeight != contentHeight) && (this.client.pageData.getAppearFromNative() == 0L)) {
          if (this.client.walletServiceEnabled) {
            this.client.pageData.setAppearFromNative(System.currentTimeMillis() - H5PageData.walletServiceStart);
            this.client.onWalletServiceAppear();
          } else {
            this.client.pageData.setAppearFromNative(System.currentTimeMillis() - this.client.pageData.getStart());
          }
          String tag = this.client.TAG;
          StringBuilder message = new StringBuilder("onPreDraw page appear native ");
          long appearFromNative = this.client.pageData.getAppearFromNative();
          H5Log.d(tag, message.append(appearFromNative).toString());
        }
        this.client.lastContentHeight = contentHeight;
      }
    }
    // Returning true lets every draw proceed.
    return true;
  }
}
