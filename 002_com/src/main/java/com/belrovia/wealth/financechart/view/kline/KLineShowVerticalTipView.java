/*
 * Shows the date, open, high, low, close, volume, absolute change and percentage change for the
 * candle under the chart's crosshair, in an inflated row 40dp high. onShow forwards the call to
 * any listener set through setTipDisplayListener and then runs updateTextViewItemData. That method
 * parses the previous close once and passes it to each per-field setter. onShow then writes the
 * amount string into the volume label view. Prices and both change fields are coloured against the
 * previous close using three replaceable colours, while the volume value always uses the default
 * colour. setBackgroundColor is redirected to the inflated row, and onShowEnd only forwards to the
 * listener.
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
import com.belrovia.wealth.financechart.formatter.Formatter;
import com.belrovia.wealth.financechart.listener.IKLineVerticalTipListener;
import com.belrovia.wealth.financechart.util.KLineUtil;

import java.text.DecimalFormat;

/**
 * K线长按十字线后，开高低收的显示框。
 */

public class KLineShowVerticalTipView extends LinearLayout implements IKLineVerticalTipListener {

    private Context mContext;
    private View mRootView;

    private TextView mCloseView;
    private TextView mHighView;
    private TextView mLowView;
    private TextView mOpenView;
    private TextView mDateView;
    private TextView mDealView;//成交量
    private TextView mLatitudeView;//涨跌幅
    private TextView mAmountView;

    private TextView mCloseTextView;
    private TextView mHighTextView;
    private TextView mLowTextView;
    private TextView mOpenTextView;
    private TextView mDealTextView;//成交量
    private TextView mLatitudeTextView;//涨跌幅
    private TextView mAmountTextView;

    private int mColorPositive;    //积极，正
    private int mColorNegative;    //消极，负
    private int mColorDefault;   //默认 (不正不负)

    /**
     * Optional listener that receives every onShow and onShowEnd call before this view updates
     * itself. When it is null, nothing is forwarded.
     */
    private IKLineVerticalTipListener mKLineVerticalTip;

