package com.alipay.mobile.scan.ui.ma;

import com.alipay.mobile.scan.widget.OnTabSelectListener;

/**
 * Handles tab switches in the scan top view, toggling the torch first if it is lit.
 */
final class MaTorchStateListener implements OnTabSelectListener {
    final MaScanTopView topView;

    MaTorchStateListener(MaScanTopView maScanTopView) {
        this.topView = maScanTopView;
    }

    @Override
    public final void onTabSelected(int i) {
        // A lit torch is toggled through the scan fragment before the tab switch, and the new
        // state is shown.
        if (this.topView.scanFragment != null && this.topView.scanFragment.isTorchOn()) {
            this.topView.scanFragment.setTorch(false);
            boolean torchOn = this.topView.scanFragment.isTorchOn();
            this.topView.setTorchState(torchOn);
        }
        MaScanTopView.onTabSelected(this.topView, i);
    }
}
