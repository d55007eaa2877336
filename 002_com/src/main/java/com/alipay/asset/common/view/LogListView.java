/*
 * Logs one module value during each layout and measure pass of the list. The value is the main
 * info of the first module with appId "20000019" in the sections given through setLogData. Measure
 * and layout keep separate last-seen values, so each pass type writes a log line only when its
 * value differs from the one it saw before.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alipay.android.widgets.asset.model.WealthHomeModule;
import com.alipay.android.widgets.asset.model.WealthHomeSection;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.mobile.commonui.widget.APListView;

import java.util.List;

/**
 * 日志listView
 */
public class LogListView extends APListView {

    /**
     * Raw list whose elements getBalance casts to WealthHomeSection, so it must hold only sections
     * or nulls.
     */
    private List     logData;
    private String lastBalanceOnLayout;
    private String lastBalanceOnMeasure;

    public LogListView(Context context) {
        super(context);
    }

    public LogListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LogListView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * Sections are scanned in list order and null sections and modules are skipped, so the first
     * match wins. Fixed marker strings separate "no data set" from "no matching module", and they
     * are compared like real values.
     */
    private String getBalance() {
        if (logData != null) {
            for (WealthHomeSection section : (List<WealthHomeSection>) logData) {
                if (section != null) {
                    for (WealthHomeModule module : section.getModules()) {
                        if (module != null && TextUtils.equals(module.getAppId(), "20000019")) {
                            return module.getMainInfo();
                        }
                    }
                }
            }
            return "logData has no balance";
        }
        return "logData is null";
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        String balance = getBalance();
        // TextUtils.equals accepts nulls. The first pass logs because the last value is null,
        // unless the matched main info is itself null.
        if (!TextUtils.equals(lastBalanceOnLayout, balance)) {
            AssetLogger.logInfo("TestListView", "onLayout " + "上次余额 ：" + lastBalanceOnLayout + " 本次余额 ：" + balance);
            lastBalanceOnLayout = balance;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        String balance = getBalance();
        if (!TextUtils.equals(lastBalanceOnMeasure, balance)) {
            AssetLogger
                    .logInfo("TestListView", "onMeasure " + "上次余额 ：" + lastBalanceOnMeasure + " 本次余额 ：" + balance);
            lastBalanceOnMeasure = balance;
        }
    }

    /**
     * Only the reference is stored and no relayout is requested, so a new value shows up in the
     * log on the next measure or layout pass.
     */
    public void setLogData(List logData) {
        this.logData = logData;
    }
}
