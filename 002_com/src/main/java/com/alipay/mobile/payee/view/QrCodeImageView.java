/*
 * Image view that ignores its parent's measure specs and always measures as a square whose side
 * comes from ViewUtils.getScaledWidth.
 */
package com.alipay.mobile.payee.view;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.payee.util.ViewUtils;

public class QrCodeImageView extends AUImageView {

    public QrCodeImageView(Context context) {
        super(context);
    }

    public QrCodeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QrCodeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions use the same value and super.onMeasure is never called, so layout_width
        // and layout_height have no effect on the size.
        int scaledWidth = ViewUtils.getScaledWidth(getContext());
        setMeasuredDimension(scaledWidth, scaledWidth);
    }
}
