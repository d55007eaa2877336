/*
 * Fills in missing OTP prerequisites. When no OTP number can be produced it starts seed
 * initialisation, and when an OTP number exists but the user has no stored index it starts index
 * initialisation. Seed initialisation first passes through checkTid, unless the config switch is
 * "true".
 */
package com.alipay.mobile.security.otp.service;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

final class SendTodoTask implements Runnable {
    final OtpManagerImpl manager;

    SendTodoTask(OtpManagerImpl otpManagerImpl) {
        this.manager = otpManagerImpl;
    }

    public final void run() {
        this.manager.logMessage("sendTodoMessage()");
        if (this.manager.getOtpNum() == null) {
            this.manager.logMessage("sendTodoMessage \u65e0\u6cd5\u751f\u6210otp \u521d\u59cb\u5316\u79cd\u5b50\u548cindex");
            ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            // A missing config service, or any switch value other than "true" (case ignored),
            // takes the verified path. There initSeed runs only if checkTid returns true;
            // otherwise nothing happens.
            if (configService == null || !"true".equalsIgnoreCase(configService.getConfig("ONSITEPAY_DEVICE_VERIFY_SWITCH"))) {
                LoggerFactory.getTraceLogger().debug("AppOtp", "need verify device before initSeed()");
                if (this.manager.checkTid()) {
                    this.manager.initSeed();
                    return;
                }
                return;
            }
            LoggerFactory.getTraceLogger().info("AppOtp", "initSeed() directly.");
            this.manager.initSeed();
        } else if (this.manager.getIndex(this.manager.getUserId()) == null) {
            this.manager.logMessage("sendTodoMessage \u672c\u5730\u65e0index \u521d\u59cb\u5316index");
            this.manager.initIndex();
        }
    }
}
