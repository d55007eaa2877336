/*
 * Handles the cancel button by passing the tool view to markAlbumScanning and then finishing its
 * activity.
 */
package com.alipay.mobile.scan.ui.ma;

import android.view.View;

/**
 * 取消按钮点击事件
 */
final class ToolCancelClickListener implements View.OnClickListener {
    /**
     * UI 操作对象
     */
    final ToolScanTopView view;

    /**
     * 构造函数
     *
     * @param aView ToolScanTopView
     */
    ToolCancelClickListener(final ToolScanTopView aView) {
        view = aView;
    }

    @Override
    public final void onClick(final View v) {
        ToolScanTopView.markAlbumScanning(view);
        view.activity.finish();
    }
}
