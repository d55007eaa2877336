/*
 * Exposes the fragment's static currentTab index through the TabbarGetter interface.
 */
package com.alipay.android.launcher;

import com.alipay.android.launcher.tabbar.TabbarGetter;

class CurrentTabGetter implements TabbarGetter {
	public int getCurrentTab() {
		return TabLauncherFragment.currentTab;
	}
}
