/*
 * Task that sends an h5PageFinished event carrying the prepared data to the client's page. It
 * sends nothing if the page is null when it runs.
 */
package com.alipay.mobile.nebulacore.web;

import com.alibaba.fastjson.JSONObject;

class PageFinishedEventRunnable
  implements Runnable
{
  final JSONObject data;
  final H5WebViewClient client;

  PageFinishedEventRunnable(H5WebViewClient client, JSONObject data)
  {
    this.client = client;
    this.data = data;
  }

  public void run()
  {
    if (this.client.page != null) {
      this.client.page.sendEvent("h5PageFinished", this.data);
    }
  }
}
