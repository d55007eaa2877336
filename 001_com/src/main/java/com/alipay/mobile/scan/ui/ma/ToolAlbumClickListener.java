/*
 * Click handler that asks the ToolScanTopView to open album photo selection through
 * ToolScanTopView.selectAlbumPhoto.
 */
package com.alipay.mobile.scan.ui.ma;

import android.view.View;

final class ToolAlbumClickListener implements View.OnClickListener {
    final ToolScanTopView topView;

    ToolAlbumClickListener(ToolScanTopView toolScanTopView) {
        this.topView = toolScanTopView;
    }

    @Override
    public final void onClick(View view) {
        ToolScanTopView.selectAlbumPhoto(this.topView);
    }
}
