/*
 * Despite its name, this click handler only calls the tool view's selectAlbumPhoto, and nothing
 * else runs on the click.
 */
package com.alipay.mobile.scan.ui.ma;

import android.view.View;

/**
 * 设置按钮点击事件
 */
final class ToolSettingsClickListener implements View.OnClickListener {
    /**
     * UI 操作对象
     */
    final ToolScanTopView view;

    /**
     * 构造函数
     *
     * @param aView ToolScanTopView
     */
    ToolSettingsClickListener(final ToolScanTopView aView) {
        view = aView;
    }

    @Override
    public final void onClick(final View v) {
        ToolScanTopView.selectAlbumPhoto(view);
    }
}
