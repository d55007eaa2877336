/*
 * Task that sends an h5PageStarted event with the started URL to the client's page. It does
 * nothing if the page is null when it runs.
 */
package com.alipay.mobile.nebulacore.web;

import com.alibaba.fastjson.JSONObject;

class PageStartedEventRunnable
  implements Runnable
{
  final String url;
  final H5WebViewClient client;

  PageStartedEventRunnable(H5WebViewClient client, String url)
  {
    this.client = client;
    this.url = url;
  }

  public void run()
  {
    if (this.client.page != null)
    {
      JSONObject data = new JSONObject();
      data.put("url", this.url);
      this.client.page.sendEvent("h5PageStarted", data);
    }
  }
}
