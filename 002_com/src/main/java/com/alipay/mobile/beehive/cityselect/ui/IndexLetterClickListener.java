/*
 * Scrolls the fragment's city list to the row indexed for the letter picked on the side index bar.
 */
package com.alipay.mobile.beehive.cityselect.ui;

import com.alipay.mobile.beehive.cityselect.view.CityBladeView;

/**
 * 索引点击事件
 * 
 *
 */
final class IndexLetterClickListener implements CityBladeView.OnCityBladeViewItemClickListener {
	
	final SelectCityFragment fragment;
	
	IndexLetterClickListener(SelectCityFragment frag) {
		this.fragment = frag;
	}

	@Override
	public void onItemClick(String s) {
		// A letter with no entry in mIndexer does nothing. Without this check, the null lookup
		// would reach setSelection.
		if (fragment.mIndexer.get(s) != null) {
			fragment.mCityListView.setSelection(fragment.mIndexer.get(s));
		}
	}
}
