/*
 * Builds a bottom prompt of two stacked, horizontally centred text lines: a white hint and a
 * restart line in another colour, both sized from one dimension resource. Tapping anywhere on the
 * layout forwards the tap to the registered RefreshListener. getTheLayoutParmas supplies
 * parameters that pin the view to the bottom centre of a RelativeLayout parent.
 */
package com.alipay.mobile.scan.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.phone.scancode.config2.ColorRes;
import com.alipay.phone.scancode.config2.DimenRes;
import com.alipay.phone.scancode.config2.StringRes;

public class CodePosBottomView extends LinearLayout implements View.OnClickListener {

    /**
     * Public, so it can be set directly or through setmOnCodeBottomClickListener; while it is
     * null, taps are ignored.
     */
    public RefreshListener clickListener;

    public CodePosBottomView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // The listener sits on the whole layout, not just the second line, so a tap on either text
        // counts.
        setOnClickListener(this);
        setGravity(Gravity.CENTER_HORIZONTAL);
        TextView view = new TextView(getContext());
        view.setText(getResources().getString(StringRes.choose_code_needed));
        view.setTextColor(getResources().getColor(ColorRes.color_white));
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenRes.choose_code_text_size));
        addView(view);
        TextView clickToView = new TextView(getContext());
        clickToView.setText(getResources().getString(StringRes.click_to_restart));
        clickToView.setTextColor(getResources().getColor(ColorRes.my_qrcode));
        clickToView.setGravity(Gravity.CENTER);
        clickToView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenRes.choose_code_text_size));
        addView(clickToView);
    }

    public RelativeLayout.LayoutParams getTheLayoutParmas() {
        // Each call returns a new object, so a caller can change it without affecting others; the
        // bottom margin comes from a dimension resource in pixels.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp.bottomMargin = (int) getResources().getDimension(DimenRes.choose_restart_bottom_margin);
        return lp;
    }

    @Override
    public void onClick(View v) {
        if (null != clickListener) {
            clickListener.onRefresh();
        }
    }

    public void setmOnCodeBottomClickListener(RefreshListener listener) {
        this.clickListener = listener;
    }
}
