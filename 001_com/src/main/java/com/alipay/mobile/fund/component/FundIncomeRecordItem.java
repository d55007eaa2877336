/*
 * Bar-chart row with a date and a value, where the value label's width scales with the value's
 * place in a min-max range. setValue stores the value and range and requests layout, and onMeasure
 * then resizes the label and measures again. The children are bound in onFinishInflate, so the row
 * must come from a layout that contains them.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;

public class FundIncomeRecordItem extends FrameLayout
{

    private RelativeLayout barContainer;
    private TextView dateView;
    /**
     * Zero turns off the proportional label width in onMeasure.
     */
    private int minTextWidth;
    private float minValue;
    private float maxValue;
    private float value;
    private TextView valueView;

    public FundIncomeRecordItem(Context context)
    {
        super(context);
        minTextWidth = 0;
    }

    public FundIncomeRecordItem(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        minTextWidth = 0;
    }

    public FundIncomeRecordItem(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        minTextWidth = 0;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Relies on the width from the last measure, so it only means something during or after
     * onMeasure.
     */
    private int getContentWidth()
    {
        int i = barContainer.getPaddingLeft();
        int j = barContainer.getPaddingRight();
        return getMeasuredWidth() - (i + j);
    }

    public int getTextViewsWidth()
    {
        return dateView.getMeasuredWidth() + valueView.getMeasuredWidth();
    }

    @Override
    protected void onFinishInflate()
    {
        barContainer = (RelativeLayout)findViewById(R.id.bar_container);
        dateView = (TextView)findViewById(R.id.date_view);
        valueView = (TextView)findViewById(R.id.value_view);
    }

    @Override
    protected void onMeasure(int i, int j)
    {
        super.onMeasure(i, j);
        if(minTextWidth > 0)
        {
            // Example: content width 300 and date width 100 give 200. With minTextWidth 50, value
            // 5 and range 0 to 10, the label gets 50 + 150 * 0.5 = 125. When maxValue is not above
            // minValue, as with both left at 0, the label takes the full 200.
            int k = getContentWidth() - dateView.getMeasuredWidth();
            if(maxValue > minValue)
                k = minTextWidth + (int)((float)(k - minTextWidth) * (value - minValue) / (maxValue - minValue));
            ViewGroup.LayoutParams layoutparams = valueView.getLayoutParams();
            // A second measure is needed only when the width changes, because the first pass
            // measured the children with the old width.
            if(layoutparams.width != k)
            {
                layoutparams.width = k;
                super.onMeasure(i, j);
                return;
            }
        }
    }

    public void setBarColor(int i)
    {
        barContainer.setBackgroundColor(i);
    }

    /**
     * Places the bar directly, keeping its left, top and bottom and setting its right edge to left
     * plus the given width. A later layout pass places it again from its layout params.
     */
    public void setBarWidth(int i)
    {
        RelativeLayout relativelayout = barContainer;
        int j = barContainer.getLeft();
        int k = barContainer.getTop();
        int l = barContainer.getLeft();
        relativelayout.layout(j, k, i + l, barContainer.getBottom());
    }

    public void setDateAndValueText(String s, String s1)
    {
        dateView.setText(s);
        valueView.setText(s1);
    }

    public void setMinTextWidth(int i)
    {
        minTextWidth = i;
    }

    public void setValue(float f, float f1, float f2)
    {
        value = f;
        minValue = f1;
        maxValue = f2;
        requestLayout();
    }
}
