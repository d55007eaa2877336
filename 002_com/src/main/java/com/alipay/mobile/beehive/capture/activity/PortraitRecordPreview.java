/*
 * Record preview variant whose only change to the base activity is the portrait layout returned by
 * getLayoutId.
 */
package com.alipay.mobile.beehive.capture.activity;

import com.alipay.mobile.beehive.R;

/**
 * 竖屏的录制预览界面
 *
 */
public class PortraitRecordPreview extends BaseRecordPreviewV2Activity {

    @Override
    int getLayoutId() {
        return R.layout.activity_portait_capture_preview;
    }
}
