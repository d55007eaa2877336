/*
 * Small fixed-size text badge showing the privilege string over a rounded GradientDrawable. Its
 * fill and border colors are changed through setBackgroundColor and setBorderColor.
 */
package com.alipay.mobile.alipassapp.ui.list;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.DimenUtils;
import com.alipay.mobile.commonui.widget.APTextView;

public class KbPrivilegeView extends APTextView {

    /**
     * Owned by this view and installed as its background, so later color changes act on this
     * drawable.
     */
    private GradientDrawable background = new GradientDrawable();

    public KbPrivilegeView(Context context) {
        this(context, null);
    }

    public KbPrivilegeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KbPrivilegeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setText(getContext().getString(R.string.kb_list_privilege));
        // Text is 9dp, and the box is fixed at 28x13 dp, converted to pixels by DimenUtils.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        setWidth(DimenUtils.dpToPx(getContext(), 28));
        setHeight(DimenUtils.dpToPx(getContext(), 13));
        setGravity(Gravity.CENTER);

        background.setCornerRadius(DimenUtils.dpToPx(getContext(), 1.33f));
        setBackgroundDrawable(background);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overridden to change only the drawable's fill, which keeps the rounded corners and
        // border that replacing the background would lose.
        background.setColor(color);
    }

    public void setBorderColor(int color) {
        // Border width is 1 pixel, not converted from dp.
        background.setStroke(1, color);
    }
}
