/*
 * Builds the right-hand column of the landscape chart, with two rehab text buttons over a ListView
 * of indicators. setIndicators installs an IndicatorAdapter that serves as both the list's data
 * source and its item-click listener. showRehabButtonBar toggles the buttons and records the
 * result in rehabBarVisible, which setIndicators reads later to decide on the divider. The whole
 * column hides itself when the rehab bar is hidden and there are no indicators. Clicks on the
 * column or the rehab buttons go to OnIndicatorSelectListener.onRehabClick.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.stockdetail.model.SDStockIndicatorModel;

import java.util.List;

/**
 * a column on the right side of stockdetail kline view of landscape mode
 * which contains rehab buttons and a ListView for indicators
 */
public class AFWStockDetailKLineViewHorizontalRightColumn extends LinearLayout implements View.OnClickListener {

    /**
     * Remembers the last showRehabButtonBar outcome so a later setIndicators call can show or hide
     * the divider to match.
     */
    private boolean rehabBarVisible;
    OnIndicatorSelectListener clickListener;

    private View contentView;
    ListView indexListView;
    private TextView rehabNoView;
    private TextView rehabBeforeView;
    private View dividerView;
    IndicatorAdapter indicatorAdapter;

    /**
     * Package-private colours: initViews loads them from resources, and setIndicatorTextViewColor
     * replaces them only when an adapter exists.
     */
    int columnTextColor;
    int highlightTextColor;

    public AFWStockDetailKLineViewHorizontalRightColumn(Context context) {
        super(context);
        initViews();
    }

    /**
     * Only this constructor registers the column and both rehab buttons for clicks; the
     * single-argument one leaves them without a handler.
     */
    public AFWStockDetailKLineViewHorizontalRightColumn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setOnClickListener(this);
        rehabNoView.setOnClickListener(this);
        rehabBeforeView.setOnClickListener(this);
    }

    private void initViews() {
        // Inflated with a null parent and then added with addView, so the layout root's own XML
        // layout params are not applied.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.stockdetail_kline_view_horizontal_right_column, null);
        indexListView = (ListView) contentView.findViewById(R.id.stockdetail_kline_view_horizontal_index);
        rehabNoView = (TextView) contentView.findViewById(R.id.stockdetail_kline_view_horizontal_rehab_no);
        rehabBeforeView = (TextView) contentView.findViewById(R.id.stockdetail_kline_view_horizontal_rehab_before);
        dividerView = contentView.findViewById(R.id.stockdetail_kline_view_horizontal_divider);
        // Both rehab labels get 13sp converted to pixels and are set in PX units.
        rehabNoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, StockGraphicsUtils.sp2px(getContext(),13));
        rehabBeforeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, StockGraphicsUtils.sp2px(getContext(),13));
        addView(contentView);
        highlightTextColor = ContextCompat.getColor(getContext(), R.color.jn_stockdetail_titlebar_h_stockname_text_color);
        columnTextColor = ContextCompat.getColor(getContext(), R.color.jn_graphic_kline_right_column_text_color);
    }

    /**
     * 成交额/成交量指标显示中文名称
     */
    static String getIndicatorDisplayName(String indicatorName) {
        // TextUtils.equals accepts null, so null and any other name pass through unchanged.
        if (TextUtils.equals(indicatorName, "AMOUNT")) {
            indicatorName = "成交额";
        } else if (TextUtils.equals(indicatorName, "VOLUME")) {
            indicatorName = "成交量";
        }
        return indicatorName;
    }

    /**
     * The divider is always hidden here, but the column itself is hidden only when no indicators
     * exist.
     */
    private void setRehabButtonBarGone(int visibility) {
        rehabBarVisible = false;
        dividerView.setVisibility(GONE);
        rehabNoView.setVisibility(visibility);
        rehabBeforeView.setVisibility(visibility);
        if (indicatorAdapter == null || indicatorAdapter.isEmpty()) {
            setVisibility(View.GONE);
        }
    }

    /**
     * Makes the column visible again; the divider is turned on only if indicators exist, otherwise
     * its state is left as it was.
     */
    private void setRehabButtonBarVisible(int visibility) {
        rehabBarVisible = true;
        setVisibility(VISIBLE);
        rehabNoView.setVisibility(visibility);
        rehabBeforeView.setVisibility(visibility);
        if (indicatorAdapter == null || indicatorAdapter.isEmpty()) {
        } else {
            dividerView.setVisibility(VISIBLE);
        }
    }

    public boolean isAdapterEmpty(){
        return indicatorAdapter == null || indicatorAdapter.isEmpty();
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onRehabClick(v);
        }
    }

    public void setDividerColor(int resid) {
        dividerView.setBackgroundResource(resid);
    }

    /**
     * With no adapter yet, the new colours are not stored either.
     */
    public void setIndicatorTextViewColor(String indName, int textColor, int highlightTextColor) {
        if (indicatorAdapter != null) {
            this.columnTextColor = textColor;
            this.highlightTextColor = highlightTextColor;
            indicatorAdapter.selectIndicator(indName);
            indicatorAdapter.notifyDataSetChanged();
        }

    }

    /**
     * A null or empty list returns early and keeps the previous adapter and divider state.
     */
    public void setIndicators(List<SDStockIndicatorModel> indicators) {
        if (indicators == null || indicators.isEmpty()) {
            return;
        }
        if (rehabBarVisible) {
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(GONE);
        }
        indicatorAdapter = new IndicatorAdapter(this, indicators);
        // The first indicator is selected by default on every new list.
        indicatorAdapter.selectIndicator(indicators.get(0).name);
        indexListView.setAdapter(indicatorAdapter);
        indexListView.setOnItemClickListener(indicatorAdapter);
    }

    public void setOnClickListener(OnIndicatorSelectListener listener) {
        this.clickListener = listener;
    }

    /**
     * resid picks which rehab button gets lightColor and the other gets darkColor; any other id
     * changes nothing.
     */
    public void setRehabTextViewColor(int resid, int lightColor, int darkColor) {
        if (resid == R.id.stockdetail_kline_view_horizontal_rehab_no) {
            rehabNoView.setTextColor(lightColor);
            rehabBeforeView.setTextColor(darkColor);
        } else if (resid == R.id.stockdetail_kline_view_horizontal_rehab_before) {
            rehabBeforeView.setTextColor(lightColor);
            rehabNoView.setTextColor(darkColor);
        }
    }

    /**
     * Only VISIBLE and GONE act; INVISIBLE or any other value is ignored.
     */
    public void showRehabButtonBar(int visibility) {
        switch (visibility) {
            case View.VISIBLE:
                setRehabButtonBarVisible(visibility);
                break;
            case View.GONE:
                setRehabButtonBarGone(visibility);
                break;
        }
    }

}
