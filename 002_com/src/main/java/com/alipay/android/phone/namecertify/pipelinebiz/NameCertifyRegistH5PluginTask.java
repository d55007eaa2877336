/*
 * Runnable that registers a plugin configuration with the H5Service found through the launcher's
 * micro application context. It builds the config and looks up the service. It logs whether the
 * service was found and adds the config only when it exists. Any exception is logged instead of
 * thrown, so the task never fails the code that runs it.
 */
package com.alipay.android.phone.namecertify.pipelinebiz;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

public class NameCertifyRegistH5PluginTask
  implements Runnable
{
  private static final String TAG = "NameCertifyRegistH5PluginTask";

  public void run()
  {
    try
    {
      LoggerFactory.getTraceLogger().debug("NameCertifyRegistH5PluginTask", "NameCertifyRegistH5PluginTask init");
      // The config names the bundle and the plugin class to load, and sets its scope to service.
      H5PluginConfig config = new H5PluginConfig();
      config.bundleName = "android-phone-securitycommon-namecertifybiz";
      config.className = "com.alipay.android.phone.namecertify.H5Plugin.IDCardOCRH5Plugin";
      config.scope = "service";
      // Both event names are passed in one string, joined by "|".
      config.setEvents("securityPhoto|notifyCertifyResult");
      MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
      Class serviceClass = H5Service.class;
      // The lookup uses the interface's class name and can return null, for example when the
      // service isn't available.
      H5Service h5Service = (H5Service)context.getExtServiceByInterface(serviceClass.getName());
      TraceLogger traceLogger = LoggerFactory.getTraceLogger();
      String tag = "NameCertifyRegistH5PluginTask";
      StringBuilder builder = new StringBuilder().append("h5service is null ? ");
      boolean isNull;
      if (h5Service == null)
        isNull = true;
      else
        isNull = false;
      traceLogger.debug(tag, builder.append(isNull).toString());
      // When the service is missing, nothing is registered and only the debug line above records
      // it.
      if (h5Service != null)
        h5Service.addPluginConfig(config);
    }
    catch (Exception e)
    {
      // Catching here keeps a failed registration from propagating out of run.
      LoggerFactory.getTraceLogger().error("NameCertifyRegistH5PluginTask", "NameCertifyRegistH5PluginTask error", e);
    }
  }
}