    public KLineShowVerticalTipView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public KLineShowVerticalTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mRootView = inflater.inflate(R.layout.stockdetails_kline_vertical_tips, null);
        // The row fills the width and has a fixed height of 40dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StockGraphicsUtils.dip2px(mContext, 40.0f));
        initTextView(mRootView);
        this.addView(mRootView, layoutParams);
        // The three colours start from the same resources as the horizontal tip view. The setters
        // below can replace them.
        mColorPositive = ContextCompat.getColor(getContext(), R.color.chart_candle_positive);
        mColorNegative = ContextCompat.getColor(getContext(), R.color.chart_candle_negative);
        mColorDefault = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color);
    }

    private void initTextView(View view) {
        mDateView = (TextView) view.findViewById(R.id.stockdetail_date);

        mHighView = (TextView) view.findViewById(R.id.stockdetail_vertical_high);
        mLowView = (TextView) view.findViewById(R.id.stockdetail_vertical_low);
        mOpenView = (TextView) view.findViewById(R.id.stockdetail_vertical_open);
        mCloseView = (TextView) view.findViewById(R.id.stockdetail_vertical_close);
        mDealView = (TextView) view.findViewById(R.id.stockdetail_vertical_deal);
        mLatitudeView = (TextView) view.findViewById(R.id.stockdetail_vertical_latitude);
        mAmountView = (TextView) view.findViewById(R.id.stockdetail_vertical_amount);

        mHighTextView = (TextView) view.findViewById(R.id.stockdetail_vertical_high_text);
        mLowTextView = (TextView) view.findViewById(R.id.stockdetail_vertical_low_text);
        mOpenTextView = (TextView) view.findViewById(R.id.stockdetail_vertical_open_text);
        mCloseTextView = (TextView) view.findViewById(R.id.stockdetail_vertical_close_text);
        mDealTextView = (TextView) view.findViewById(R.id.stockdetail_vertical_deal_text);
        mLatitudeTextView = (TextView) view.findViewById(R.id.stockdetail_vertical_latitude_text);
        mAmountTextView = (TextView) view.findViewById(R.id.stockdetail_vertical_amount_text);
    }

    /**
     * 开，高，低，收，均价，成交量，涨跌，涨跌幅
     *
     * @param close
     * @param lastClose
     */
    private void setAmountText(String close, float lastClose) {
        // An empty close becomes "--" only for parsing and for choosing the decimal pattern. This
        // field shows the difference from the previous close, not the close itself.
        if (TextUtils.isEmpty(close)) {
            close = "--";
        }
        float value = KLineUtil.stringToFloat(close, 0);
        // A negative close is clamped to 0. Unlike the percentage field, lastClose is not checked
        // here, so with a previous close of 0 the difference equals the close itself.
        if (value < 0) {
            value = 0;
        }
        float zdje = value - lastClose;
        // The decimal pattern comes from the close string through Formatter.getPreciseFromStr,
        // which ties the change's precision to the close. "#0.00" is used when that call returns
        // null or empty.
        String S = Formatter.getPreciseFromStr(close);
        if (TextUtils.isEmpty(S)) {
            S = "#0.00";
        }
        DecimalFormat decimalFormat = new DecimalFormat(S);
        String zdfStr = decimalFormat.format(zdje);
        // DecimalFormat already adds "-" to negatives, so only rises get an explicit "+". Example:
        // close "10.50", previous close 10 and pattern "#0.00" give 0.5, shown as "+0.50" in the
        // positive colour. A zero difference shows "0.00" in the default colour.
        if (zdje > 0) {
            zdfStr = "+" + zdfStr;
        }
        mAmountView.setText(zdfStr);
        setTextColorByLastClose(mAmountView, zdje, 0);
    }

    private void setCloseText(String close, float lastClose) {
        if (TextUtils.isEmpty(close)) {
            close = "--";
        }
        mCloseView.setText(close);

        // Only a negative previous close skips the colouring. At 0, which is the parse default for
        // previousClose, any positive price is coloured as a rise.
        if (lastClose < 0) {
            return;
        }
        float value = KLineUtil.stringToFloat(close, 0);
        setTextColorByLastClose(mCloseView, value, lastClose);
    }

    /**
     * 开，高，低，收，均价，成交量，涨跌，涨跌幅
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
     * 开，高，低，收，均价，成交量，涨跌，涨跌幅
     *
     * @param deal
     */
    private void setDealText(String deal) {
        if (TextUtils.isEmpty(deal)) {
            deal = "--";
        }
        // The volume is reset to the default colour on every update, so it never reflects the
        // direction of the move.
        mDealView.setTextColor(mColorDefault);
        mDealView.setText(deal);
    }

    /**
     * 开，高，低，收，均价，成交量，涨跌，涨跌幅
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
     * 开，高，低，收，均价，成交量，涨跌，涨跌幅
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
     * 开，高，低，收，均价，成交量，涨跌，涨跌幅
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
     * Three-way colouring: the positive colour above the reference, the negative colour below, and
     * the default colour when equal. Both change fields pass a difference with 0 as the reference.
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
     * 开，高，低，收，均价，成交量，涨跌，涨跌幅
     *
     * @param close
     * @param lastClose
     */
    private void setmLatitudeText(String close, float lastClose) {
        // A previous close of 0 or less would divide by zero. The field then shows "0%" and keeps
        // its earlier colour.
        if (lastClose <= 0) {
            mLatitudeView.setText("0%");
            return;
        }
        float value = KLineUtil.stringToFloat(close, 0);
        if (value < 0) {
            value = 0;
        }
        // Example: close "9.5" with a previous close of 10 gives (9.5 - 10) / 10 * 100 = -5, shown
        // as "-5.00%" in the negative colour. Because close is clamped at 0, the lowest value
        // shown is -100.00%.
        float zdf = ((value - lastClose) / lastClose) * 100;
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String zdfStr = decimalFormat.format(zdf) + "%";
        mLatitudeView.setText(zdfStr);
        setTextColorByLastClose(mLatitudeView, value - lastClose, 0);
    }


    @Override
    public void onShow(String time, String high, String open, String low, String close, String vol, String dynamicAverageValue, String lastClose, String amount) {
        if (mKLineVerticalTip != null) {
            mKLineVerticalTip.onShow(time, high, open, low, close, vol, dynamicAverageValue, lastClose, amount);
        }
        updateTextViewItemData(time, high, open, low, close, vol, dynamicAverageValue, lastClose);
        // This runs after the update, so the amount string replaces the text of the volume label
        // view, mDealTextView, not the volume value set by setDealText.
        mDealTextView.setText(amount);
    }

    @Override
    public void onShowEnd() {
        if (mKLineVerticalTip != null) {
            mKLineVerticalTip.onShowEnd();
        }
    }

    /**
     * Overrides the layout's own background setter so the colour lands on the inflated row
     * instead. Until init has set mRootView, the call has no effect.
     */
    @Override
    public void setBackgroundColor(int color) {
        if (mRootView != null) {
            mRootView.setBackgroundColor(color);
        }
    }

    /**
     * setTextColor also colours the date view, so whichever of the two runs last decides its
     * colour.
     */
    public void setDateTextColor(int color) {
        if (mDateView != null) {
            mDateView.setTextColor(color);
        }
    }

    /**
     * Colours the volume label view, which onShow fills with the amount string. setTextColor also
     * sets this colour.
     */
    public void setDealColor(int color){
        if (mDealTextView != null){
            mDealTextView.setTextColor(color);
        }
    }

    /**
     * Colour setters only affect values set afterwards. Text already shown keeps its colour until
     * the next update.
     */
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
     * Colours the seven label views and also the date value. Only the high label is null-checked
     * before all of them are used.
     */
    public void setTextColor(int textColor) {
        if (mHighTextView != null) {
            mHighTextView.setTextColor(textColor);
            mDateView.setTextColor(textColor);
            mLowTextView.setTextColor(textColor);
            mOpenTextView.setTextColor(textColor);
            mCloseTextView.setTextColor(textColor);
            mDealTextView.setTextColor(textColor);
            mLatitudeTextView.setTextColor(textColor);
            mAmountTextView.setTextColor(textColor);
        }
    }

    public void setTipDisplayListener(IKLineVerticalTipListener listener) {
        mKLineVerticalTip = listener;
    }

    /**
     * Public entry that fills the row without listener forwarding and without touching the volume
     * label view. previousClose is parsed once, with 0 as the default, and shared by every setter.
     */
    public void updateTextViewItemData(String curTime, String high, String open, String low, String close, String vol, String dynamicAverageValue, String previousClose) {

        float lastClose = KLineUtil.stringToFloat(previousClose, 0);

        setDateText(curTime);
        setHighText(high, lastClose);
        setLowText(low, lastClose);
        setOpenText(open, lastClose);
        setCloseText(close, lastClose);
        setDealText(vol);

        // Both change fields are derived from close and the previous close rather than taken from
        // an argument.
        setAmountText(close, lastClose);
        setmLatitudeText(close, lastClose);
    }
}
