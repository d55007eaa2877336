/*
 * Binds an APSwitchTab to the search scopes. The tab labels come from SearchScopes, index 0 starts
 * selected, and a SwitchTabListener reports changes through the TabSelectionCallback; dispose()
 * drops the tab and callback references.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import com.alipay.android.phone.IDisposable;
import com.alipay.android.phone.globalsearch.core.scope.SearchScopes;
import com.alipay.mobile.commonui.widget.APSwitchTab;

/**
 * 搜索框架下方的Tab栏控制器
 * 
 */
public final class SwitchTabController implements IDisposable {
	public APSwitchTab tabs;
	/**
	 * Index of the tab last reported; SwitchTabListener compares each click with it.
	 */
	public int selectedIndex;
	TabSelectionCallback listener;
	
	public SwitchTabController(final APSwitchTab switchTabs, TabSelectionCallback callback) {
		super();
		this.selectedIndex = 0;
		this.tabs = switchTabs;
		this.listener = callback;
		tabs.resetTabView(SearchScopes.getScopeTexts());
		tabs.setTabSwitchListener(new SwitchTabListener(this));
        tabs.setCurrentSelTab(0);
	}
	
	@Override
	public final void dispose() {
		tabs = null;
		listener = null;
	}

}
