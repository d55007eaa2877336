/*
 * Starts a contact-selection page and, from header clicks on it, either a group-selection page or
 * one of two group-creation helpers. template_type is read once in the constructor and selects the
 * page_type and selection-mode overrides for both the contact page and the group page.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.template;

import android.os.Bundle;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.select.page.BaseSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.page.ContactSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.page.GroupSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.util.BaseCreateGroupHelper;

/**
 * 模板CG
 */

public class SelectTemplateCG extends BaseSelectTemplate {
    /**
     * Set to -1 when the caller gave no template_type; -1 matches no branch, so no overrides are
     * applied.
     */
    private int templateType;

    static SelectTemplateCG create(Bundle bundle) {
        return new SelectTemplateCG(bundle);
    }

    private SelectTemplateCG(Bundle bundle) {
        super(bundle);
        templateType = bundle.getInt("template_type", -1);
    }

    @Override
    public final void launch() {
        SocialLogger.info("select", "CG模版start");

        Bundle bundle = buildContactArgs(arguments, null);

        if (templateType == 0) {
            bundle.putInt("page_type", 3);
            bundle.putBoolean("c_multi_select", true);
        } else if (templateType == 1) {
            bundle.putInt("page_type", 1);
            bundle.putBoolean("c_multi_select", true);
        } else if (templateType == 3) {
            bundle.putBoolean("callback_on_top", false);
            bundle.putInt("c_data_source", 2);
            bundle.putBoolean("c_multi_select", true);

        }

        launchContactSelect(bundle);
    }

    @Override
    public final void openGroupSelect(BaseSelectActivity activity) {
        // Built with the clicking activity, so its stateBundle is merged; the overrides below are
        // put afterwards and win over it.
        Bundle bundle = buildGroupArgs(arguments, activity);
        if (templateType == 0) {
            bundle.putInt("page_type", 2);
            bundle.putBoolean("g_multi_select", false);
        } else if (templateType == 1) {
            bundle.putInt("page_type", 0);
            bundle.putBoolean("g_multi_select", false);
        } else if (templateType == 3) {
            bundle.putBoolean("g_multi_select", false);
            // Needs a non-null activity to read the title string.
            bundle.putString("g_title", activity.getString(R.string.add_labelmeb_fromgroup));
            bundle.putInt("page_type", 1);
        }
        launchActivity(GroupSelectActivity.class, bundle);
    }

    @Override
    public final void onHeaderItemClick(BaseSelectActivity activity, int requestCode) {
        // Request codes 1 and 8 both open group select. Codes 2 and 4 cast the clicking activity,
        // so it must be a ContactSelectActivity. Any other code is ignored.
        if (requestCode == 1 || requestCode == 8) {
            openGroupSelect(activity);
        } else if (requestCode == 2) {
            ContactSelectActivity contactSelectActivity = (ContactSelectActivity) activity;
            BaseCreateGroupHelper.startFacingChatRoom(contactSelectActivity);
        } else if (requestCode == 4) {
            ContactSelectActivity contactSelectActivity = (ContactSelectActivity) activity;
            BaseCreateGroupHelper.createGroupWithQrCode(contactSelectActivity);
        }
    }
}
