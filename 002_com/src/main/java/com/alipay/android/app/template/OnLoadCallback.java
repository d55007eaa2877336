package com.alipay.android.app.template;

/**
 * Told when a template page built by a Builder has loaded.
 */
public interface OnLoadCallback {
}
