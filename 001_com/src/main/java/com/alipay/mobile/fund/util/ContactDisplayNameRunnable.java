/*
 * Looks up a contact account by id through SocialSdkContactService and turns its display name into
 * a bracketed string. For example, "Tom" becomes "(Tom)" when DisplayNameUtil.cutStringIfNeed
 * leaves it as is. Whatever the outcome, the result is wrapped with this runnable in a
 * DisplayNameResultRunnable and posted to DisplayNameUtil.handler, so the template and account id
 * travel with it.
 */
package com.alipay.mobile.fund.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

final class ContactDisplayNameRunnable implements Runnable {
    final DisplayNameUtil$GetDisplayNameTemplate template;
    final String accountId;

    ContactDisplayNameRunnable(DisplayNameUtil$GetDisplayNameTemplate template, String accountId) {
        this.template = template;
        this.accountId = accountId;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // Starts empty so that a missing account, a null display name or a thrown lookup still
        // post an empty string rather than nothing.
        StringBuilder buffer = new StringBuilder("");
        try {
            ContactAccount account = ((SocialSdkContactService) MicroServiceUtil.getMicroService(SocialSdkContactService.class)).queryAccountById(accountId);
            if (account != null) {
                String realName = account.getDisplayName();
                if (account != null && realName != null) {
                    buffer.append("(");
                    buffer.append(DisplayNameUtil.cutStringIfNeed(realName));
                    buffer.append(")");
                }
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().warn("DisplayNameUtil", ex);
        }

        final String retName = buffer.toString();
        DisplayNameUtil.handler.post(new DisplayNameResultRunnable(this, retName));
    }
}
