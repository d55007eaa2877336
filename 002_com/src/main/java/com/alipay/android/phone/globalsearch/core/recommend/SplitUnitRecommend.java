/*
 * Recommendation config for the split-unit template: it seeds two columns with maxRow "-1" and
 * names the home-global template as the one that follows.
 */
package com.alipay.android.phone.globalsearch.core.recommend;

import com.alipay.android.phone.globalsearch.core.TemplateType;

import java.util.Map;

public final class SplitUnitRecommend extends RecommendConfig {
    @Override
    public final String getType() {
        return TemplateType.SplitUnit.templateId;
    }

    @Override
    protected final void fillOptions(Map options) {
        options.put("columnCount", "2");
        options.put("maxRow", "-1");
    }

    @Override
    public final String getFollowType() {
        return TemplateType.HomeGlobal.templateId;
    }
}
