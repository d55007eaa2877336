package com.alipay.mobile.security.otp.service;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * The black-box variant of OtpManagerImpl: a seed is requested only when the security guard holds
 * no token for the user and tid (see InitSeedSeTask), and no seed is shown in its logs.
 */
public class OtpManagerImpl_SE extends OtpManagerImpl {

    @Override
    public void initSeed() {
        BackgroundExecutor.execute(new InitSeedSeTask(this));
    }

    @Override
    public String getSimpleSeed() {
        return "";
    }

    @Override
    void monitorDynamicId(String tid, String userId, String dynamicId) {
        BackgroundExecutor.execute(new MonitorDynamicIdSeTask(this));
    }
}
