/*
 * Base activity that drops saved support-fragment state before creation, so fragments are not
 * restored from a saved instance.
 */
package com.belrovia.wealth.stock.base.activity;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

public class StockBaseFragmentActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            try {
                // Removing this key before super.onCreate stops FragmentActivity from re-creating
                // the earlier fragments; a failure is logged and creation goes on.
                savedInstanceState.remove("android:support:fragments");
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn("stock", e);
            }
        }
        super.onCreate(savedInstanceState);
    }
}
