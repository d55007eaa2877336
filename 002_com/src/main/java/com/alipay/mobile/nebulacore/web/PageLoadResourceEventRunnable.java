/*
 * Task that sends an h5PageLoadResource event for a URL to the client's page. When page params
 * exist, it also adds the app id and the pre-SSO login values.
 */
package com.alipay.mobile.nebulacore.web;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.util.H5Utils;

class PageLoadResourceEventRunnable
  implements Runnable
{
  final String url;
  final H5WebViewClient client;

  PageLoadResourceEventRunnable(H5WebViewClient client, String url)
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
      // Without params the event carries only the url. With params, the keys ps, psb and psu hold
      // preSSOLogin, preSSOLoginBindingPage and preSSOLoginUrl exactly as read.
      Bundle params = this.client.page.getParams();
      if (params != null)
      {
        data.put("appId", H5Utils.getString(params, "appId"));
        String preSSOLogin = H5Utils.getString(params, "preSSOLogin");
        String preSSOLoginBindingPage = H5Utils.getString(params, "preSSOLoginBindingPage");
        String preSSOLoginUrl = H5Utils.getString(params, "preSSOLoginUrl");
        data.put("ps", preSSOLogin);
        data.put("psb", preSSOLoginBindingPage);
        data.put("psu", preSSOLoginUrl);
      }
      this.client.page.sendEvent("h5PageLoadResource", data);
    }
  }
}
