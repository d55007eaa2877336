/*
 * Switches the city screen's tab. It marks the tab selected, records its index on the activity,
 * and shows that tab's fragment in the container. A fragment already known to the fragment manager
 * under that tab's tag is reused; otherwise a new one is made.
 */
package com.alipay.mobile.beehive.cityselect.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APSwitchTab;

/**
 *  tab点击事件
 *
 */
final class TabSwitchHandler implements APSwitchTab.TabSwitchListener {

	final SelectCityActivity activity;
	
	TabSwitchHandler(SelectCityActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onTabClick(int tabIndex, View tabButton) {
   	 	
		LoggerFactory.getTraceLogger().debug(SelectCityActivity.TAG, "onTabClick: tab="+tabIndex);
   	 	activity.mSwitchTab.setCurrentSelTab(tabIndex);
   	 	activity.currentTabIndex = tabIndex;
   	 	// Tags take the form "frag#" plus the index, so tab 2 looks up "frag#2". The same tag is
   	 	// set on replace, so a later click on that tab can find the fragment.
   	 	Fragment frag=activity.getSupportFragmentManager().findFragmentByTag("frag#"+tabIndex);
   	 	
   	 	if (frag==null) {
   	 		frag=activity.getFragmentByType(tabIndex);
   	 	}
   	 	FragmentTransaction ft=activity.getSupportFragmentManager().beginTransaction();
   	 	ft.replace(R.id.container, frag, "frag#"+tabIndex).commit();
	}
}
