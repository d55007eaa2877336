/*
 * Variant of the validated tracker that can be switched off by a config flag. The constructor
 * reads the flag once, and while the switch is off the sending methods openPage, autoOpenPage,
 * click, longClick, slide, submit and event do nothing. When the switch is on, calls fall through
 * to O2oTrackHelper, which logs and validates before sending.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 性能监控埋点（Tracker）帮助类。
 *
 */
public class O2oPerformanceTrackHelper extends O2oTrackHelper<O2oPerformanceTrackHelper> {
    private static final String O2O_INTL_MONITOR_LOG_FLAG = "O2O_INTL_MONITOR_LOG_FLAG";
    /**
     * Defaults to on. It stays on when the config service is missing or the flag is empty.
     */
    private boolean mPerformanceSwitch = true;

    public O2oPerformanceTrackHelper(String seedID) {
        super(seedID);

        String config = getConfig(O2O_INTL_MONITOR_LOG_FLAG);
        if (!TextUtils.isEmpty(config)) {
            // Only the value "no", in any letter case, turns tracking off. Any other non-empty
            // value, such as "yes" or "0", leaves it on.
            if (config.equalsIgnoreCase("no")) {
                mPerformanceSwitch = false;
            } else {
                mPerformanceSwitch = true;
            }
        }
    }

    private String getConfig(String key) {
        ConfigService configService = (ConfigService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        // Returns null when the config service cannot be found, which the constructor treats the
        // same as an empty flag.
        return configService != null ? configService.getConfig(key) : null;
    }

    public static O2oPerformanceTrackHelper newInstance(String seedID) {
        return new O2oPerformanceTrackHelper(seedID);
    }

    public static O2oPerformanceTrackHelper newInstance(String seedID, String pageID) {
        return new O2oPerformanceTrackHelper(seedID).setSeedID(pageID);
    }

    @Override
    public void autoOpenPage() {
        if (mPerformanceSwitch) {
            super.autoOpenPage();
        }
    }

    @Override
    public void click() {
        if (mPerformanceSwitch) {
            super.click();
        }
    }

    @Override
    public void event(String actionId) {
        // exposure() in the common helper calls event("exposure"), so this switch covers exposure
        // as well.
        if (mPerformanceSwitch) {
            super.event(actionId);
        }
    }

    @Override
    protected String getTag() {
        // A separate tag lets debug output from this class be told apart from other tracker logs.
        return "O2oPerformanceTrackHelper";
    }

    @Override
    public void longClick() {
        if (mPerformanceSwitch) {
            super.longClick();
        }
    }

    @Override
    public void openPage() {
        if (mPerformanceSwitch) {
            super.openPage();
        }
    }

    @Override
    public void slide() {
        if (mPerformanceSwitch) {
            super.slide();
        }
    }

    @Override
    public void submit() {
        if (mPerformanceSwitch) {
            super.submit();
        }
    }
}
