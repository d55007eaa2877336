/*
 * Task that fetches the traces of all threads and logs their count, then logs each trace as its
 * own debug line under the client's tag. A null list logs nothing.
 */
package com.alipay.mobile.nebulacore.web;

import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulacore.dev.trace.H5PerformanceUtils;

import java.util.Iterator;
import java.util.List;

class ThreadTracesLogRunnable
  implements Runnable
{
  final H5WebViewClient client;

  ThreadTracesLogRunnable(H5WebViewClient client)
  {
    this.client = client;
  }

  public void run()
  {
    List traces = H5PerformanceUtils.getAllThreadsTraces();
    if (traces != null)
    {
      H5Log.d(this.client.TAG, "All Threads Traces: ###" + traces.size());
      Iterator iterator = traces.iterator();
      while (iterator.hasNext())
      {
        String trace = (String)iterator.next();
        H5Log.d(this.client.TAG, trace);
      }
    }
  }
}
