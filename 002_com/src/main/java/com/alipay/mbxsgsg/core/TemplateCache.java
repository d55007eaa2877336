package com.alipay.mbxsgsg.core;

import java.util.HashSet;
import java.util.Set;

/**
 * The template ids of the messages that the parsers have seen. The parsers add each record's
 * templateId while validating it, and tell the cache when a message has been handled.
 */
public final class TemplateCache {
    private static volatile TemplateCache instance;
    private final Set templateIds = new HashSet();

    private TemplateCache() {}

    public static TemplateCache getInstance() {
        if (instance == null) {
            synchronized (TemplateCache.class) {
                if (instance == null) {
                    instance = new TemplateCache();
                }
            }
        }
        return instance;
    }

    /**
     * Every id is kept as given, an empty one too.
     */
    public final synchronized void addTemplateId(String templateId) {
        templateIds.add(templateId);
    }

    /**
     * Called after each handled message; the ids stay in the cache and nothing else is done.
     */
    public final void onMessageHandled() {
    }
}
