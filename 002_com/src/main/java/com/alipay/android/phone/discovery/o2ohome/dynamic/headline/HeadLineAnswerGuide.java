package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alipay.android.phone.discovery.o2ohome.R;

/**
 * 问答入口引导：a bubble over the answer entry that closes when tapped.
 */
public class HeadLineAnswerGuide extends PopupWindow {

    public HeadLineAnswerGuide(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.kb_headline_answer_guide, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shows the guide above the anchor, its right edge on the anchor's right edge. Nothing is shown
     * while the anchor is not attached to a window.
     */
    public void show(View anchor) {
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        showAsDropDown(anchor, anchor.getWidth() - content.getMeasuredWidth(),
                -(anchor.getHeight() + content.getMeasuredHeight()));
    }
}
