/*
 * Task that reports the given URL's load as failed through the client's failure handling, using
 * error code -1 for the input exception case.
 */
package com.alipay.mobile.nebulacore.web;

import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.webview.APWebView;

class InputExceptionFailRunnable
  implements Runnable
{
  final APWebView view;
  final String url;
  final H5WebViewClient client;

  InputExceptionFailRunnable(H5WebViewClient client, APWebView view, String url)
  {
    this.client = client;
    this.view = view;
    this.url = url;
  }

  public void run()
  {
    H5Log.d(this.client.TAG, "handle hasInputException");
    this.client.handleReceivedFail(this.view, this.url, -1);
  }
}
