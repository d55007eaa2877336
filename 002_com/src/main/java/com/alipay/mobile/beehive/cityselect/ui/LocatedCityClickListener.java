/*
 * Reports the located city as the selection when the located-city row is tapped.
 */
package com.alipay.mobile.beehive.cityselect.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

/**
 * 定位成功查看查看定位城市
 * 
 */
final class LocatedCityClickListener implements AdapterView.OnItemClickListener {

	final SelectCityFragment fragment;
	
	
	LocatedCityClickListener(SelectCityFragment frag) {
		this.fragment = frag;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (fragment.locatedCity == null || TextUtils.isEmpty(fragment.locatedCity.city)) {
			return;
		}
		
		// Only position 0 selects. Any other position does nothing, and so does any tap before a
		// city with a non-empty name has been located.
		if(position==0){
			fragment.notifyCitySelectResult(fragment.locatedCity);
		}
	}
}
