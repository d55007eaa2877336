/*
 * Sends every click on the view it is registered on to the preview's clickAction, so the click
 * logic stays in the preview.
 */
package com.alipay.mobile.beehive.video.views;

import android.view.View;

/**
 * 播放按钮的点击监听器
 */
final class OriClickListener implements View.OnClickListener {
    final OriVideoPreviewCon preview;
    /**
     * 构造器
     *
     * @param oriVideoPreviewCon 所在的preview视图元素
     */
    OriClickListener(OriVideoPreviewCon oriVideoPreviewCon) {
        this.preview = oriVideoPreviewCon;
    }

    @Override
    public void onClick(View v) {
        this.preview.clickAction();
    }
}
