package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one extra entry, looked up once by ExtraEntryView.holderOf and kept in the entry
 * view's tag.
 */
public class ExtraEntryHolder {
    public View rootView;
    public ImageView iconView;
    public TextView titleView;
    public TextView subTitleView;
}
