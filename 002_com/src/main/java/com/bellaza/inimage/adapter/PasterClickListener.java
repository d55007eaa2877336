/*
 * Click handler for one paster row, built at bind time with its paster, holder and position. An
 * uncached paster starts a download into that row's progress bar, while a cached one is reported
 * to the adapter's listener if one is set.
 */
package com.bellaza.inimage.adapter;

import android.view.View;

import com.bellaza.inimage.bean.BeanDataPaster;

class PasterClickListener implements View.OnClickListener {

	private final PasterAdapter adapter;

	final BeanDataPaster paster;

	final PasterViewHolder holder;

	final int position;

	PasterClickListener(PasterAdapter adapter, BeanDataPaster paster, PasterViewHolder holder, int position) {
		this.adapter = adapter;
		this.paster = paster;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!adapter.isPasterCached(this.paster.url)) {
			adapter.startDownload(this.paster, this.holder.progressBar, this.position);
		} else {
			if (adapter.listener != null) {
				adapter.listener.onPasterSelected(this.position, this.paster);
			}
		}
	}
}
