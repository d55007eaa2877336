/*
 * Swaps what one launcher tab slot shows for a new tab definition, then rebuilds the tab host
 * around it. It reads the slot's previous id from the app's tab map. Only when that id differs
 * does it record the new id in the app map and the widget-group DAO map, destroy every current
 * widget group, and reload the widget definitions while the activity agent is reflectively marked
 * detached. It then rebuilds the tabs, restores the selection and saves the choice, and finally
 * tells the slot's old group that it has paused. Because it clears and rebuilds the fragment's
 * TabHost, it needs the thread that owns those views.
 */
package com.alipay.android.launcher;

import android.text.TextUtils;

import com.alipay.android.launcher.beans.WidgetGroup;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.launcher.core.IWidgetGroup;
import com.alipay.android.launcher.factory.WidgetGroupDao;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.reflect.Method;
import java.util.List;

class ChangeTabContentRunnable implements Runnable {
	final TabLauncherFragment fragment;
	final String tabId;
	final String bundleName;
	final String className;
	/**
	 * Slot key: the same string keys both tab maps and is parsed as an integer index into the
	 * fragment's widgetGroups list.
	 */
	final String tab;

	ChangeTabContentRunnable(TabLauncherFragment fragment, String tab,
			String tabId, String bundleName, String className) {
		this.fragment = fragment;
		this.tab = tab;
		this.tabId = tabId;
		this.bundleName = bundleName;
		this.className = className;
	}

	public void run() {
		// All three fragment members must be present; if any is missing, nothing changes and only
		// their values are logged.
		if (fragment.mApp instanceof TabLauncherApp && fragment.widgetGroups != null
				&& fragment.mXmlWidgetFactory != null) {
			LoggerFactory.getTraceLogger().info("TabLauncherFragment",
					"doChangeTabContent" + " tab=" + tab + " tabId=" + tabId
							+ " bundleName=" + bundleName + " className= "
							+ className);
			fragment.initTablauncherApp();
			// A slot missing from the map gives null here, and tabId.equals(null) is false, so the
			// change goes ahead; tabId itself must be non-null.
			String preTabId = ((TabLauncherApp) fragment.mApp).getTabMaps().get(tab);
			if (tabId.equals(preTabId)) {// 所选orange Tab的id与原来所选的Tab的id一致
				LoggerFactory.getTraceLogger()
						.info("TabLauncherFragment", "current tab not change.");
			} else {
				LoggerFactory.getTraceLogger().info("TabLauncherFragment",
						"onLaunchFinish bugfix");
				fragment.isFirstOnGlobalLayout = true;
				// Taken before the groups are destroyed and reloaded so that onPostPause can reach
				// it at the end; parseInt throws NumberFormatException for a non-numeric tab, and
				// the index must lie inside the list.
				IWidgetGroup oldWidgetGroup = (IWidgetGroup) fragment.widgetGroups.get(Integer
						.parseInt(tab));
				((TabLauncherApp) fragment.mApp).getTabMaps().put(tab, tabId);
				// Read before clearAllTabs and initTab so the selected tab can be restored after
				// the rebuild.
				String currentTab = ((TabLauncherApp) fragment.mApp).getTabId();
				LoggerFactory.getTraceLogger().info("TabLauncherFragment",
						"currentTab = " + currentTab);
				WidgetGroup acquireOne = new WidgetGroup(tabId, bundleName,
						className, "false");
				// The DAO's slot entry is replaced as well, ahead of the reload and initTab below.
				WidgetGroupDao.getTabMaps().put(tab, acquireOne);
				fragment.tabHost.clearAllTabs();
				if (fragment.widgetGroups != null) {
					LogCatUtil
							.debug("TabLauncherFragment",
									"doChangeTabContent: widgetGroups is not null, call IWidgetGroup.destroy()");
					// A throwing destroy is logged and the loop continues, so one bad group does
					// not stop the others from being torn down.
					for (IWidgetGroup widgetGroup : (List<IWidgetGroup>) fragment.widgetGroups) {
						if (widgetGroup != null) {
							try {
								widgetGroup.destroy();
							} catch (Throwable e) {
								LoggerFactory.getTraceLogger().error("TabLauncherFragment", e);
							}
						}
					}
					LoggerFactory.getTraceLogger().info("TabLauncherFragment",
							"doChangeTabContent call widgetGroups destory");
				} else {
					LoggerFactory.getTraceLogger().info("TabLauncherFragment",
							"doChangeTabContent widgetGroups is null");
				}
				try {
					// The flag is set false before loadWidgetDefinitions and true after it;
					// getMethod finds public methods only, and any failure is logged as a warning
					// while the reload still proceeds.
					Method method = fragment.mActivityAgent.getClass().getMethod(
							"setFragmentAttached", Boolean.TYPE);
					method.setAccessible(true);
					method.invoke(fragment.mActivityAgent, false);
				} catch (Throwable t) {
					LoggerFactory.getTraceLogger().warn("TabLauncherFragment", t);
				}

				fragment.mXmlWidgetFactory.loadWidgetDefinitions();

				try {
					Method method = fragment.mActivityAgent.getClass().getMethod(
							"setFragmentAttached", Boolean.TYPE);
					method.setAccessible(true);
					method.invoke(fragment.mActivityAgent, true);
				} catch (Throwable t) {
					LoggerFactory.getTraceLogger().warn("TabLauncherFragment", t);
				}

				fragment.initTab();
				if (!TextUtils.isEmpty(currentTab)) {
					// When the saved tab is one of these two ids, the newly chosen tabId is
					// selected; any other saved tag is reselected as it was. An empty or null
					// currentTab leaves whatever selection initTab produced.
					if (currentTab.equals("20000870")
							|| currentTab.equals("20000238")) {
						fragment.tabHost.setCurrentTabByTag(tabId);
					} else {
						fragment.tabHost.setCurrentTabByTag(currentTab);
					}

				}

				// Saves the new tab id, bundle and class so the choice is kept beyond this
				// fragment.
				LauncherUtil.saveCurrentLorrezoTab(LauncherApplicationAgent
						.getInstance().getApplicationContext(), tabId,
						bundleName, className);

				LoggerFactory.getTraceLogger().info("TabLauncherFragment", "initTab end");
				// instanceof is false for null, so an empty slot or a plain IWidgetGroup skips the
				// pause call; a throw from it is only logged.
				if (oldWidgetGroup instanceof IBaseWidgetGroup) {
					try {
						((IBaseWidgetGroup) oldWidgetGroup).onPostPause(fragment);
					} catch (Throwable e) {
						LogCatLog.e("TabLauncherFragment", e);
					}
				}
			}
		} else {
			LoggerFactory.getTraceLogger().info(
					"TabLauncherFragment",
					"is not TablauncherApp, widgetGroups: " + fragment.widgetGroups
							+ ", mXmlWidgetFactory: " + fragment.mXmlWidgetFactory);
		}
	}

}
