/*
 * Runnable queued by ContactsApp when the contact SDK is not yet loaded: it shows a progress
 * dialog around the loadSdk call, then runs the normal dispatch with the saved Bundle and restart
 * flag.
 */
package com.alipay.mobile.contactsapp;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;

final class SdkLoadAndDispatchTask implements Runnable {
    final ContactsApp app;
    final SocialSdkLoadService sdkLoadService;
    final Bundle params;
    final boolean fromRestart;

    SdkLoadAndDispatchTask(ContactsApp app, SocialSdkLoadService sdkLoadService, Bundle params, boolean fromRestart) {
        this.app = app;
        this.sdkLoadService = sdkLoadService;
        this.params = params;
        this.fromRestart = fromRestart;
    }

    @Override
    public void run() {
        LoggerFactory.getTraceLogger().error("ContactsApp", "db尚未加载，开始加载。。。");

        app.getMicroApplicationContext().showProgressDialog(null);
        sdkLoadService.loadSdk(false, false, null);
        app.getMicroApplicationContext().dismissProgressDialog();

        // Runs only after loadSdk returns; fromRestart is passed through so the profile branch
        // makes the same destroy choice as a direct dispatch.
        app.dispatchParams(params, fromRestart);
    }
}
