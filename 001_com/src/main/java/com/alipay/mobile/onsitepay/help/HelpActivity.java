/*
 * Shows a fixed help screen: on creation it lets the base activity set up, then uses the
 * barcode_pay_guide layout as its whole content.
 */
package com.alipay.mobile.onsitepay.help;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.onsitepay.Layout2;

public class HelpActivity extends BaseActivity {
    public HelpActivity() {
        // Boolean.FALSE unboxes to false, so this body never runs.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.barcode_pay_guide);
    }
}
