package com.alipay.mobile.antui.keyboard;

import android.text.TextWatcher;

/**
 * A text watcher that AUSafeEditText keeps while its protection is on; every other watcher is
 * removed.
 */
public interface AUSafeTextWatcher extends TextWatcher {
}
