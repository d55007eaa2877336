/*
 * Idle handler that runs the network supervisor scheduler once the message queue goes idle.
 * Returning false removes the handler after this single run.
 */
package com.alipay.mobile.nebulacore.web;

import android.os.MessageQueue;

import com.alipay.mobile.nebula.networksupervisor.H5NetworkSuScheduler;
import com.alipay.mobile.nebula.util.H5Log;

class NetSupervisorIdleHandler
  implements MessageQueue.IdleHandler
{
  final H5WebViewClient client;

  NetSupervisorIdleHandler(H5WebViewClient client)
  {
    this.client = client;
  }

  public boolean queueIdle()
  {
    H5Log.d(this.client.TAG, "h5netsupervisor exec onPageFinished");
    H5NetworkSuScheduler.getInstance().exec();
    return false;
  }
}
