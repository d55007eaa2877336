/*
 * A FrameLayout with only the attribute-set constructor, usable from layouts but adding no
 * behavior.
 */
package com.alipay.mobile.scan.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CommonFinderView extends FrameLayout {

    public CommonFinderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

}
