/*
 * Creates the scan top views: each method builds one view for the given activity and passes it the
 * arguments bundle through onArguments before returning it, so callers receive a view that is
 * already configured.
 */
package com.alipay.mobile.scansdk.ui.ma;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alipay.mobile.scansdk.ui.BaseScanTopView;
import com.alipay.mobile.scansdk.ui.ToolScanTopView;
import com.alipay.mobile.scansdk.ui2.NBaseScanTopView;
import com.alipay.mobile.scansdk.ui2.NScanTopView;
import com.alipay.mobile.scansdk.ui2.NewScanFragment;

public class ScanTopViewFactory {
    public static final String TAG = "ScanTopViewFactory";

    public BaseScanTopView createToolTopView(FragmentActivity mAttachedActivity, Bundle arguments) {
        BaseScanTopView scanTopView = new ToolScanTopView(mAttachedActivity);
        scanTopView.onArguments(arguments);
        return scanTopView;
    }

    public NBaseScanTopView createNewTopView(FragmentActivity mAttachedActivity,
                                             NewScanFragment newScanFragment,
                                             Bundle arguments) {
        // This constructor also takes the fragment, and null is passed as its second argument.
        NBaseScanTopView scanTopView = new NScanTopView(mAttachedActivity, null, newScanFragment);
        scanTopView.onArguments(arguments);
        return scanTopView;
    }
}
