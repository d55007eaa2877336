/*
 * Handles tab clicks for a SwitchTabController by reporting the clicked scope's name and moving
 * the selection.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import android.view.View;

import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.core.scope.SearchScopes;
import com.alipay.mobile.commonui.widget.APSwitchTab;

final class SwitchTabListener implements APSwitchTab.TabSwitchListener{
	final SwitchTabController controller;
	
	SwitchTabListener(final SwitchTabController controller){
		this.controller = controller;
	}

	@Override
	public void onTabClick(int index, View view) {
		// Clicking the selected tab does nothing. Otherwise the callback runs first, then the tab
		// and selectedIndex update; for example, clicking index 2 while 0 is selected reports the
		// name of scopeAt(2).
		if (index != controller.selectedIndex) {
            SearchCategory category = SearchScopes.scopeAt(index);
            if (controller.listener != null) {
            	controller.listener.onTabSelected(category.getName());
            }
            controller.tabs.setCurrentSelTab(index);
            controller.selectedIndex = index;
        }
	}

}
