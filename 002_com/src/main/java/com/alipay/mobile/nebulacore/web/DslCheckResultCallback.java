/*
 * Receives the string result of a DSL check run in the web view and parses it as JSON. When
 * isDSLError reads "true", the client's page gets an h5PageAbnormal event with errorType
 * errorRender and a fixed error code. A failed parse, a missing page or missing page params ends
 * handling silently, and exceptions are only logged.
 */
package com.alipay.mobile.nebulacore.web;

import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

class DslCheckResultCallback
  implements ValueCallback<String>
{
  final H5WebViewClient client;

  DslCheckResultCallback(H5WebViewClient client)
  {
    this.client = client;
  }

  public void onReceiveValue(String result)
  {
    H5Log.d(this.client.TAG, "check dsl result : " + result);
    JSONObject resultObject = H5Utils.parseObject(result);
    if (resultObject == null) {
      return;
    }
    try
    {
      // String.valueOf means both a boolean true and the text "TRUE" match, since the comparison
      // ignores case; a missing key or any other value sends nothing.
      if ((resultObject.containsKey("isDSLError")) && ("true".equalsIgnoreCase(String.valueOf(resultObject.get("isDSLError")))))
      {
        JSONObject eventData = new JSONObject();
        eventData.put("errorType", "errorRender");
        eventData.put("errorCode", Integer.valueOf(-600002));
        if ((this.client.page == null) || (this.client.page.getParams() == null)) {
          return;
        }
        H5Log.d(this.client.TAG, "send page abnormal event : " + eventData);
        this.client.page.sendEvent("h5PageAbnormal", eventData);
      }
    }
    catch (Exception e)
    {
      H5Log.e(this.client.TAG, e);
    }
  }
}
