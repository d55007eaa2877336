package com.alipay.mobile.scansdk.ui;

import android.support.v4.app.FragmentActivity;

import com.alipay.android.phone.scancode.export.camera.ScanType;

/**
 * The old scan UI's overlay for the tool scan screen: the code finder over the whole preview.
 */
public class ToolScanTopView extends BaseScanTopView {

    private final ScaleFinderView finderView;

    public ToolScanTopView(FragmentActivity activity) {
        super(activity);
        finderView = new ScaleFinderView(activity);
        finderView.setScanType(ScanType.SCAN_MA);
        addView(finderView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
