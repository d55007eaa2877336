/*
 * Grid for the market-trend views that computes a text width from the screen size after inflation
 * and always measures to the full height of its content.
 */
package com.belrovia.wealth.stock.stockplate.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;

import com.alipay.mobile.commonui.widget.APGridView;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.uiwidget.util.MobileUtil;

public class MarketTrendGridView extends APGridView {

    private int textViewWidth;
    private int columnWidth;

    public MarketTrendGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MarketTrendGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarketTrendGridView(Context context) {
        super(context);
    }

    public int getTextViewWidth() {
        return textViewWidth;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The context must be an Activity; the cast fails for any other context.
        int screenWdith = MobileUtil.getScreenWidth((Activity)getContext());
        //总宽度-最左边留白
        int itemViewWidth = screenWdith - MobileUtil.dpToPx(getContext(), 5);
        // Example: on a 1080 px screen where 5 dp is 15 px, 1065 px remain, and 35% of that gives
        // a 372 px column. One margin and two paddings are then removed from the column, and the
        // rest is halved for textViewWidth.
        columnWidth = (int) (itemViewWidth * 0.35f);
        textViewWidth = (columnWidth
                        - getResources().getDimensionPixelOffset(R.dimen.market_trend_gridview_margin)
                        - getResources().getDimensionPixelOffset(R.dimen.market_trend_gridview_padding_left_right) * 2)
                        / 2;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST height this large lets the grid lay out every row instead of scrolling, which
        // suits placement inside a scrolling parent. The value is shifted right by 2 because the
        // top two bits of a measure spec hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
