package com.alipay.android.app.template;

/**
 * Carries a template page's events to the host that set it on the Builder.
 */
public interface FBBridge {
}
