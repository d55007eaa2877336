package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * the ViewHolder for Pass Item
 *
 */
public final class PassItemViewHolder {
    /**
     * icon image view for the the pass
     */
    public ImageView iconView;
    /**
     * title view
     */
    public TextView titleView;
    /**
     * sub title view
     */
    public TextView subtitleView;
    /**
     * root view of each pass item
     */
    public View rootView;
}
