package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The basic list view of the antui widgets.
 */
public class AUListView extends ListView implements AUViewInterface {

    public AUListView(Context context) {
        super(context);
    }

    public AUListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
