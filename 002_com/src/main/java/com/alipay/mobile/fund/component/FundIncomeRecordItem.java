/*
 * Row showing a date label next to a value label whose width works as a bar, scaled by where value
 * falls between minValue and maxValue. setValue stores the range and requests a layout, and
 * onMeasure then widens the value view to match. Scaling stays off until setMinTextWidth gives a
 * positive width.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.wealth.fund.R;

public class FundIncomeRecordItem extends FrameLayout
{
  private RelativeLayout barContainer;
  private TextView dateView;
  private int minTextWidth = 0;
  private float minValue;
  private float maxValue;
  private float value;
  private TextView valueView;

  public FundIncomeRecordItem(Context context)
  {
    super(context);
  }

  public FundIncomeRecordItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FundIncomeRecordItem(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Width of this row after measurement, less the bar container's left and right padding.
   */
  private int getContentWidth()
  {
    int padding = this.barContainer.getPaddingLeft() + this.barContainer.getPaddingRight();
    return getMeasuredWidth() - padding;
  }

  /**
   * Both widths are 0 until the views have been measured.
   */
  public int getTextViewsWidth() {
    return this.dateView.getMeasuredWidth() + this.valueView.getMeasuredWidth();
  }

  protected void onFinishInflate()
  {
    this.barContainer = ((RelativeLayout)findViewById(R.id.bar_container));
    this.dateView = ((TextView)findViewById(R.id.date_view));
    this.valueView = ((TextView)findViewById(R.id.value_view));
  }

  @Override
protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	if (this.minTextWidth > 0) {
		int allWidth = getContentWidth();
		int dateWidth = this.dateView.getMeasuredWidth();
		int barWidth = 0;
		if (this.maxValue > this.minValue) {
			// Example: content 300, date 100 and minTextWidth 40 leave 160 scalable pixels; value
			// 5 in the range 0..10 uses 80 of them, so the value view is 120 wide. The minimum
			// value gives 40 and the maximum gives 200. An empty or inverted range gives the whole
			// remainder after the date.
			barWidth = allWidth - dateWidth - this.minTextWidth;
			int w = (int) (barWidth * (this.value - this.minValue) / (this.maxValue - this.minValue));
			barWidth = w + this.minTextWidth;
		} else {
			barWidth = allWidth - dateWidth;
		}
		ViewGroup.LayoutParams lp = this.valueView.getLayoutParams();
		// Measures a second time only when the width changed, so the new layout param width takes
		// effect without an extra pass on every measure.
		if (lp.width != barWidth) {
			lp.width = barWidth;
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}

  public void setBarColor(int color)
  {
    this.barContainer.setBackgroundColor(color);
  }

  public void setBarWidth(int width) {
    this.barContainer.layout(this.barContainer.getLeft(), this.barContainer.getTop(), this.barContainer.getLeft() + width, this.barContainer.getBottom());
  }

  public void setDateAndValueText(String dateText, String valueText) {
    this.dateView.setText(dateText);
    this.valueView.setText(valueText);
  }

  /**
   * Stores the width without requesting a layout; it applies on the next measure pass.
   */
  public void setMinTextWidth(int width) {
    this.minTextWidth = width;
  }

  public void setValue(float value, float minValue, float maxValue) {
    this.value = value;
    this.minValue = minValue;
    this.maxValue = maxValue;
    requestLayout();
  }
}
