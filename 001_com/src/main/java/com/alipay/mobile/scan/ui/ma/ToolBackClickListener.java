/*
 * Back button handler: it calls markAlbumScanning on the view, then finishes the hosting activity.
 * An ImageDecodeTask posts its result only while albumScanning is false.
 */
package com.alipay.mobile.scan.ui.ma;

import android.view.View;

final class ToolBackClickListener implements View.OnClickListener {
    final ToolScanTopView topView;

    ToolBackClickListener(ToolScanTopView toolScanTopView) {
        this.topView = toolScanTopView;
    }

    @Override
    public final void onClick(View view) {
        ToolScanTopView.markAlbumScanning(this.topView);
        this.topView.activity.finish();
    }
}
