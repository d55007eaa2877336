package com.alipay.android.app.template;

/**
 * Told of clicks on a template page built by a Builder.
 */
public interface OnTemplateClickListener {
}
