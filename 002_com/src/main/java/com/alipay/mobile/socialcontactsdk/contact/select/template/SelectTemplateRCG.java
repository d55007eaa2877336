/*
 * Starts a recent-contacts page whose header opens contact selection for request code 64 or group
 * selection for request code 1; other codes are ignored. Both follow-up pages are built from the
 * caller bundle and the clicking page's stateBundle. With template_type 1, both get page_type 4
 * with callback_on_top false.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.template;

import android.os.Bundle;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcontactsdk.contact.select.page.BaseSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.page.GroupSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.page.RecentSelectActivity;

/**
 * RecentTemplate
 */
public class SelectTemplateRCG extends BaseSelectTemplate {

    /**
     * Assigned in launch from template_type, 0 when absent; only the value 1 changes the follow-up
     * pages.
     */
    private int templateType;

    static SelectTemplateRCG create(Bundle bundle) {
        return new SelectTemplateRCG(bundle);
    }

    private SelectTemplateRCG(Bundle bundle) {
        super(bundle);
    }

    @Override
    public final void launch() {
        templateType = arguments.getInt("template_type");

        Bundle bundle = buildRecentArgs(arguments);
        launchActivityWithAnim(RecentSelectActivity.class, bundle);

        SocialLogger.info("select", "RCG模版start");
    }

    @Override
    public final void openGroupSelect(BaseSelectActivity activity) {
        Bundle bundle = buildGroupArgs(arguments, activity);
        if (templateType == 1) {
            bundle.putInt("page_type", 4);
            bundle.putBoolean("callback_on_top", false);
        }

        launchActivity(GroupSelectActivity.class, bundle);
    }

    @Override
    public final void onHeaderItemClick(BaseSelectActivity activity, int requestCode) {
        if (requestCode == 64) {
            openContactSelect(activity);
        } else if(requestCode == 1){
            openGroupSelect(activity);
        }
    }

    @Override
    public final void openContactSelect(BaseSelectActivity activity) {
        // Unlike openGroupSelect, this goes through launchContactSelect, so the data-source rules
        // may still pick the combined page.
        Bundle bundle = buildContactArgs(arguments, activity);
        if (templateType == 1) {
            bundle.putInt("page_type", 4);
            bundle.putBoolean("callback_on_top", false);
        }

        launchContactSelect(bundle);
    }
}
