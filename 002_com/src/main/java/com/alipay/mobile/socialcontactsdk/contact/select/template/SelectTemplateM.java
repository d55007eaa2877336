/*
 * Starts a group-member selection page with the caller's m_ options and shared keys, applying no
 * overrides and handling no header clicks.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.template;

import android.os.Bundle;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcontactsdk.contact.select.page.GroupMemberSelectActivity;

/**
 * GroupMemberSelectionTemplate
 */
public class SelectTemplateM extends BaseSelectTemplate {

    static BaseSelectTemplate create(Bundle bundle) {
        return new SelectTemplateM(bundle);
    }

    private SelectTemplateM(Bundle bundle) {
        super(bundle);
    }

    @Override
    public final void launch() {
        // Null activity: as a first page, nothing is merged from another page's state.
        Bundle bundle = buildMemberArgs(arguments, null);
        launchActivity(GroupMemberSelectActivity.class, bundle);
        SocialLogger.info("select", "M模版start");
    }
}
