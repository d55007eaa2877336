/*
 * Runnable that looks up SocialSdkContactService in the application's micro-application context by
 * its interface name and starts a contact upload; the fragment reference is stored but not read by
 * run.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

/**
 * upload user's contact info task
 */
final class ContactUploadTask implements Runnable {
    /**
     * the ContactPermissionFragment
     */
    final ContactPermissionFragment fragment;

    /**
     * ContactUploadTask constructor
     *
     * @param fragment
     */
    ContactUploadTask(ContactPermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MicroApplicationContext applicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        SocialSdkContactService socialSdkContactService = (SocialSdkContactService) applicationContext.findServiceByInterface(SocialSdkContactService.class.getName());
        // The service must already be registered under that interface name when this runs, since
        // the lookup result is used directly.
        socialSdkContactService.beginUpload();
    }
}
