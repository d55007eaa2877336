/*
 * Centre info panel holding a normal message and a clickable exception message, shown according to
 * a two-bit state mask. Bit 1 controls the normal view and bit 2 the exception view; showNormal
 * records 1 in flags and applies it, and setAllViewsEnable enables only the views whose bits are
 * set in flags. Once setScanConfig has supplied a config with a non-empty report scheme, tapping
 * the exception view logs the action, starts a click task and opens that scheme.
 */
package com.alipay.mobile.scan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.mobile.scan.config.BaseScanConfig;
import com.alipay.mobile.scan.util.ScanClickTask3928;
import com.alipay.mobile.scan.util.ScanLogLauncher;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobile.scan.util.ScanUtils;
import com.alipay.phone.scancode.c.ScanIdRes;
import com.alipay.phone.scancode.c.ScanLayoutRes;

public class CenterMetroWidgetView extends FrameLayout implements View.OnClickListener{
    public TextView normInfoView;
    public TextView exceptionInfoView;
    /**
     * Holds the state stored by showNormal; applyState does not update it, so setAllViewsEnable
     * still works from this value after a different mask is applied directly.
     */
    public int flags = 0;
    private BaseScanConfig scanConfig;

    public CenterMetroWidgetView(Context context) {
        this(context, null);
    }

    public CenterMetroWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(ScanLayoutRes.center_metro_layout, this, true);
        normInfoView = (TextView) findViewById(ScanIdRes.norm_info_view);
        exceptionInfoView = (TextView) findViewById(ScanIdRes.exception_info_view);
        exceptionInfoView.setOnClickListener(this);
    }

    public final void showNormal() {
        flags = 1;
        applyState(flags);
    }


    /**
     * Each bit works on its own view; e.g. 3 shows and enables both views, 2 shows only the
     * exception view, and 0 hides both with GONE.
     */
    public final void applyState(int state) {
        boolean isNormInfo = (state & 1) > 0;
        normInfoView.setVisibility(isNormInfo ? View.VISIBLE : View.GONE);
        normInfoView.setEnabled(isNormInfo);

        boolean isExceptionInfo = (state & 2) > 0;
        exceptionInfoView.setVisibility(isExceptionInfo ? View.VISIBLE : View.GONE);
        exceptionInfoView.setEnabled(isExceptionInfo);

    }

    @Override
    public void onClick(View view) {
        ScanLogger.debug2("CenterMetroWidgetView", "onClick():baseScanConfig : " + scanConfig);
        // Clicks do nothing until setScanConfig supplies a config whose report scheme is
        // non-empty; clicks on other views are ignored.
        if (view == exceptionInfoView && null != scanConfig && !TextUtils.isEmpty(scanConfig.getReportScheme())) {
            ScanLogger.debug2("CenterMetroWidgetView", "onClick(): reportScheme is " + scanConfig.getReportScheme());
            ScanLogLauncher.logGotoReport();
            new ScanClickTask3928().start();
            ScanUtils.processSchemeIfAvailable(scanConfig.getReportScheme());
        }
    }


    public void setAllViewsEnable(boolean b) {
        // A view stays disabled when its bit is clear in flags, even if b is true.
        normInfoView.setEnabled((flags & 1) > 0 && b);
        exceptionInfoView.setEnabled((flags & 2) > 0 && b);
    }

    public void setScanConfig(BaseScanConfig baseScanConfig) {
        scanConfig = baseScanConfig;
    }
}
