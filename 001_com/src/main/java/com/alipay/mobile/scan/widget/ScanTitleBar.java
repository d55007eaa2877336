/*
 * Title bar holding a back button and a row of widgets that callers can look up again by a string
 * tag. addWidget appends the view to widgetContainer and its tag to widgetTags, so the tag at
 * position i names child i, and setWidgetVisibility relies on that pairing. backPressView and
 * widgetContainer are public and the constructors leave them null, so they must be assigned before
 * any method uses them.
 */
package com.alipay.mobile.scan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏,扫一扫, AR等
 */
public class ScanTitleBar extends RelativeLayout {

    /**
     * Kept parallel to widgetContainer's children; adding children to the container directly would
     * break the index match.
     */
    private List<String> widgetTags;
    private LinearLayout.LayoutParams widgetLp;
    
    public ImageView backPressView;

    public LinearLayout widgetContainer;

    public ScanTitleBar(Context context) {
        this(context, null);
    }

    public ScanTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        widgetTags = new ArrayList<String>();
    }

    /**
     * Built on first use and then shared by every widget added afterwards.
     */
    private LinearLayout.LayoutParams getWidgetLp() {
        if (widgetLp != null) {
            return widgetLp;
        }

        widgetLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return widgetLp;
    }

    /**
     * A null view is ignored and its tag is not recorded, which keeps tags and children aligned.
     */
    public final ScanTitleBar addWidget(View view, String tag) {
        if (view == null) {
            return this;
        }

        widgetContainer.addView(view, getWidgetLp());
        widgetTags.add(tag);
        return this;
    }

    // 设置widget可视化状态
    public final void setWidgetVisibility(String tag, int visibility) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // With duplicate tags only the first matching widget changes; an unknown tag is ignored.
        int index = widgetTags.indexOf(tag);
        if (index >= 0) {
            widgetContainer.getChildAt(index).setVisibility(visibility);
        }
    }

    public ImageView getBackPressView() {
        return backPressView;
    }

    /**
     * backPressView must already be set; null children are skipped.
     */
    public void setAllViewsEnable(boolean b) {
        backPressView.setEnabled(b);
        for(int i=0; i< widgetContainer.getChildCount(); i++) {
            View v = widgetContainer.getChildAt(i);
            if (v != null) {
                v.setEnabled(b);
            }
        }
    }


    public void setBackButtonListener(OnClickListener listener) {
        backPressView.setOnClickListener(listener);
    }
}
