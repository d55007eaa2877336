/*
 * Relative layout that claims every touch gesture for itself. Its children never receive touch
 * events, so the layout's own touch handling and click listener act for the whole area.
 */
package com.alipay.mobile.group.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alipay.mobile.commonui.widget.APRelativeLayout;

public class ClickableRelativeLayout extends APRelativeLayout {

    public ClickableRelativeLayout(Context context) {
        super(context);
    }

    public ClickableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 拦截所有触摸事件，由自身处理
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
