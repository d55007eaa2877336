/*
 * A plain LinearLayout holding only the fortune_home_view_empty layout, inflated into it on
 * creation.
 */
package com.alipay.android.render.engine.viewbiz;

import android.content.Context;
import android.widget.LinearLayout;

import com.alipay.android.widget.fortunehome.R;

public class EmptyItemView extends LinearLayout {

    public EmptyItemView(Context context) {
        super(context);

        inflate(context, R.layout.fortune_home_view_empty, this);
    }
}
