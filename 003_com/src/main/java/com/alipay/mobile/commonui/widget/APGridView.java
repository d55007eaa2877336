/*
 * A GridView that passes each item click listener through APViewEventHelper.wrapItemClickListener
 * and registers whatever that call returns, instead of the caller's listener; everything else
 * behaves as in GridView.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class APGridView extends GridView implements APViewInterface {

    public APGridView(Context context) {
        super(context);
    }

    public APGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(APViewEventHelper.wrapItemClickListener(listener));
    }
}
