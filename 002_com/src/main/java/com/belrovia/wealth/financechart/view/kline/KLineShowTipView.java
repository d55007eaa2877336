/*
 * Shows the date, high, low, open, close, percentage change and a change-rate field for the candle
 * under the chart's crosshair, in an inflated row 36dp high. onShow is the entry point: it first
 * forwards the call to any listener set through setTipDisplayListener. It then calls
 * updateTextViewItemData, which parses the previous close once and hands it to each per-field
 * setter. Price fields and the percentage are coloured by comparing them with that previous close,
 * using three colours that callers can replace. onShowEnd only forwards to the listener and leaves
 * the shown values in place.
 */
package com.belrovia.wealth.financechart.view.kline;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovia.wealth.financechart.R;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.listener.IKLineHorizontalTipListener;
import com.belrovia.wealth.financechart.util.KLineUtil;

import java.text.DecimalFormat;

/**
 * K线长按十字线后，开高低收的显示框。
 */
public class KLineShowTipView extends LinearLayout implements IKLineHorizontalTipListener {

    private Context mContext;
    private View mRootView;

    private TextView mCloseView;
    private TextView mHighView;
    private TextView mLowView;
    private TextView mOpenView;
    private TextView mDateView;
    private TextView mZdfView;//涨跌幅
    private TextView mChangeRateView;

    private TextView mCloseTextView;
    private TextView mHighTextView;
    private TextView mLowTextView;
    private TextView mOpenTextView;
    private TextView mZdfTextView;
    private TextView mChangeRateTextView;
    /**
     * These three colours are read from resources in init and can be replaced later through the
     * setters. A replacement only affects values set after it; text already shown keeps its colour
     * until the next update.
     */
    private int mColorPositive;    //积极，正
    private int mColorNegative;    //消极，负
    private int mColorDefault;   //默认 (不正不负)

    /**
     * Optional listener that receives every onShow and onShowEnd call before this view updates
     * itself. When it is null, nothing is forwarded.
     */
    private IKLineHorizontalTipListener mKLineHorizontalTip;

