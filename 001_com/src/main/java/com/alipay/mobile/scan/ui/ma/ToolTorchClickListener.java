/*
 * Click handler for the torch button, which forwards each tap to ToolScanTopView.onTorchClick.
 */
package com.alipay.mobile.scan.ui.ma;

import android.view.View;

final class ToolTorchClickListener implements View.OnClickListener {
    final ToolScanTopView topView;

    ToolTorchClickListener(ToolScanTopView toolScanTopView) {
        this.topView = toolScanTopView;
    }

    @Override
    public final void onClick(View view) {
        this.topView.onTorchClick();
    }
}
