/*
 * Caches the icon, title and subtitle views of one menu row.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class MenuItemHolder {
    ImageView icon;
    TextView subtitle;
    TextView title;

    public MenuItemHolder() {
    }
}
