package com.alipay.mobile.socialcommonsdk.api.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flow layout of the social pages: children are laid out left to right and wrap to a new
 * line when the width is used up. The layout itself is the one of the public-account pages.
 */
public class FlowLayout extends com.alipay.mobile.pubsvc.life.view.widget.FlowLayout {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
