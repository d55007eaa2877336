/*
 * Routes page bridge events to a fixed list of plugins. onPrepare registers each plugin's actions.
 * handleEvent gives each event to the first plugin, in list order, whose supportAction accepts it.
 * onRelease releases every plugin and drops the list.
 */
package com.alipay.android.phone.o2o.o2ocommon.h5bridge;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.Iterator;

public class H5PluginRoute extends H5SimplePlugin {

	public static String TAG = "H5Plugin";
	private ArrayList plugins = new ArrayList();

	public H5PluginRoute() {
		super();
		plugins.add(new StandalonePlugin());
		plugins.add(new LocationKitPlugin());
		plugins.add(new CitySelectPlugin());
		plugins.add(new H5SyncDataPlugin());
		plugins.add(new GetO2ODeviceToken());
	}

	@Override
	public boolean handleEvent(H5Event event, H5BridgeContext h5bridgecontext) {

		String action = event.getAction();
		boolean result = false;

		// Only the first match handles the event; if no plugin accepts the action, result stays
		// false.
		for (Iterator it = plugins.iterator(); it.hasNext();) {
			O2OJSPlugin plugin = (O2OJSPlugin) it.next();
			if (plugin.supportAction(action)) {
				result = plugin.handleEvent(event, h5bridgecontext);
				O2OLog.getInstance().debug(TAG, action + " handle: " + result);
				break;
			}

		}

		return result;
	}

	@Override
	public void onPrepare(H5EventFilter h5eventfilter) {
		for (int i = 0; i < plugins.size(); i++) {
			O2OJSPlugin plugin = (O2OJSPlugin) plugins.get(i);
			plugin.register(h5eventfilter);
		}
	}

	@Override
	public void onRelease() {
		super.onRelease();
		for (Iterator it = plugins.iterator(); it.hasNext();) {
			O2OJSPlugin plugin = (O2OJSPlugin) it.next();
			plugin.onRelease();
		}
		// After this, plugins is null, so this instance cannot be prepared or handle events again.
		plugins.clear();
		plugins = null;
	}
}
