/*
 * Decides whether to show the torch button on a MaScanTopView. It acts only when a torch view
 * exists and either the first tab is selected or there is no tail bar. It then checks the device
 * against a blocklist, shows the button if the device is allowed, and tells the scan ray view.
 */
package com.alipay.mobile.scan.ui.ma;

import android.os.Build;
import android.view.View;

import com.alipay.mobile.scan.widget.TorchView;
import com.alipay.phone.scancode.device.DeviceBlacklist;

final class TorchCheckTask implements Runnable {
    final MaScanTopView topView;

    TorchCheckTask(MaScanTopView maScanTopView) {
        this.topView = maScanTopView;
    }

    @Override
    public final void run() {
        boolean supported = true;
        MaScanTopView maScanTopView = this.topView;
        if ((maScanTopView.tailFunctionBar == null || maScanTopView.tailFunctionBar.getmCurSelectIndex() == 0)
                && maScanTopView.torchView != null) {
            TorchView torchView = maScanTopView.torchView;
            DeviceBlacklist helper = torchView.helper;
            // The key joins manufacturer and model with a slash. Wrapping it in colons for the
            // config lookup means only a whole entry bounded by colons matches.
            String hardwareKey = Build.MANUFACTURER + "/" + Build.MODEL;
            // The torch stays hidden for models in the local list or in the ":model:" entries of the config
            if (helper.deviceModels.contains(hardwareKey)) {
                supported = false;
            } else if (helper.configService != null) {
                String config = helper.configService.getConfig("key_of_torch_black_list");
                if (config != null && config.contains(":" + hardwareKey + ":")) {
                    supported = false;
                }
            }
            // An unsupported device leaves the button as it was.
            if (supported) {
                torchView.setVisibility(View.VISIBLE);
            }
            // The ray view is told of the check whatever the result.
            if (maScanTopView.scanRayView != null) {
                maScanTopView.scanRayView.onTorchCheck();
            }
        }
    }
}
