/*
 * Timeout task for the mobile contacts page: it logs that the wait timed out, makes the page send
 * its load message, then stores the failure with the given message. MobileContactPage_ hands that
 * last step to a background thread.
 */
package com.alipay.mobile.contactsapp.Fragment;

import com.alipay.mobile.common.logging.api.LoggerFactory;

class LoadTimeoutRunnable implements Runnable{
    private final MobileContactPage page;
    final String message;

    LoadTimeoutRunnable(MobileContactPage page, String message) {
        this.page = page;
        this.message = message;
    }

    @Override
    public void run() {
        LoggerFactory.getTraceLogger().debug("SocialSdk_PersonalBase", "手机通讯录页面等待超时");
        page.sendLoadMessage();
        page.loadFailPutPreference(message);
    }
}
