/*
 * Tells the hosting PayeeQRActivity to adjust its footer, passing this container, whenever a child
 * is added or this container's visibility changes.
 */
package com.alipay.mobile.payee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.mobile.payee.ui.PayeeQRActivity;

public class BizContainer extends LinearLayout {

    public BizContainer(Context context) {
        super(context);
    }

    public BizContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BizContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        // Runs after the child is attached, so the activity sees the updated child list.
        // ViewGroup's shorter addView overloads also reach this three-argument form.
        adjustFooter();
    }

    void adjustFooter() {
        Context context = getContext();
        // Does nothing when the context is any other object, such as a ContextWrapper around the
        // activity.
        if (context instanceof PayeeQRActivity) {
            PayeeQRActivity activity = (PayeeQRActivity) context;
            activity.adjustFooter(this);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        adjustFooter();
    }
}
