/*
 * Loads the contact SDK on a background thread when it was not ready at launch, then resumes
 * ProfileApp.handleAction with the saved bundle.
 */
package com.alipay.android.phone.wallet.profileapp.app;

import android.os.Bundle;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;

/**
 * 无db时，同步加载
 */
final class LoadSdkTask implements Runnable {

    private final ProfileApp app;

    final SocialSdkLoadService sdkService;

    private final Bundle bundle;

    LoadSdkTask(ProfileApp app, SocialSdkLoadService sdkService, Bundle params) {
        this.app = app;
        this.sdkService = sdkService;
        this.bundle = params;
    }

    @Override
    public void run() {
        SocialLogger.error("pfap_", "db尚未加载，开始加载。。。");
        app.getMicroApplicationContext().showProgressDialog(null);
        // A progress dialog is shown before this call and dismissed after it, and handleAction
        // runs only once the call returns.
        sdkService.loadSdk(false, false, null);
        app.getMicroApplicationContext().dismissProgressDialog();
        app.handleAction(bundle);
    }
}
