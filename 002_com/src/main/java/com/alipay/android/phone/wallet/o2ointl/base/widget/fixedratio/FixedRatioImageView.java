/*
 * Gives an image view a fixed width-to-height ratio by delegating to its own FixedRatioSupporter.
 * Measuring first passes through the supporter, which may turn one dimension into an exact size,
 * and then comes back through viewOnMeasure to the image view's normal measuring. Visibility
 * changes are shown to the supporter before they take effect.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.mobile.commonui.widget.APImageView;

/**
 * Used to create a imageview with fixed aspect ratio.
 * 
 * <p> foo:ratio = "w:h"
 * 
 */
public class FixedRatioImageView extends APImageView implements FixedRatioSupporter.ViewSupporter {

    /**
     * Built by the field initializer, which runs after the super constructor returns and before
     * initRatioAttrs, so the supporter exists by the time the ratio is read.
     */
    private FixedRatioSupporter ratioSupporter = new FixedRatioSupporter(
            this, this);

    public FixedRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initRatioAttrs(context, attrs);
    }

    public FixedRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initRatioAttrs(context, attrs);
    }

    public FixedRatioImageView(Context context) {
        super(context);

        initRatioAttrs(context, null);
    }

    private void initRatioAttrs(Context context, AttributeSet attrs) {
        ratioSupporter.initAttrs(context, attrs, R.styleable.FixedRatioImageView, 0);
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
        // The supporter uses this to reach the image view's own measuring after it has adjusted
        // the specs.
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
