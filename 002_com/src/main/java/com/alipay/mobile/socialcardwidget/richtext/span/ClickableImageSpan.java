/*
 * Vertically centred image span that requires subclasses to define a click action. Whatever
 * dispatches touches must call onClick itself, because ImageSpan is not clickable.
 */
package com.alipay.mobile.socialcardwidget.richtext.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class ClickableImageSpan extends VerticalImageSpan {
    public ClickableImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public ClickableImageSpan(Drawable drawable) {
        super(drawable);
    }

    public abstract void onClick(View view);
}
