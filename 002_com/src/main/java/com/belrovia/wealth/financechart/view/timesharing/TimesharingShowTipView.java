/*
 * A tip row that inflates a layout with a date and four label/value pairs and fills it with the
 * string data of one chart point. onShow forwards the data to an optional
 * TimesharingHorizontalTipListener, then updateTextViewItemData parses the close once and calls
 * one setter per value, each setting the text and, where it applies, colouring it by comparison
 * with the close. The isHorizontal flag, set through setHorizontal, picks the label texts and
 * decides whether the third or the fourth value is coloured.
 */
package com.belrovia.wealth.financechart.view.timesharing;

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
import com.belrovia.wealth.financechart.listener.TimesharingHorizontalTipListener;
import com.belrovia.wealth.financechart.util.KLineUtil;

import java.text.DecimalFormat;

public class TimesharingShowTipView extends LinearLayout implements TimesharingHorizontalTipListener {
    /**
     * Colours used by setTextColorByLastClose; the setters replace them, and values already shown
     * keep their old colour until the next update.
     */
    private int mColorNegative;
    private int mColorPositive;
    private int mColorDefault;
    private Context mContext;
    private TextView mDateView;
    private TextView mView1;
    private TextView mText1;
    private TextView mView2;
    private TextView mText2;
    private TextView mView3;
    private TextView mText3;
    private TextView mView4;
    private TextView mText4;
    private TimesharingHorizontalTipListener mTimesharingHorizontalTip;
    private View mRootView;
    /**
     * False by default, so until setHorizontal is called the inflated label texts stay and the
     * vertical colouring rules apply.
     */
    private boolean isHorizontal = false;

    public TimesharingShowTipView(Context context) {
        super(context);
        this.mContext = context;
        this.init();
    }

