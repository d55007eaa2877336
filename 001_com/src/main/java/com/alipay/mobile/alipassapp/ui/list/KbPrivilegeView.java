/*
 * A small fixed-size text badge showing the privilege label, with 9dp text centred in a 28 by 13dp
 * box over a GradientDrawable with about 1.33dp rounded corners. Both colour setters write into
 * that drawable, so callers can change fill and border without losing the rounded shape.
 */
package com.alipay.mobile.alipassapp.ui.list;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.util.DensityUtil2;
import com.alipay.mobile.commonui.widget.APTextView;

public class KbPrivilegeView extends APTextView {

    private GradientDrawable backgroundDrawable;

    public KbPrivilegeView(Context context) {
        this(context, null);
    }

    public KbPrivilegeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KbPrivilegeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        backgroundDrawable = new GradientDrawable();

        setText(getContext().getString(R.string.kb_list_privilege));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        setWidth(DensityUtil2.dip2px(getContext(), 28f));
        setHeight(DensityUtil2.dip2px(getContext(), 13f));
        setGravity(Gravity.CENTER);

        backgroundDrawable
            .setCornerRadius(DensityUtil2.dip2px(getContext(), 1.33f));
        // the rounded drawable carries the colors set below
        setBackgroundDrawable(backgroundDrawable);
    }

    /**
     * Overridden so that a fill colour goes into the rounded drawable instead of replacing the
     * whole background, which would drop the corners.
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundDrawable.setColor(color);
    }

    /**
     * Adds a 1-pixel outline. The width is in raw pixels, not dp.
     */
    public void setBorderColor(int color) {
        backgroundDrawable.setStroke(1, color);
    }
}
