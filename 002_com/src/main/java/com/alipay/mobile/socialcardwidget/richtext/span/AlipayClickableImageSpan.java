/*
 * Image span that routes a click to its fixed link through BaseCardRouter.jump, with a null first
 * argument. The image comes from a resource id or a ready Drawable, and VerticalImageSpan sizes
 * and centres it. Since ImageSpan is not a ClickableSpan, onClick runs only when other code calls
 * it.
 */
package com.alipay.mobile.socialcardwidget.richtext.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

public class AlipayClickableImageSpan extends ClickableImageSpan {

    private final String link;

    public AlipayClickableImageSpan(Context context, int resourceId, String link) {
        super(context, resourceId);
        this.link = link;
    }

    public AlipayClickableImageSpan(Drawable drawable, String link) {
        super(drawable);
        this.link = link;
    }

    @Override
    public void onClick(View widget) {
        BaseCardRouter.jump(null, this.link);
    }
}