    public TimesharingShowTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.init();
    }

    /**
     * The row is inflated without a parent, so its root size comes from the params below instead:
     * full width (-1 is MATCH_PARENT) and 36dp tall.
     */
    private void init() {
        this.mRootView = LayoutInflater.from(this.mContext).inflate(R.layout.stockdetails_timesharing_horizontal_tips,
            null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, StockGraphicsUtils.dip2px(this.mContext,
            36.0f));
        this.initTextView(this.mRootView);
        this.addView(this.mRootView, params);
        this.mColorPositive = ContextCompat.getColor(this.getContext(), R.color.chart_candle_positive);
        this.mColorNegative = ContextCompat.getColor(this.getContext(), R.color.chart_candle_negative);
        this.mColorDefault = ContextCompat.getColor(this.getContext(), R.color.chart_scroll_text_color);
    }

    private void initTextView(View rootView) {
        this.mDateView = (TextView) rootView.findViewById(R.id.stockdetail_ts_date);
        this.mView1 = (TextView) rootView.findViewById(R.id.stockdetail_ts_price);
        this.mView2 = (TextView) rootView.findViewById(R.id.stockdetail_ts_latitude);
        this.mView3 = (TextView) rootView.findViewById(R.id.stockdetail_ts_amount);
        this.mView4 = (TextView) rootView.findViewById(R.id.stockdetail_ts_volume);
        this.mText1 = (TextView) rootView.findViewById(R.id.stockdetail_ts_priceText);
        this.mText2 = (TextView) rootView.findViewById(R.id.stockdetail_ts_latitudeText);
        this.mText3 = (TextView) rootView.findViewById(R.id.stockdetail_ts_amountText);
        this.mText4 = (TextView) rootView.findViewById(R.id.stockdetail_ts_volumeText);
    }

    private void setDateText(String date) {
        this.mDateView.setText(date);
    }

    private void setTextColorByLastClose(TextView view, float data, float colsePrice) {
        if (data > colsePrice) {
            view.setTextColor(this.mColorPositive);
        } else if (data < colsePrice) {
            view.setTextColor(this.mColorNegative);
        } else {
            view.setTextColor(this.mColorDefault);
        }

    }

    private void setViewText1(String data, float colsePrice) {
        this.mView1.setText(data);
        // A negative close, such as the -1 fallback from updateTextViewItemData, leaves the text
        // uncoloured so it keeps its previous colour; the close is also the parse fallback for the
        // price, so a fallback result compares equal and gets the default colour.
        if (!(colsePrice < 0.0F)) {
            float price = KLineUtil.stringToFloat(data, colsePrice);
            this.setTextColorByLastClose(this.mView1, price, colsePrice);
        }
    }

    private void setViewText2(String price, float closePrice) {
        // A close of zero or less shows 0% without recolouring; this covers the -1 fallback and
        // avoids dividing by zero.
        if (closePrice <= 0.0F) {
            this.mView2.setText("0%");
        } else {
            float pr = KLineUtil.stringToFloat(price, closePrice);
            // A negative price is clamped to 0, which shows -100.00% against any positive close.
            if (pr < 0.0F) {
                pr = 0.0F;
            }

            // For a close of 10 and a price of 10.5: (10.5 - 10) / 10 * 100 = 5, shown as 5.00% in
            // the positive colour; the pattern #0.00 keeps at least one integer digit and exactly
            // two decimals.
            float percentage = (pr - closePrice) / closePrice * 100.0F;
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            this.mView2.setText(decimalFormat.format((double) percentage) + "%");
            this.setTextColorByLastClose(this.mView2, pr - closePrice, 0.0F);
        }
    }

    /**
     * updateTextViewItemData passes the price as data and timeItemType as timeItemAmount, so in
     * vertical mode the third value shows the type text, coloured by comparing the parsed price,
     * clamped at 0 and with empty replaced by --, against the close.
     */
    private void setViewText3(String data, String timeItemAmount, float closePrice) {
        if (this.isHorizontal) {
            this.mView3.setTextColor(this.mColorDefault);
            this.mView3.setText(timeItemAmount);
        } else {
            if (TextUtils.isEmpty(data)) {
                data = "--";
            }

            float timeItemVolume = KLineUtil.stringToFloat(data, closePrice);
            if (timeItemVolume < 0.0F) {
                timeItemVolume = 0.0F;
            }

            this.mView3.setText(timeItemAmount);
            this.setTextColorByLastClose(this.mView3, timeItemVolume, closePrice);
        }

    }

    /**
     * Only horizontal mode colours the fourth value against the close, skipping a negative close
     * as setViewText1 does; vertical mode shows it in the default colour.
     */
    private void setViewText4(String data, float colsePrice) {
        if (this.isHorizontal) {
            this.mView4.setText(data);
            if (!(colsePrice < 0.0F)) {
                float v = KLineUtil.stringToFloat(data, colsePrice);
                this.setTextColorByLastClose(this.mView4, v, colsePrice);
            }
        } else {
            this.mView4.setTextColor(this.mColorDefault);
            this.mView4.setText(data);
        }

    }

    /**
     * The listener sees the raw strings before this view updates itself; in horizontal mode the
     * amount then replaces the third label text set by setHorizontal, and it stays replaced until
     * setHorizontal runs again.
     */
    public void onShow(String timeItemDate, String timeItemPrice, String timeItemLatitude, String timeItemType,
                       String timeItemVolume, String timeItemClose, String timeItemAmount) {
        if (this.mTimesharingHorizontalTip != null) {
            this.mTimesharingHorizontalTip.onShow(timeItemDate, timeItemPrice, timeItemLatitude, timeItemType,
                timeItemVolume, timeItemClose, timeItemAmount);
        }

        this.updateTextViewItemData(timeItemDate, timeItemPrice, timeItemLatitude, timeItemType, timeItemVolume,
            timeItemClose);
        if (this.isHorizontal) {
            this.mText3.setText(timeItemAmount);
        }

    }

    public void onShowEnd() {
        if (this.mTimesharingHorizontalTip != null) {
            this.mTimesharingHorizontalTip.onShowEnd();
        }

    }

    public void setDefaultValueColor(int defaultValueColor) {
        this.mColorDefault = defaultValueColor;
    }

    /**
     * Writes to the label views, so it relies on init having run, as both constructors ensure;
     * horizontal mode uses two-character labels, vertical mode single characters.
     */
    public void setHorizontal(boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
        if (this.isHorizontal) {
            this.mText1.setText("价格");
            this.mText2.setText("涨跌");
            this.mText3.setText("成交");
            this.mText4.setText("均价");
        } else {
            this.mText1.setText("价");
            this.mText2.setText("幅");
            this.mText3.setText("额");
            this.mText4.setText("量");
        }

    }

    public void setNegativeValueColor(int negativeValueColor) {
        this.mColorNegative = negativeValueColor;
    }

    public void setPositiveValueColor(int positiveValueColor) {
        this.mColorPositive = positiveValueColor;
    }

    /**
     * Recolours the date and labels only; values keep the colours chosen against the close.
     */
    public void setTextColor(int color) {
        if (this.mDateView != null) {
            this.mDateView.setTextColor(color);
            this.mText1.setTextColor(color);
            this.mText2.setTextColor(color);
            this.mText3.setTextColor(color);
            this.mText4.setTextColor(color);
        }

    }

    /**
     * TextView.setTextSize(float) takes scaled-pixel units; unlike setTextColor, this also resizes
     * the four values.
     */
    public void setTextSize(float textSize) {
        if (this.mDateView != null) {
            this.mDateView.setTextSize(textSize);
            this.mText1.setTextSize(textSize);
            this.mText2.setTextSize(textSize);
            this.mText3.setTextSize(textSize);
            this.mText4.setTextSize(textSize);
            this.mView1.setTextSize(textSize);
            this.mView2.setTextSize(textSize);
            this.mView3.setTextSize(textSize);
            this.mView4.setTextSize(textSize);
        }

    }

    /**
     * Passing null stops onShow and onShowEnd from forwarding.
     */
    public void setTipDisplayListener(TimesharingHorizontalTipListener timesharingHorizontalTipListener) {
        this.mTimesharingHorizontalTip = timesharingHorizontalTipListener;
    }

    public void updateTextViewItemData(String timeItemDate, String timeItemPrice, String timeItemLatitude, String timeItemType, String timeItemVolume, String timeItemClose) {
        // The close is parsed once with -1 as fallback and shared by all four setters, each with
        // its own rule for a close that is not positive.
        float close = KLineUtil.stringToFloat(timeItemClose, -1.0F);
        this.setDateText(timeItemDate);
        this.setViewText1(timeItemPrice, close);
        this.setViewText2(timeItemLatitude, close);
        this.setViewText3(timeItemPrice, timeItemType, close);
        this.setViewText4(timeItemVolume, close);
    }
}
