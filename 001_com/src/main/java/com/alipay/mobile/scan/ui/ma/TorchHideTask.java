/*
 * Hides the torch button and tells the scan ray view. This happens only when the first tab is
 * selected or there is no tail bar, and also there is no fragment or the torch is off.
 */
package com.alipay.mobile.scan.ui.ma;

import android.view.View;

final class TorchHideTask implements Runnable {
    final MaScanTopView topView;

    TorchHideTask(MaScanTopView maScanTopView) {
        this.topView = maScanTopView;
    }

    @Override
    public final void run() {
        MaScanTopView maScanTopView = this.topView;
        if ((maScanTopView.tailFunctionBar == null || maScanTopView.tailFunctionBar.getmCurSelectIndex() == 0) && (maScanTopView.scanFragment == null || !maScanTopView.scanFragment.isTorchOn())) {
            if (maScanTopView.torchView != null) {
                // The button also gives up its layout space.
                maScanTopView.torchView.setVisibility(View.GONE);
            }
            if (maScanTopView.scanRayView != null) {
                maScanTopView.scanRayView.onTorchHide();
            }
        }
    }
}
