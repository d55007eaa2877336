/*
 * Shows a five-level order book: five sell rows and five buy rows, each with a level label, a
 * price and a volume. Construction inflates the layout and builds all ten rows with zero
 * placeholders, keeping each row's text views in three parallel lists, sell rows first.
 * updatePankouData later writes entity prices and volumes into those views by list index and
 * colors each price against the previous close. The negative, positive and gray setters store
 * colors read on the next update; setGrayValueColor also recolors the current-price label at once.
 */
package com.belrovia.wealth.financechart.view.timesharing;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.R;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.util.KLineUtil;
import com.belrovia.wealth.financechart.view.common.AutoScaleTextView;

import java.util.ArrayList;

public class SDPanKouView extends LinearLayout {

    private Context                   mContext          = null;
    private LinearLayout              mSaleLayout;
    private LinearLayout              mBuyLayout;
    private TextView                  mPrice;
    private View                      mLine;
    /**
     * Text size in dip units, read only while rows are built in createLayout; setTextSize replaces
     * it only with positive values.
     */
    private int                       TEXT_SIZE         = 11;
    /**
     * Parallel lists filled in row order by createLayout: indices 0 to 4 hold the sell rows
     * (labels 卖5 down to 卖1) and 5 to 9 hold the buy rows (买1 up to 买5), because init builds the
     * sell side first. mIndeexTvs holds the labels; the next two hold prices and volumes.
     */
    private ArrayList                 mIndeexTvs        = new ArrayList();
    private ArrayList                 mPankouPriceTvs   = new ArrayList();
    private ArrayList                 mPankouVolTvs     = new ArrayList();
    /**
     * Price colors chosen in updatePankouData: positive above the previous close, negative below
     * it, gray for equal or zero prices; mColorDefault colors labels and placeholders as rows are
     * built.
     */
    private int                       mColorNegative;
    private int                       mColorPositive;
    private int                       mColorDefault;
    private int                       mColorGray;

    public SDPanKouView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SDPanKouView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Appends five rows to layout and records each row's three views in the shared lists, so the
     * order of calls decides list indices. With null entities the price shows 0.00 and the volume
     * 0; a non-null list must hold at least five entries, read by row index.
     */
    private void createLayout(LinearLayout layout, ArrayList entities, boolean isSale) {
        LayoutParams indcatorParams;
        LayoutParams priceParams;
        LayoutParams volParams;
        LinearLayout rowLayout;
        for (int i = 0; i < 5; i++) {
            // 每一行
            indcatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Weight 1 on every row with MATCH_PARENT lets the five rows split the parent's space
            // equally along its orientation.
            indcatorParams.weight = 1;
            indcatorParams.gravity = Gravity.TOP;

            rowLayout = new LinearLayout(mContext);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setLayoutParams(indcatorParams);

            // The variable is reused for the label's own params once the row holds the first
            // object; label, price and volume split the horizontal row 5:4:4, so the label gets
            // 5/13 of the width.
            indcatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            indcatorParams.gravity = Gravity.CENTER_VERTICAL;
            indcatorParams.weight = 5f;

            priceParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            priceParams.gravity = Gravity.CENTER_VERTICAL;
            priceParams.weight = 4f;

            volParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            volParams.gravity = Gravity.CENTER_VERTICAL;
            volParams.weight = 4f;

            //指标
            AutoScaleTextView ascIndcator = new AutoScaleTextView(mContext);
            ascIndcator.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            ascIndcator.setPadding(0, 0, 0, 0);
            ascIndcator.setTextColor(mColorDefault);
            ascIndcator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE);
            // Sell labels count down (i = 0 gives 卖5, i = 4 gives 卖1) while buy labels count up (i
            // = 0 gives 买1).
            if (isSale) {
                ascIndcator.setText("卖" + String.valueOf(5 - i));
            } else {
                ascIndcator.setText("买" + String.valueOf(i + 1));
            }
            ascIndcator.resizeText();

            //价格
            AutoScaleTextView priceTv = new AutoScaleTextView(mContext);
            priceTv.setGravity(Gravity.CENTER);
            // Left padding of 4 dp in pixels: density times 4, e.g. 12 px at density 3, truncated
            // by the int cast.
            priceTv.setPadding((int) (StockGraphicsUtils.getDensity(mContext) * 4), 0, 0, 0);
            priceTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE);
            if (entities == null) {
                priceTv.setText("0.00");
                priceTv.setTextColor(mColorDefault);
            } else {
                priceTv.setText(((SDPanKouEntity) entities.get(i)).price);
            }
            priceTv.resizeText();

