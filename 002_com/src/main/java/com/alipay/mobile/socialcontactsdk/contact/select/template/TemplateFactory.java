/*
 * Picks the selection template named by the bundle's template_id and passes it the whole bundle.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.template;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.socialcontactsdk.contact.select.SelectConstants;
import com.alipay.mobile.socialcontactsdk.contact.select.biz.BizTemplateCG;

public final class TemplateFactory implements SelectConstants {
    /**
     * 根据template_id创建对应的模板
     */
    public static BaseSelectTemplate createTemplate(Bundle bundle) {
        // A null bundle, a missing id or any id not listed gives null. This includes an id in
        // different letter case, since the match is exact, so callers must check the result before
        // calling launch.
        if (bundle != null) {
            String id = bundle.getString("template_id");
            if (TextUtils.equals(id, "cg")) {
                return SelectTemplateCG.create(bundle);
            } else if (TextUtils.equals(id, "cgm")) {
                return SelectTemplateCGM.create(bundle);
            } else if (TextUtils.equals(id, "c")) {
                return SelectTemplateC.create(bundle);
            } else if (TextUtils.equals(id, "m")) {
                return SelectTemplateM.create(bundle);
            } else if (TextUtils.equals(id, "cg_biz")) {
                // cg_biz maps to a template from the biz package rather than one from this
                // package.
                return BizTemplateCG.create(bundle);
            } else if (TextUtils.equals(id, "rc")) {
                return SelectTemplateRC.create(bundle);
            } else if (TextUtils.equals(id, "rcg")) {
                return SelectTemplateRCG.create(bundle);
            }
        }

        return null;
    }
}
