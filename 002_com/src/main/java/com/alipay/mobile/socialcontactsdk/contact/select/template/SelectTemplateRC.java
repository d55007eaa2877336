/*
 * Starts a recent-contacts page. When its header reports request code 32, it opens contact
 * selection built from the same caller bundle plus that page's stateBundle. The contact page goes
 * through launchContactSelect, so the data-source rules choose its class.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.template;

import android.os.Bundle;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.select.page.BaseSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.page.RecentSelectActivity;

/**
 * 最近联系人 + 联系人选择模板
 */

public class SelectTemplateRC extends BaseSelectTemplate {

    /**
     * Assigned from template_type in launch, not in the constructor, so it is 0 until launch runs;
     * getInt also yields 0 when the key is absent.
     */
    private int templateType;

    static SelectTemplateRC create(Bundle bundle) {
        return new SelectTemplateRC(bundle);
    }

    private SelectTemplateRC(Bundle bundle) {
        super(bundle);
    }

    @Override
    public final void launch() {
        templateType = arguments.getInt("template_type");

        Bundle bundle = buildRecentArgs(arguments);
        launchActivityWithAnim(RecentSelectActivity.class, bundle);

        SocialLogger.info("select", "RC模版start");
    }

    @Override
    public final void onHeaderItemClick(BaseSelectActivity activity, int requestCode) {
        // Every other request code is ignored.
        if (requestCode == 32) {
            openContactSelect(activity);
        }
    }

    @Override
    public final void openContactSelect(BaseSelectActivity activity) {
        Bundle bundle = buildContactArgs(arguments, activity);
        if (templateType == 1) {
            bundle.putString("c_title", activity.getString(R.string.title_contact));
            bundle.putBoolean("callback_on_top", true);
        }

        launchContactSelect(bundle);
    }
}
