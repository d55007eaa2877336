/*
 * Creates and holds one shared H5BasePage for events rebuilt from other processes. Creation is
 * lazy and done under the class lock. If the caller gives no context, the top activity is used
 * instead. H5Service's service plugins are set up once, right after the page is created.
 */
package com.alipay.mobile.nebulabiz.process.mock;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.basebridge.H5BasePage;
import com.alipay.mobile.nebula.util.H5Utils;

public class H5MockPageManager {
  private static H5Page instance = null;

  public static H5Page getInstance(Context context) {
    synchronized (H5MockPageManager.class) {
      if (instance == null) {
        // The context matters only on first creation; later calls return the existing page and
        // ignore it.
        if (context == null) {
          context = (Context) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
              .getTopActivity().get();
        }
        instance = new H5BasePage(context, null, new Bundle());
        initServicePlug();
      }
      return instance;
    }
  }

  public static void initServicePlug() {
    H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
    if (h5Service != null) {
      h5Service.initServicePlugin();
    }
  }
}
