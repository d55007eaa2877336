/*
 * Receives the result of one paster download started by PasterAdapter and updates that row's
 * progress bar.
 */
package com.bellaza.inimage.adapter;

import android.widget.Toast;

import com.bellaza.inimage.InPhotoEditActivity;
import com.bellaza.inimage.download.DownloadListener;
import com.bellaza.inimage.bean.BeanDataPaster;
import com.bellaza.inimage.widget.RoundProgressBar;

class PasterDownloadListener implements DownloadListener {

	private final PasterAdapter adapter;

	final RoundProgressBar progressBar;

	final int position;

	final BeanDataPaster paster;

	PasterDownloadListener(PasterAdapter adapter, RoundProgressBar progressBar, int position, BeanDataPaster paster) {
		this.adapter = adapter;
		this.progressBar = progressBar;
		this.position = position;
		this.paster = paster;
	}

	@Override
	public void onDownloadSuccess(String path) {
		progressBar.setProgress(100.0f);
		// Refreshing rebinds every row, which hides the progress bar again before the paster is
		// reported as selected.
		adapter.notifyDataSetChanged();
		if (adapter.listener != null) {
			adapter.listener.onPasterSelected(this.position, this.paster);
		}
	}

	@Override
	public void onDownloadFailure(String errmsg) {
		// After a failure the bar stays visible at zero, since nothing rebinds the row. The toast
		// is shown only when the adapter's context is an InPhotoEditActivity.
		progressBar.setProgress(0.0f);
		if (adapter.context instanceof InPhotoEditActivity) {
			((InPhotoEditActivity) adapter.context).toast(adapter.context.getString(2047148039),
					Toast.LENGTH_SHORT);
		}
	}
}
