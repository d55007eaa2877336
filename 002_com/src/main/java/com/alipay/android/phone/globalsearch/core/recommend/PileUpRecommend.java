/*
 * Recommendation config for the pile-up template: it reports that template's id, puts a maxLen of
 * "10" into the options map at construction, and names no follow-up template.
 */
package com.alipay.android.phone.globalsearch.core.recommend;

import com.alipay.android.phone.globalsearch.core.TemplateType;

import java.util.Map;

public final class PileUpRecommend extends RecommendConfig {
    @Override
    public final String getType() {
        return TemplateType.PileUp.templateId;
    }

    @Override
    protected final void fillOptions(Map<String, String> options) {
        options.put("maxLen", "10");
    }

    @Override
    public final String getFollowType() {
        return null;
    }
}
