/*
 * Runs as a task that appends the URI's query parameters and logs a load of the given URL against
 * the current page URL. For a fallback load it also sends a dev-debug event. When the URL is one
 * of the client's fallback URLs, it also writes an h5_goto_fallback log entry.
 */
package com.alipay.mobile.nebulacore.web;

import android.net.Uri;

import com.alipay.mobile.nebula.provider.H5DevDebugProvider;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulacore.manager.H5ProviderManagerImpl;

class H5WebViewClient$8
  implements Runnable
{
  final Uri uri;
  final String url;
  final String tag;
  final boolean needLog;
  final boolean isFallback;
  final H5WebViewClient client;

  H5WebViewClient$8(H5WebViewClient client, Uri uri, String url, String tag, boolean needLog, boolean isFallback)
  {
    this.client = client;
    this.uri = uri;
    this.url = url;
    this.tag = tag;
    this.needLog = needLog;
    this.isFallback = isFallback;
  }

  public void run()
  {
    // Without a page, nothing is appended, logged or sent.
    if (this.client.page == null)
    {
      H5Log.d(this.client.TAG, "page ==null not log");
      return;
    }
    this.client.appendQueryParam(this.uri);
    this.client.doLog(this.client.pageData.getPageUrl(), this.url, this.tag, this.needLog);
    H5DevDebugProvider devDebugProvider = (H5DevDebugProvider)H5ProviderManagerImpl.getInstance().getProviderUseCache(H5DevDebugProvider.class.getName(), true);
    if (this.isFallback) {
      this.client.doSendEvent(devDebugProvider, this.url, this.tag);
    }
    if ((this.client.fallbackUrls != null) && (this.client.fallbackUrls.contains(this.url)))
    {
      H5LogProvider logProvider = Nebula.getH5LogHandler();
      if (logProvider != null) {
        // An isFallback of true logs the text goto_fallback=false, and an isFallback of false logs
        // goto_fallback=true.
        if (this.isFallback) {
          logProvider.log("h5_goto_fallback", this.url, null, null, "goto_fallback=false");
        } else {
          logProvider.log("h5_goto_fallback", this.url, null, null, "goto_fallback=true");
        }
      }
    }
  }
}
