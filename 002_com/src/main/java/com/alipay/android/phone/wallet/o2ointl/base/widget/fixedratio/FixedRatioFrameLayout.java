/*
 * Keeps a frame layout at a fixed width-to-height ratio by routing its measuring and visibility
 * changes through a FixedRatioSupporter that it owns. onMeasure hands the specs to the supporter,
 * which may rewrite one of them and then calls viewOnMeasure to run the normal frame layout
 * measuring. setVisibility lets the supporter see the old visibility before the superclass applies
 * the new one.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.mobile.commonui.widget.APFrameLayout;

/**
 * Used to create a framelayout with fixed aspect ratio.
 * 
 * <p> foo:ratio = "w:h"
 *
 */
public class FixedRatioFrameLayout extends APFrameLayout implements FixedRatioSupporter.ViewSupporter {

    private FixedRatioSupporter ratioSupporter = new FixedRatioSupporter(
            this, this);

    public FixedRatioFrameLayout(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);

        initRatioAttrs(context, attrs);
    }

    public FixedRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initRatioAttrs(context, attrs);
    }

    public FixedRatioFrameLayout(Context context) {
        super(context);

        initRatioAttrs(context, null);
    }

    private void initRatioAttrs(Context context, AttributeSet attrs) {
        // Reads index 0 of the styleable as the "w:h" string. The code-only constructor passes
        // null attrs, so no ratio is set and measuring stays as the base class does it.
        ratioSupporter.initAttrs(context, attrs, R.styleable.FixedRatioFrameLayout, 0);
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
        // Calls the superclass directly, because calling onMeasure here would re-enter the
        // supporter and loop.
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
