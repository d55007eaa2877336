package com.alipay.mobile.pubsvc.life.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one grid cell's icon, name and container views, kept in the cell's tag.
 */
public final class FrequentlyFollowViewHolder {
    ImageView icon;
    TextView name;
    View layout;
}
