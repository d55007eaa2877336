/*
 * Handles the locate button. It ignores the tap once a city has been located, opens the location
 * permission page when the fragment asks for it, and otherwise starts locating.
 */
package com.alipay.mobile.beehive.cityselect.ui;

import android.text.TextUtils;
import android.view.View;

/**
 *  定位点击事件
 */
final class LocateButtonClickListener implements View.OnClickListener {
	
	final SelectCityFragment fragment;
	
	LocateButtonClickListener(SelectCityFragment frag) {
		this.fragment = frag;
	}

	@Override
	public void onClick(View v) {
		// A located city with a non-empty name means locating already succeeded, so the tap is
		// ignored.
		if (fragment.locatedCity != null && !TextUtils.isEmpty(fragment.locatedCity.city)) {
				return;
		}
		
	    // The permission check comes before startLocation, so no location request runs while the
	    // permission page is needed.
	    if(fragment.needShowLPSBtn()){
		        fragment.mBeehiveService.getLocationPermissionSettingExecutor().jumpPermissionPage(fragment.getActivity());
		        return;
	    }
	    
	    fragment.startLocation();		
	}
}
