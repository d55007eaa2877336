/*
 * Plain holder for one flipper page's views, filled by SingleInfoAdapter when it inflates that
 * page.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.view.View;

import com.alipay.mobile.commonui.widget.APTextView;

final class InfoViewHolder {

    public View view;

    public APTextView passName;

    public APTextView shopName;

    public APTextView distance;

}
