/*
 * Activity whose onCreate runs the BaseActivity setup first, then shows the barcode_pay_guide
 * layout from LayoutResources as its content.
 */
package com.alipay.mobile.onsitepay.help;

import android.os.Bundle;

import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.onsitepay.LayoutResources;

public class HelpActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.barcode_pay_guide);
    }
}
