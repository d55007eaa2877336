/*
 * Gives a linear layout a fixed width-to-height ratio in the same way as the other fixed-ratio
 * views. onMeasure and setVisibility go through the supporter first, and it returns to the
 * superclass through viewOnMeasure.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.mobile.commonui.widget.APLinearLayout;

/**
 * Used to create a linearlayout with fixed aspect ratio.
 * 
 * <p> foo:ratio = "w:h"
 *
 */
public class FixedRatioLinearLayout extends APLinearLayout implements FixedRatioSupporter.ViewSupporter {

    private FixedRatioSupporter ratioSupporter = new FixedRatioSupporter(this, this);

    public FixedRatioLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initRatioAttrs(context, attrs);
    }

    public FixedRatioLinearLayout(Context context) {
        super(context);

        initRatioAttrs(context, null);
    }

    private void initRatioAttrs(Context context, AttributeSet attrs) {
        // Only the constructor with attrs can set a ratio from XML. Otherwise call setRatio on
        // getFixedRatioSupporter() to turn it on.
        ratioSupporter.initAttrs(context, attrs, R.styleable.FixedRatioLinearLayout, 0);
    }

    @Override
    public FixedRatioSupporter getFixedRatioSupporter() {
        return ratioSupporter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ratioSupporter.measureView(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void viewOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Goes straight to the superclass so the supporter is not re-entered.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setVisibility(int visibility) {
        // The supporter reads the visibility before it changes, to tell the size listener of a hide.
        ratioSupporter.setVisibility(visibility);

        super.setVisibility(visibility);
    }

    @Override
    public void viewSetVisibility(int visibility) {
        super.setVisibility(visibility);
    }

}
