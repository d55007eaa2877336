/*
 * Select template that launches a relation-selection screen. It builds contact arguments from the
 * template's input Bundle and copies the relation text and query id, which default to empty
 * strings. relation_operator is 1 for template type "has_sticky_or_origin_data" and 2 otherwise.
 * c_data_source picks the screen: 2, also the default, opens FriendsRelationSelectActivity, and
 * any other value opens CombinedRelationSelectActivity. A header click with result 1 opens group
 * selection, with arguments built from the input Bundle and the calling activity.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcontactsdk.contact.select.page.BaseSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.page.GroupSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.template.BaseSelectTemplate;

public class BizTemplateCG extends BaseSelectTemplate {
    private final String templateType;

    /**
     * Instances are made only through create.
     */
    private BizTemplateCG(Bundle args) {
        super(args);
        this.templateType = args.getString("template_type");
    }

    public static BizTemplateCG create(Bundle args) {
        return new BizTemplateCG(args);
    }

    @Override
    public final void launch() {
        SocialLogger.info("select", "BizTemplateCG 模版start");
        Bundle args = buildContactArgs(this.arguments, null);
        args.putString("relation_text", this.arguments.getString("relation_text", ""));
        args.putString("relation_query_id", this.arguments.getString("relation_query_id", ""));
        if (TextUtils.equals(this.templateType, "has_sticky_or_origin_data")) {
            args.putInt("relation_operator", 1);
        } else {
            args.putInt("relation_operator", 2);
        }
        Class targetClass = this.arguments.getInt("c_data_source", 2) == 2 ? FriendsRelationSelectActivity.class : CombinedRelationSelectActivity.class;
        launchActivityWithAnim(targetClass, args);
    }

    @Override
    public final void openGroupSelect(BaseSelectActivity activity) {
        super.launchActivity(GroupSelectActivity.class, buildGroupArgs(this.arguments, activity));
    }

    @Override
    public final void onHeaderItemClick(BaseSelectActivity activity, int intentResult) {
        // Any other header result is ignored.
        if (intentResult == 1) {
            openGroupSelect(activity);
        }
    }
}