    public KLineShowTipView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public KLineShowTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        mColorPositive = ContextCompat.getColor(getContext(), R.color.chart_candle_positive);
        mColorNegative = ContextCompat.getColor(getContext(), R.color.chart_candle_negative);
        mColorDefault = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mRootView = inflater.inflate(R.layout.stockdetails_kline_horizontal_tips, null);
        // The inflated row is made transparent, so the background of this layout shows through it.
        mRootView.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        // The row fills the width and has a fixed height of 36dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StockGraphicsUtils.dip2px(mContext, 36.0f));
        initTextView(mRootView);
        this.addView(mRootView, layoutParams);
    }

    private void initTextView(View view) {
        mDateView = (TextView) view.findViewById(R.id.stockdetail_date);

        mHighView = (TextView) view.findViewById(R.id.stockdetail_high);
        mLowView = (TextView) view.findViewById(R.id.stockdetail_low);
        mOpenView = (TextView) view.findViewById(R.id.stockdetail_start);
        mCloseView = (TextView) view.findViewById(R.id.stockdetail_end);
        mZdfView = (TextView) view.findViewById(R.id.stockdetail_increase);
        mChangeRateView = (TextView) view.findViewById(R.id.stockdetail_change_rate);

        mHighTextView = (TextView) view.findViewById(R.id.stockdetail_high_text);
        mLowTextView = (TextView) view.findViewById(R.id.stockdetail_low_text);
        mOpenTextView = (TextView) view.findViewById(R.id.stockdetail_start_text);
        mCloseTextView = (TextView) view.findViewById(R.id.stockdetail_end_text);
        mZdfTextView = (TextView) view.findViewById(R.id.stockdetail_increase_text);
        mChangeRateTextView = (TextView) view.findViewById(R.id.stockdetail_change_rate_text);
    }

    /**
     * 开，高，低，收，涨跌幅，换手率
     *
     * @param curTime
     * @param lastClose
     */
    private void setChangeRateText(String curTime, float lastClose) {
        // With an empty time, the field shows "--" and lastClose is zeroed. In either case the
        // colour call below compares a value with itself, so this field always ends up in the
        // default colour.
        if (TextUtils.isEmpty(curTime)) {
            mChangeRateView.setText("--");
            lastClose = 0;
        }
        setTextColorByLastClose(mChangeRateView, lastClose, lastClose);
    }

    /**
     * 开，高，低，收，涨跌幅，换手率
     *
     * @param close
     * @param lastClose
     */
    private void setCloseText(String close, float lastClose) {
        if (TextUtils.isEmpty(close)) {
            close = "--";
        }
        mCloseView.setText(close);

        // Only a negative previous close skips the colouring. A previous close of 0, which is the
        // default used when previousClose is parsed, still goes on, so any positive price is
        // coloured as a rise.
        if (lastClose < 0) {
            return;
        }
        // The text, or the "--" placeholder, is parsed with 0 as the default value passed to
        // KLineUtil.stringToFloat.
        float value = KLineUtil.stringToFloat(close, 0);
        setTextColorByLastClose(mCloseView, value, lastClose);
    }

    /**
     * 开，高，低，收，涨跌幅，换手率
     *
     * @param date
     */
    private void setDateText(String date) {
        if (TextUtils.isEmpty(date)) {
            date = "--:--:--";
        }
        mDateView.setText(date);
    }

    /**
     * 开，高，低，收，涨跌幅，换手率
     *
     * @param high
     * @param lastClose
     */
    private void setHighText(String high, float lastClose) {
        if (TextUtils.isEmpty(high)) {
            high = "--";
        }
        mHighView.setText(high);

        if (lastClose < 0) {
            return;
        }
        float value = KLineUtil.stringToFloat(high, 0);
        setTextColorByLastClose(mHighView, value, lastClose);
    }

    /**
     * 开，高，低，收，涨跌幅，换手率
     *
     * @param low
     * @param lastClose
     */
    private void setLowText(String low, float lastClose) {
        if (TextUtils.isEmpty(low)) {
            low = "--";
        }
        mLowView.setText(low);

        if (lastClose < 0) {
            return;
        }
        float value = KLineUtil.stringToFloat(low, 0);
        setTextColorByLastClose(mLowView, value, lastClose);
    }

    /**
     * 开，高，低，收，涨跌幅，换手率
     *
     * @param open
     * @param lastClose
     */
    private void setOpenText(String open, float lastClose) {
        if (TextUtils.isEmpty(open)) {
            open = "--";
        }
        mOpenView.setText(open);

        if (lastClose < 0) {
            return;
        }
        float value = KLineUtil.stringToFloat(open, 0);
        setTextColorByLastClose(mOpenView, value, lastClose);
    }

    /**
     * Three-way colouring: the positive colour when value is above the reference, the negative
     * colour when below, and the default colour when they are equal. setZdfText passes the
     * difference and 0, which selects the same colour as passing the value and lastClose.
     */
    private void setTextColorByLastClose(TextView textView, float value, float lastClose) {
        if (value > lastClose) {
            textView.setTextColor(mColorPositive);
        } else if (value < lastClose) {
            textView.setTextColor(mColorNegative);
        } else {
            textView.setTextColor(mColorDefault);
        }
    }

    /**
     * 开，高，低，收，涨跌幅，换手率
     *
     * @param close
     * @param lastClose
     */
    private void setZdfText(String close, float lastClose) {
        // A previous close of 0 or less would divide by zero or flip the sign. In that case the
        // field shows "0%" and returns before colouring, so it keeps whatever colour it had
        // before.
        if (lastClose <= 0) {
            mZdfView.setText("0%");
            return;
        }
        float value = KLineUtil.stringToFloat(close, 0);
        // A negative parsed close is treated as 0, so the largest fall this field can show is
        // -100.00%.
        if (value < 0) {
            value = 0;
        }
        // Example: close "10.5" with a previous close of 10 gives (10.5 - 10) / 10 * 100 = 5,
        // shown as "5.00%" in the positive colour. Close "9.8" gives -2, shown as "-2.00%" in the
        // negative colour.
        float zdf = ((value - lastClose) / lastClose) * 100;
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String zdfStr = decimalFormat.format(zdf) + "%";
        mZdfView.setText(zdfStr);
        setTextColorByLastClose(mZdfView, value - lastClose, 0);
    }

    @Override
    public void onShow(String time, String high, String open, String low, String close, String vol, String dynamicAverageValue, String lastClose) {
        // The listener receives the raw strings before this view formats them.
        if (mKLineHorizontalTip != null) {
            mKLineHorizontalTip.onShow(time, high, open, low, close, vol, dynamicAverageValue, lastClose);
        }
        updateTextViewItemData(time, high, open, low, close, vol, dynamicAverageValue, lastClose);
    }

    @Override
    public void onShowEnd() {
        if (mKLineHorizontalTip != null) {
            mKLineHorizontalTip.onShowEnd();
        }
    }

    /**
     * Colours only the date value; setTextColor below does not touch the date view.
     */
    public void setDateTextColor(int color) {
        if (mDateView != null) {
            mDateView.setTextColor(color);
        }
    }

    public void setDefaultValueColor(int sameValueColor) {
        mColorDefault = sameValueColor;
    }

    public void setNegativeValueColor(int negativeValueColor) {
        mColorNegative = negativeValueColor;
    }

    public void setPositiveValueColor(int positiveValueColor) {
        mColorPositive = positiveValueColor;
    }

    /**
     * Colours the six label views. The value views take their colours from the comparison setters
     * instead. Only the high label is null-checked before all six are used.
     */
    public void setTextColor(int textColor) {
        if (mHighTextView != null) {
            mHighTextView.setTextColor(textColor);
            mLowTextView.setTextColor(textColor);
            mOpenTextView.setTextColor(textColor);
            mCloseTextView.setTextColor(textColor);
            mZdfTextView.setTextColor(textColor);
            mChangeRateTextView.setTextColor(textColor);
        }
    }

    public void setTipDisplayListener(IKLineHorizontalTipListener listener) {
        mKLineHorizontalTip = listener;
    }

    /**
     * Public, so callers can fill the row without going through onShow and its listener
     * forwarding. previousClose is parsed once here and shared by every setter. The change-rate
     * setter is always given a null time, so that field always shows "--".
     */
    public void updateTextViewItemData(String curTime, String high, String open, String low, String close, String vol, String dynamicAverageValue, String previousClose) {

        float lastClose = KLineUtil.stringToFloat(previousClose, 0);

        setDateText(curTime);
        setHighText(high, lastClose);
        setLowText(low, lastClose);
        setOpenText(open, lastClose);
        setCloseText(close, lastClose);
        setZdfText(close, lastClose);

        setChangeRateText(null, lastClose);
    }
}
