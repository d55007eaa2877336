package com.alipay.mobile.scansdk.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.scansdk.activity.ScanCallback2;
import com.alipay.mobile.scansdk.ui.ma.ScanTopViewFactory;

/**
 * The old scan UI's fragment: shows the tool overlay made from its arguments and reports to the
 * router that the capture activity sets.
 */
public class BaseScanFragment extends Fragment {

    protected ScanCallback2 scanRouter;
    protected boolean translucentStatusBar;

    public void setRouter(ScanCallback2 router) {
        scanRouter = router;
    }

    public void setTranslucentStatusBar(boolean translucentStatusBar) {
        this.translucentStatusBar = translucentStatusBar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ScanTopViewFactory().createToolTopView(getActivity(), getArguments());
    }
}
