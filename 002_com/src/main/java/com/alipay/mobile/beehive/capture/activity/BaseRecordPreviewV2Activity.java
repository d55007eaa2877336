package com.alipay.mobile.beehive.capture.activity;

import android.os.Bundle;

import com.alipay.mobile.framework.app.ui.BaseActivity;

/**
 * The preview screen shown after a capture; each orientation gives its own layout.
 */
public abstract class BaseRecordPreviewV2Activity extends BaseActivity {
    /**
     * The layout of this preview, e.g. the portrait one.
     */
    abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }
}
