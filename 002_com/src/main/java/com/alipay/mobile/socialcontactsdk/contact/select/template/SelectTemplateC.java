/*
 * Starts a contact-selection page; template_type picks fixed overrides that are put over the
 * copied contact args before launchContactSelect chooses the page class.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.template;

import android.os.Bundle;

import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 * Contact select template
 */

public class SelectTemplateC extends BaseSelectTemplate {
    /**
     * Read once from template_type. The default 0 and any value not handled in launch apply no
     * overrides.
     */
    private int templateType = 0;

    static SelectTemplateC create(Bundle bundle) {
        return new SelectTemplateC(bundle);
    }

    private SelectTemplateC(Bundle bundle) {
        super(bundle);
        templateType = bundle.getInt("template_type", 0);
    }

    @Override
    public final void launch() {
        SocialLogger.info("select", "C模版start");

        Bundle bundle = buildContactArgs(arguments, null);

        // Overrides are put after buildContactArgs, so they replace the caller's values. Types 3
        // and 1 force data source 2, which routes to FriendSelectActivity, while type 2 keeps the
        // caller's source.
        if (templateType == 3) {
            bundle.putBoolean("callback_on_top", true);
            bundle.putInt("c_data_source", 2);
            bundle.putBoolean("c_multi_select", true);
        } else if (templateType == 1) {
            bundle.putBoolean("callback_on_top", true);
            bundle.putInt("c_data_source", 2);
            bundle.putBoolean("c_multi_select", false);
        } else if (templateType == 2) {
            bundle.putBoolean("callback_on_top", true);
            bundle.putBoolean("c_multi_select", false);
            bundle.putInt("page_type", 5);

        }

        launchContactSelect(bundle);
    }
}
