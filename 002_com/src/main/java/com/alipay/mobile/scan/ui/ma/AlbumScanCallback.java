/*
 * Tab selection listener for MaScanTopView. When the fragment's torch is on, it first syncs the
 * view's torch state with the callback's flash state, then forwards the index to
 * MaScanTopView.onTabSelected.
 */
package com.alipay.mobile.scan.ui.ma;

import com.alipay.mobile.scan.widget.TabSelectListener;

/*package*/ final class AlbumScanCallback implements TabSelectListener {

	final MaScanTopView view;

	AlbumScanCallback(MaScanTopView view) {
		this.view = view;
	}

	@Override
	public final void onTabSelected(int index) {
		// 闪光灯开启时，先同步闪光灯状态
		if (view.scanFragment != null && view.scanFragment.isTorchOn()) {
			if (view.topViewCallback != null) {
				boolean isFlashOn = view.topViewCallback.isFlashOn();
				view.setTorchState(isFlashOn);
			}
		}
		// Forwarding happens even when the fragment or the callback is null.
		MaScanTopView.onTabSelected(view, index);
	}
}
