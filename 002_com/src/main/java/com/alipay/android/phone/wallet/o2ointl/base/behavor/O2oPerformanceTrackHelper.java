/*
 * A performance tracking builder whose report calls go out only while monitoring is on. The
 * constructor reads the switch from the config service once, and each overridden report method
 * checks that flag before passing the call to O2oTrackHelper.
 */
package com.alipay.android.phone.wallet.o2ointl.base.behavor;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

public class O2oPerformanceTrackHelper extends O2oTrackHelper {
    /**
     * On by default and changed only by the constructor, so a config change affects only helpers
     * created afterwards.
     */
    private boolean monitorEnabled = true;

    public static O2oPerformanceTrackHelper newInstance(String seedID) {
        return new O2oPerformanceTrackHelper(seedID);
    }

    public static O2oPerformanceTrackHelper newInstance(String seedID, String userCaseId) {
        O2oPerformanceTrackHelper helper = new O2oPerformanceTrackHelper(seedID);
        return (O2oPerformanceTrackHelper)helper.setSeedID(userCaseId);
    }

    public O2oPerformanceTrackHelper(String seedID) {
        super(seedID);
        MicroApplicationContext ctx = AlipayApplication.getInstance().getMicroApplicationContext();
        ConfigService configService = (ConfigService)ctx.findServiceByInterface(ConfigService.class.getName());
        String config = null;
        if(configService != null) {
            config = configService.getConfig("O2O_INTL_MONITOR_LOG_FLAG");
        }

        // Monitoring turns off only when the config equals "no", ignoring case; for example "NO"
        // gives false. A missing config service, a null or empty value, or "yes" leaves it on.
        this.monitorEnabled = !TextUtils.isEmpty(config) && config.equalsIgnoreCase("no")?false:true;
    }

    protected String getTag() {
        return "O2oPerformanceTrackHelper";
    }

    public void autoOpenPage() {
        // Every report override below uses the same guard: when monitoring is off, the call is
        // dropped without any log.
        if(this.monitorEnabled) {
            super.autoOpenPage();
        }

    }

    public void click() {
        if(this.monitorEnabled) {
            super.click();
        }

    }

    public void event(String type) {
        if(this.monitorEnabled) {
            super.event(type);
        }

    }

    public void longClick() {
        if(this.monitorEnabled) {
            super.longClick();
        }

    }

    public void openPage() {
        if(this.monitorEnabled) {
            super.openPage();
        }

    }

    public void slide() {
        if(this.monitorEnabled) {
            super.slide();
        }

    }

    public void submit() {
        if(this.monitorEnabled) {
            super.submit();
        }

    }
}
