package com.alipay.mobile.commonui.widget.keyboard;

import android.text.TextWatcher;

/**
 * A text watcher that APSafeEditText keeps while its protection is on; every other watcher is
 * removed.
 */
public interface APSafeTextWatcher extends TextWatcher {
}
