/*
 * Holds the process Application in a static field so that code without a Context can reach system
 * services; the getter and the setter both lock on the class.
 */
package com.alipay.android.phone.nfd.nfdservice.util;

import android.app.Application;

public final class ContextUtils
{
  public static Application application;
  
  public static final Application getApplication()
  {
    Application localApplication;
    synchronized (ContextUtils.class)
    {
      localApplication = application;
    }
    return localApplication;
  }
  
  public static final void setApplication(Application paramApplication)
  {
    synchronized (ContextUtils.class)
    {
      application = paramApplication;
    }
  }
}
