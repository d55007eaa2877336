package com.alipay.mobile.scansdk.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

/**
 * Base of the old scan UI's overlay, laid over the camera preview; it is configured from the scan
 * screen's arguments.
 */
public abstract class BaseScanTopView extends RelativeLayout {

    protected Bundle arguments;

    public BaseScanTopView(Context context) {
        super(context);
    }

    public void onArguments(Bundle bundle) {
        arguments = bundle;
    }
}
