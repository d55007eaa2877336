/*
 * Base activity that drops any saved support-library fragment state before the normal create, so a
 * recreated activity starts with no restored fragments. A failure while removing that state is
 * only logged.
 */
package com.alipay.mobile.stocktrade.activity;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

public class StockBaseFragmentActivity extends BaseFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "android:support:fragments";
            try {
                savedInstanceState.remove(FRAGMENTS_TAG);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn("stock", e);
            }
        }
        super.onCreate(savedInstanceState);
    }
}
