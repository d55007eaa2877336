/*
 * Caches the label view of one tag for reuse.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.widget.TextView;

public final class TagHolder {
    TextView label;

    public TagHolder() {
    }
}
