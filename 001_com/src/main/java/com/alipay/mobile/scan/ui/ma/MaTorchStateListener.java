/*
 * On a tab change, it first syncs the torch button with the flash state, but only when the
 * fragment reports the torch on. It then hands the tab index to MaScanTopView.onTabSelected.
 */
package com.alipay.mobile.scan.ui.ma;

import com.alipay.mobile.scan.widget.OnTabSelectListener;

final class MaTorchStateListener implements OnTabSelectListener {
    final MaScanTopView topView;

    MaTorchStateListener(MaScanTopView maScanTopView) {
        this.topView = maScanTopView;
    }

    @Override
    public final void onTabSelected(int i) {
        if (this.topView.scanFragment != null && this.topView.scanFragment.isTorchOn()) {
            if (this.topView.topViewCallback != null) {
                boolean torchOn = this.topView.topViewCallback.isFlashOn();
                this.topView.setTorchState(torchOn);
            }
        }
        MaScanTopView.onTabSelected(this.topView, i);
    }
}
