/*
 * Holds the contact service, the request extras and an action callback until the task runs on
 * whatever executor it is given. It shows a blank progress dialog while the extra SDK loads, hides
 * it, and only then starts the combined picker.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;

/**
 * Runs startMultiCombinedWithRecent on the service only after the extra SDK has been enabled and loaded.
 */
final class SelectWithActionTask implements Runnable {
    /** the callback for select */
    final NextOpWithActionCallback actionCallback;
    final SocialSdkContactServiceImpl contactService;

    final Bundle extras;

    SelectWithActionTask(SocialSdkContactServiceImpl contactService, Bundle bundle, NextOpWithActionCallback actionCallback) {
        this.contactService = contactService;
        this.extras = bundle;
        this.actionCallback = actionCallback;
    }

    /**
     * enableExtraSdk must come before loadSdk so the load includes the extra SDK. The dialog is
     * shown and hidden around both calls, so the user sees a wait state for the whole load.
     */
    public void run() {
        this.contactService.getMicroApplicationContext().showProgressDialog("");
        SocialSdkLoadService.getService().enableExtraSdk();
        SocialSdkLoadService.getService().loadSdk(false, false, null);
        this.contactService.getMicroApplicationContext().dismissProgressDialog();
        this.contactService.startMultiCombinedWithRecent(this.extras, this.actionCallback);
    }
}