            //成交量
            AutoScaleTextView volTv = new AutoScaleTextView(mContext);
            volTv.setGravity(Gravity.RIGHT | Gravity.CENTER);
            volTv.setPadding((int) (StockGraphicsUtils.getDensity(mContext) * 4), 0, 0, 0);
            volTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE);
            volTv.setTextColor(mColorDefault);
            if (entities == null) {
                volTv.setText("0");
            } else {
                volTv.setText(((SDPanKouEntity) entities.get(i)).vol);
            }
            volTv.resizeText();

            ascIndcator.setLayoutParams(indcatorParams);
            priceTv.setLayoutParams(priceParams);
            volTv.setLayoutParams(volParams);

            rowLayout.addView(ascIndcator);
            rowLayout.addView(priceTv);
            rowLayout.addView(volTv);
            layout.addView(rowLayout);

            // Adding to the lists in loop order keeps list order equal to on-screen row order
            // within each side.
            mIndeexTvs.add(ascIndcator);
            mPankouPriceTvs.add(priceTv);
            mPankouVolTvs.add(volTv);
        }
    }

    /**
     * Inflates into this view with attachToRoot true, so the findViewById calls search the
     * inflated children; colors must be loaded before createLayout because it reads mColorDefault
     * for labels and placeholders.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.stockdetails_graphics_pankou_view, this, true);
        mSaleLayout = (LinearLayout) findViewById(R.id.stockdetails_graphics_pankou_sale);
        mBuyLayout = (LinearLayout) findViewById(R.id.stockdetails_graphics_pankou_buy);

        mPrice = (TextView) findViewById(R.id.stockdetails_graphics_pankou_current_price);
        mLine = findViewById(R.id.stockdetails_graphics_pankou_line);

        mColorPositive = ContextCompat.getColor(getContext(), R.color.chart_candle_positive);
        mColorNegative = ContextCompat.getColor(getContext(), R.color.chart_candle_negative);
        mColorDefault = ContextCompat.getColor(getContext(), R.color.chart_handicap_title_text_color);
        mColorGray = ContextCompat.getColor(getContext(), R.color.chart_handicap_price_gray_color);
        // Sell side is built first, which fixes indices 0 to 4 as sell rows in every list.
        createLayout(mSaleLayout, null, true);
        createLayout(mBuyLayout, null, false);
    }

    /**
     * mColorDefault is read only in createLayout, which runs from the constructors.
     */
    public void setDefaultValueColor(int color) {
        mColorDefault = color;
    }

    /**
     * The stored gray is also used on the next update for zero or unchanged prices.
     */
    public void setGrayValueColor(int color) {
        mColorGray = color;
        if (mPrice != null)
            mPrice.setTextColor(mColorGray);
    }

    public void setGridLineColor(int color) {
        if (mLine != null) {
            mLine.setBackgroundColor(color);
        }
    }

    public void setNegativeValueColor(int color) {
        mColorNegative = color;
    }

    public void setPositiveValueColor(int color) {
        mColorPositive = color;
    }

    /**
     * Recolors labels and volumes but not prices, whose colors come from the comparison with the
     * previous close in updatePankouData.
     */
    public void setTextColor(int color) {
        for (TextView textView : (ArrayList<TextView>) mIndeexTvs) {
            textView.setTextColor(color);
        }
        for (TextView textView : (ArrayList<TextView>) mPankouVolTvs) {
            textView.setTextColor(color);
        }
    }

    public void setTextSize(int size) {
        if (size > 0) {
            TEXT_SIZE = size;
        }
    }

    /**
     * Optionally shows the current price, then writes each entity into the row with the same
     * index, so entities must follow list order: five sell levels from 卖5 to 卖1, then buy levels
     * from 买1 up; an index of 10 or more has no view. entities must not be null. Prices and
     * preClose are parsed with KLineUtil.stringToFloat with 0f as fallback.
     */
    public void updatePankouData(ArrayList entities, String preClose, String price, boolean isShowPrice) {
        // When isShowPrice is false, the price label and the line keep their earlier text and
        // visibility. A null or empty price shows as --; the line is hidden while the price label
        // is shown.
        if (isShowPrice) {
            if (TextUtils.isEmpty(price)) {
                price = "--";
            }
            mPrice.setText("当前价(元): " + price);
            LoggerFactory.getTraceLogger().debug("updatePankouData", "price = " + price);
            mLine.setVisibility(View.GONE);
            mPrice.setVisibility(View.VISIBLE);
        }
        // An empty list leaves every row unchanged.
        if (entities.size() > 0) {
            TextView textView;
            TextView volTextView;
            for (int i = 0; i < entities.size(); i++) {
                // Entities with a null price are skipped entirely, so both the price and the
                // volume of that row keep their earlier text.
                if (((SDPanKouEntity) entities.get(i)).price == null) {
                    continue;
                }
                //委托报价为0
                if (KLineUtil.stringToFloat(((SDPanKouEntity) entities.get(i)).price, 0f) == 0){
                    textView = (TextView) mPankouPriceTvs.get(i);
                    textView.setTextColor(mColorGray);
                    textView.setText("0.00");
                    // resizeText refits the text after it changes; the instanceof check guards the
                    // elements of the raw list.
                    if (textView instanceof AutoScaleTextView) {
                        ((AutoScaleTextView) textView).resizeText();
                    }
                    volTextView = (TextView) mPankouVolTvs.get(i);
                    volTextView.setText(((SDPanKouEntity) entities.get(i)).vol);
                    if (volTextView instanceof AutoScaleTextView) {
                        ((AutoScaleTextView) volTextView).resizeText();
                    }
                }else {
                    // Example with preClose "10.00": price "10.05" gets the positive color, "9.98"
                    // the negative color, and "10.00" gray.
                    if (KLineUtil.stringToFloat(((SDPanKouEntity) entities.get(i)).price, 0f) > KLineUtil.stringToFloat(preClose,
                            0f)) {
                        ((TextView) mPankouPriceTvs.get(i)).setTextColor(mColorPositive);
                    } else if (KLineUtil.stringToFloat(((SDPanKouEntity) entities.get(i)).price, 0f) < KLineUtil.stringToFloat(preClose, 0f)) {
                        ((TextView) mPankouPriceTvs.get(i)).setTextColor(mColorNegative);
                    } else {
                        ((TextView) mPankouPriceTvs.get(i)).setTextColor(mColorGray);
                    }
                    // Price text is the raw entity string, so its formatting comes from the
                    // caller.
                    textView = (TextView) mPankouPriceTvs.get(i);
                    textView.setText(((SDPanKouEntity) entities.get(i)).price);
                    if (textView instanceof AutoScaleTextView) {
                        ((AutoScaleTextView) textView).resizeText();
                    }
                    volTextView = (TextView) mPankouVolTvs.get(i);
                    volTextView.setText(((SDPanKouEntity) entities.get(i)).vol);
                    if (volTextView instanceof AutoScaleTextView) {
                        ((AutoScaleTextView) volTextView).resizeText();
                    }
                }
            }
        }
    }

    /**
     * Holds one order-book level as display strings; price is also parsed to pick its color, while
     * vol is shown as given.
     */
    public static class SDPanKouEntity {
        public String price;
        public String vol;

        public SDPanKouEntity() {
        }
    }

}
