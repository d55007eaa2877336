package com.belrovia.wealth.stock.common.autofit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The stock pages' text view that shrinks its text to fit its width; it fits as the common one does.
 */
public class AutofitTextView extends com.belrovia.wealth.stockcommon.autofit.AutofitTextView {
    public AutofitTextView(Context context) {
        super(context);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
