/*
 * Resolves the requested file through the bridge and hands its absolute path to a new
 * ShareManager. It then attaches a ShareListenerAdapter, so a later share result reaches JS as
 * "OK".
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.mobile.scan.arplatform.app.share.ShareManager;

import java.io.File;

/**
 * Shares a picture or video named by a JS JSON request with "type", "path" and optional "extra"; a
 * missing request or file, or an unknown type, is answered with "CANCEL".
 */
final class ShareTask
  implements Runnable
{
  final String json;
  final ICallBackToJS callback;
  final JsContext context;
  final JSBridgeSupportImpl bridge;

  ShareTask(JSBridgeSupportImpl bridge, String json, ICallBackToJS callback, JsContext context)
  {
    this.bridge = bridge;
    this.json = json;
    this.callback = callback;
    this.context = context;
  }

  public final void run()
  {
    if (TextUtils.isEmpty(this.json))
    {
      this.callback.onResult("CANCEL", "", this.context);
      return;
    }
    JSONObject params = JSON.parseObject(this.json);
    String type = params.getString("type");
    // The raw path goes through the bridge's filterPath before any lookup.
    String path = this.bridge.filterPath(params.getString("path"));
    File file;
    // When the bridge has a callback, that callback decides the full path; otherwise the path is
    // taken relative to resourcePath.
    if (this.bridge.callback != null)
      file = new File(this.bridge.callback.getFullPath(path));
    else
      file = new File(this.bridge.resourcePath, path);
    // The empty check matters on the resourcePath branch, because new File(resourcePath, "") names
    // that directory itself, which exists.
    if (TextUtils.isEmpty(path) || !file.exists())
    {
      this.callback.onResult("CANCEL", "", this.context);
      return;
    }
    String absolutePath = file.getAbsolutePath();
    ShareManager manager = new ShareManager();
    // Any type other than "PIC" or "VIDEO" shares nothing and is answered with "CANCEL".
    if ("PIC".equals(type))
    {
      // PIC passes true as doShare's second argument and VIDEO passes false; both pass the
      // absolute path and the bridge's bundleAppId.
      manager.doShare(this.bridge.context, true, absolutePath, this.bridge.bundleAppId);
    }
    else if ("VIDEO".equals(type))
    {
      // The optional extra object can set only a title and content, and only non-empty values are
      // applied, before doShare is called.
      JSONObject extra = params.getJSONObject("extra");
      if (extra != null)
      {
        String title = extra.getString("title");
        String content = extra.getString("content");
        if (!TextUtils.isEmpty(title))
          manager.setTitle(title);
        if (!TextUtils.isEmpty(content))
          manager.setContent(content);
      }
      manager.doShare(this.bridge.context, false, absolutePath, this.bridge.bundleAppId);
    }
    else
    {
      this.callback.onResult("CANCEL", "", this.context);
      return;
    }
    // Reached only from the PIC and VIDEO branches, since every other branch has already returned.
    manager.setOnShareListener(new ShareListenerAdapter(this));
  }
}
