/*
 * Routes H5 bridge events to a fixed list of five O2O plugins. onPrepare registers every plugin's
 * actions on the filter. handleEvent gives an event to the first plugin whose supportAction
 * accepts it and returns that plugin's answer. onRelease releases each plugin and discards the
 * list. List order decides which plugin wins when two claim the same action.
 */
package com.alipay.android.phone.o2o.o2ocommon.h5bridge;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

import java.util.ArrayList;

public class H5PluginRoute extends H5SimplePlugin
{
  public static String TAG = "H5Plugin";
  private ArrayList<O2OJSPlugin> mPluginList = new ArrayList();

  public H5PluginRoute()
  {
    this.mPluginList.add(new StandalonePlugin());
    this.mPluginList.add(new LocationKitPlugin());
    this.mPluginList.add(new CitySelectPlugin());
    this.mPluginList.add(new H5SyncDataPlugin());
    this.mPluginList.add(new GetO2ODeviceToken());
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  /**
   * Returns false when no plugin supports the action; only the first matching plugin ever sees the
   * event.
   */
  public boolean handleEvent(H5Event event, H5BridgeContext context)
  {
    String action = event.getAction();
    for (O2OJSPlugin plugin : this.mPluginList)
    {
      if (plugin.supportAction(action))
      {
        boolean handled = plugin.handleEvent(event, context);
        LogCatUtil.debug(TAG, action + " handle: " + handled);
        return handled;
      }
    }
    return false;
  }

  @Override
  public void onPrepare(H5EventFilter filter)
  {
    for (int i = 0; i < this.mPluginList.size(); i++)
      this.mPluginList.get(i).register(filter);
  }

  @Override
  public void onRelease()
  {
    super.onRelease();
    for (O2OJSPlugin plugin : this.mPluginList)
      plugin.onRelease();
    this.mPluginList.clear();
    // After this the list is null, so handleEvent and onPrepare must not be called again on this
    // instance.
    this.mPluginList = null;
  }
}
