/*
 * Wraps the shared trace logger with a fixed tag built from a class's simple name. Instances come
 * only from forClass, and each level method drops null messages.
 */
package com.alipay.mobile.alipassapp.logging;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class TagLogger {
    private String tag;
    private String tagFormat = "AliPass-$-%s";

    private TagLogger(Class<?> cls) {
        // For a class named Foo the tag becomes "AliPass-$-Foo".
        this.tag = String.format(this.tagFormat, new Object[]{cls.getSimpleName()});
    }

    public static TagLogger forClass(Class<?> cls) {
        return new TagLogger(cls);
    }

    /**
     * A null message is dropped without logging anything.
     */
    public final void error(String message) {
        if (message != null) {
            LoggerFactory.getTraceLogger().error(this.tag, message);
        }
    }

    public final void debug(String message) {
        if (message != null) {
            LoggerFactory.getTraceLogger().debug(this.tag, message);
        }
    }

    public final void warn(String message) {
        if (message != null) {
            LoggerFactory.getTraceLogger().warn(this.tag, message);
        }
    }
}
