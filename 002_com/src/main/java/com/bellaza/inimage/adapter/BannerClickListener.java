package com.bellaza.inimage.adapter;

import com.bellaza.inimage.bean.BeanDataPaster;

/**
 * Told by PasterAdapter when a cached or just downloaded paster is picked, and when its footer is
 * tapped.
 */
public interface BannerClickListener {
	void onPasterSelected(int position, BeanDataPaster paster);

	void onFooterClick();
}
