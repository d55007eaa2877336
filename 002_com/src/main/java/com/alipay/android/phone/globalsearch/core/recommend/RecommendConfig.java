/*
 * Base for recommendation configs: each subclass names its template, seeds string options and may
 * name a template that follows it.
 */
package com.alipay.android.phone.globalsearch.core.recommend;

import java.util.HashMap;
import java.util.Map;

public abstract class RecommendConfig {
    public Map<String, String> options = new HashMap<String, String>();

    /**
     * fillOptions runs before subclass field initializers, so overrides should write only to the
     * map they are given.
     */
    protected RecommendConfig() {
        fillOptions(options);
    }

    public abstract String getType();

    protected abstract void fillOptions(Map<String, String> options);

    public abstract String getFollowType();
}
