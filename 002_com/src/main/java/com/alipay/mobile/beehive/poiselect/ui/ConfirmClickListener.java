/*
 * Handles the confirm button. It first disables the button to block repeat taps. Then it either
 * prompts for a selection, returns the selected POI directly, or clears the map and requests a
 * screenshot that ScreenShotListener attaches before returning.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.view.View;

import com.alipay.mobile.antui.basic.AUToast;

final class ConfirmClickListener implements View.OnClickListener {
    final PoiListFragment fragment;

    ConfirmClickListener(PoiListFragment poiListFragment) {
        this.fragment = poiListFragment;
    }

    public final void onClick(View v) {
        this.fragment.titleBar.getRightButton().setEnabled(false);
        if (this.fragment.selectedItem == null) {
            AUToast.showToastWithSuper(this.fragment.getActivity(), 0, "请选择一个位置", 0);
            // The button is re-enabled here only for the missing-selection case; on the screenshot
            // path ScreenShotListener re-enables it.
            this.fragment.titleBar.getRightButton().setEnabled(true);
        } else if (this.fragment.mAMap == null || !this.fragment.isNeedScreenShot) {
            this.fragment.returnPoiAndFinish(this.fragment.selectedItem, this.fragment.selectedPosition, null);
        } else {
            // The map is cleared before capture so its overlays are left out of the screenshot.
            this.fragment.mAMap.clear();
            this.fragment.mProgressDialog.show();
            this.fragment.mAMap.getMapScreenShot(new ScreenShotListener(this));
        }
    }
}
