/*
 * Task that hands a failed load's web view, URL and error code, as captured at construction, to
 * the client's handleReceivedFail when it runs.
 */
package com.alipay.mobile.nebulacore.web;

import com.alipay.mobile.nebula.webview.APWebView;

class ReceivedFailRunnable
  implements Runnable
{
  final APWebView view;
  final String url;
  final int errorCode;
  final H5WebViewClient client;

  ReceivedFailRunnable(H5WebViewClient client, APWebView view, String url, int errorCode)
  {
    this.client = client;
    this.view = view;
    this.url = url;
    this.errorCode = errorCode;
  }

  public void run()
  {
    this.client.handleReceivedFail(this.view, this.url, this.errorCode);
  }
}
