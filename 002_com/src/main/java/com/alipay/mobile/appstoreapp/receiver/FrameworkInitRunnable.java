/*
 * When run, logs a debug trace, then fetches OpenplatformAdapterService through MicroServiceUtil
 * and calls its initLoacallanguage method; nothing is caught, so any failure propagates to the
 * thread running it.
 */
package com.alipay.mobile.appstoreapp.receiver;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatformAdapterService;

public class FrameworkInitRunnable
  implements Runnable
{
  private static final String TAG = "FrameworkInitRunnable";

  public void run()
  {
    LoggerFactory.getTraceLogger().debug("FrameworkInitRunnable", "frame work init");
    ((OpenplatformAdapterService)MicroServiceUtil.getExtServiceByInterface(OpenplatformAdapterService.class)).initLoacallanguage();
  }
}
