/*
 * Clickable text span drawn in a fixed color with no underline or shadow; subclasses supply one
 * onClick(View) that serves both ClickableSpan and View.OnClickListener.
 */
package com.alipay.android.phone.o2o.comment.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.mobile.framework.AlipayApplication;

public abstract class SpannableClickable extends ClickableSpan implements View.OnClickListener {
    private int colorResId = R.color.core_text;
    private int color;

    public SpannableClickable() {
        // Resolves the default core_text color once, from the application context, at
        // construction.
        this.color = AlipayApplication.getInstance().getApplicationContext().getResources().getColor(this.colorResId);
    }

    public SpannableClickable(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super applies the link color and underline first; the next lines override both.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(false);
        textPaint.clearShadowLayer();
    }
}
