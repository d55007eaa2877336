/*
 * Starts a contact-selection page whose header clicks open group selection, and builds a
 * group-member selection page through openGroupMemberSelect. Only template_type 1 changes
 * anything. It fixes multi-select contacts from data source 2, a single-select group list, and a
 * multi-select member list with select-all, index and search.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.template;

import android.os.Bundle;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.select.page.BaseSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.page.GroupMemberSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.page.GroupSelectActivity;

/**
 * CGMTemplate
 */

public class SelectTemplateCGM extends BaseSelectTemplate {
    /**
     * Set to -1 when absent; every value except 1 leaves the copied args untouched.
     */
    private int templateType;

    static SelectTemplateCGM create(Bundle bundle) {
        return new SelectTemplateCGM(bundle);
    }

    private SelectTemplateCGM(Bundle bundle) {
        super(bundle);
        templateType = bundle.getInt("template_type", -1);
    }

    @Override
    public final void launch() {
        SocialLogger.info("select", "CGM模版start");

        Bundle bundle = buildContactArgs(arguments, null);

        if (templateType == 1) {
            bundle.putBoolean("callback_on_top", true);
            bundle.putBoolean("c_multi_select", true);
            bundle.putInt("c_data_source", 2);
            bundle.putInt("page_type", 2);
        }

        launchContactSelect(bundle);
    }

    @Override
    public final void openGroupSelect(BaseSelectActivity activity) {
        Bundle bundle = buildGroupArgs(arguments, activity);
        if (templateType == 1) {
            bundle.putBoolean("g_multi_select", false);
            bundle.putString("g_title", activity.getString(R.string.title_select_chatroom));
            bundle.putInt("page_type", 3);
        }
        launchActivity(GroupSelectActivity.class, bundle);
    }

    @Override
    public final void onHeaderItemClick(BaseSelectActivity activity, int requestCode) {
        // Any request code opens group select; the code is not checked.
        openGroupSelect(activity);
    }

    @Override
    public final void openGroupMemberSelect(BaseSelectActivity activity) {
        // Member args merge the activity's stateBundle. The type 1 flags are put afterwards, so
        // they override both that stateBundle and the caller's m_ values.
        Bundle bundle = buildMemberArgs(arguments, activity);
        if (templateType == 1) {
            bundle.putBoolean("m_multi_select", true);
            bundle.putBoolean("m_show_select_all", true);
            bundle.putBoolean("m_callback_group_id", true);
            bundle.putBoolean("callback_on_top", true);
            bundle.putBoolean("m_with_index", true);
            bundle.putBoolean("m_with_search", true);
        }
        launchActivity(GroupMemberSelectActivity.class, bundle);
    }

}
