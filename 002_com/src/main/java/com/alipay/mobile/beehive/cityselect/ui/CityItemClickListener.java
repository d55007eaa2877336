/*
 * Turns a tap on a city list row into a selection, reporting the CityVO at that row to the owning
 * SelectCityFragment.
 */
package com.alipay.mobile.beehive.cityselect.ui;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.beehive.cityselect.model.CityVO;

import java.util.List;

/**
 *  城市列表点击事件
 *
 */
final class CityItemClickListener implements AdapterView.OnItemClickListener {

	final SelectCityFragment fragment;
	final List cities; //城市列表信息

	CityItemClickListener(SelectCityFragment frag, List data) {
		this.fragment = frag;
		this.cities = data;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	
		// A position outside 0..size-1 is ignored. Each element is cast to CityVO, so the untyped
		// list must hold only CityVO objects or the cast throws.
		if (position>= 0 && position < cities.size()) {
			fragment.notifyCitySelectResult((CityVO) cities.get(position));
		}
	}
}
