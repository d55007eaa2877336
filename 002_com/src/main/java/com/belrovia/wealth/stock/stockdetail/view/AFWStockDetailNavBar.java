/*
 * Serves as the title bar of a security detail page and implements INavView by delegating to its
 * public update methods. It shows name and code, a state line built from market state and trade
 * date, and price, change amount and change rate. The sign, bold weight and colour of those values
 * come from the quotation's priceChangeRatioState. Text is set through CAS helpers that apply only
 * changes. Two stacked layouts swap by animating translationY over 200 ms, and the attached
 * listener classes handle their visibility.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.CAS;
import com.belrovia.wealth.stock.stockdetail.framework.view.INavView;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneMarketInfo;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneQuotation;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.util.QuotationTextUtil;
import com.belrovia.wealth.stock.stockdetail.util.StringUtils;

/**
 * 证券的标题栏
 */
public class AFWStockDetailNavBar extends RelativeLayout implements INavView {
    View secondLayout;
    View thirdLayout;
    private TextView stockNameView;
    private Context context;
    private TextView stateView;
    //行情信息
    private TextView priceView;
    private TextView changeAmountView;
    private TextView changeRateView;

    public AFWStockDetailNavBar(Context context) {
        super(context, null, 0);
        initView(context);
    }

    public AFWStockDetailNavBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public AFWStockDetailNavBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Adds "+" only when the state is "1" and the text is not "--", e.g. "1.23" becomes "+1.23";
     * quotation must be non-null.
     */
    private static String addPlusPrefix(String text, SDStockQZoneQuotation quotation) {
        if (!"--".equalsIgnoreCase(text)) {
            if ("1".equalsIgnoreCase(quotation.priceChangeRatioState)) {
                text = "+" + text;
            }
        }
        return text;
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.stockdetail_navigation_bar_view, this, true);
        secondLayout = findViewById(R.id.second_layout);
        thirdLayout = findViewById(R.id.third_layout);
        stockNameView = (TextView) findViewById(R.id.stockdetail_nav_stockname);
        stateView = (TextView) findViewById(R.id.stockdetail_nav_state);
        priceView = (TextView) findViewById(R.id.stockdetail_text1);
        changeAmountView = (TextView) findViewById(R.id.stockdetail_text2);
        changeRateView = (TextView) findViewById(R.id.stockdetail_text3);
    }

    public void initStockBaseData(StockDetailsDataBase data) {
        if (data != null) {
            updateStockName(data.stockName, data.stockCode);
        }
    }

    public void onQuotationDataChanged(SDStockQZoneQuotation snapQZoneQuotation) {
        if (snapQZoneQuotation != null) {
            // Missing values go through StringUtils.valueOrDash before the sign is added.
            String price = StringUtils.valueOrDash(snapQZoneQuotation.price);
            String priceAmountChange = StringUtils.valueOrDash(snapQZoneQuotation.priceChangeRatioAmount);
            priceAmountChange = addPlusPrefix(priceAmountChange, snapQZoneQuotation);
            String priceRateChange = StringUtils.valueOrDash(snapQZoneQuotation.priceChangeRatioRate);
            priceRateChange = addPlusPrefix(priceRateChange, snapQZoneQuotation);
            CAS.setTextIfChanged(priceView, price);
            CAS.setTextIfChanged(changeAmountView, priceAmountChange);
            CAS.setTextIfChanged(changeRateView, priceRateChange);
            // Bold is decided from the original state, before the possible overwrite below.
            boolean bold = "1".equals(snapQZoneQuotation.priceChangeRatioState);
            priceView.getPaint().setFakeBoldText(bold);
            changeAmountView.getPaint().setFakeBoldText(bold);
            changeRateView.getPaint().setFakeBoldText(bold);
            // A state or status of "1" rewrites priceChangeRatioState to "3" on the passed
            // quotation object itself. Only the colour here uses the new value, but any later
            // reader of that object sees "3".
            if ("1".equalsIgnoreCase(snapQZoneQuotation.state) || "1".equalsIgnoreCase(snapQZoneQuotation.status)) {
                snapQZoneQuotation.priceChangeRatioState = 3 + "";
            }
            int colorId = QuotationTextUtil.getTitleSubtitleColor(context, snapQZoneQuotation.priceChangeRatioState);
            CAS.setTextColorIfChanged(priceView, colorId);
            CAS.setTextColorIfChanged(changeAmountView, colorId);
            CAS.setTextColorIfChanged(changeRateView, colorId);
            // updateStockName does nothing if both name and code are empty, so an earlier name
            // stays.
            updateStockName(snapQZoneQuotation.stockName, snapQZoneQuotation.stockCode);
        }
    }

    /**
     * Returns at once if the second layout is already visible. The lock covers only this check and
     * the start of the animation, not the 200 ms run.
     */
    public void showSecondLayout() {
        synchronized (this) {
            if (secondLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            // Both slides use the second layout's height, e.g. 120 px moves it from -120 to 0
            // while the third goes from 0 to 120; a zero height (not yet laid out) gives no
            // motion.
            int shift = -secondLayout.getHeight();
            ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(secondLayout,
                    "translationY", shift, 0);
            ObjectAnimator thirdAnimator = ObjectAnimator.ofFloat(thirdLayout,
                    "translationY", 0, -shift);
            secondAnimator.addUpdateListener(new ShowBarUpdateListener(this));
            thirdAnimator.addListener(new HideViewAnimatorListener(this));
            AnimatorSet set = new AnimatorSet();
            set.playTogether(secondAnimator, thirdAnimator);
            set.setDuration(200);
            set.start();
        }
    }

    /**
     * Mirrors showSecondLayout: the second slides up out of view while the third slides from below
     * into place.
     */
    public void showThirdLayout() {
        synchronized (this) {
            if (thirdLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            int shift = -secondLayout.getHeight();
            ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(secondLayout,
                    "translationY", 0, shift);
            ObjectAnimator thirdAnimator = ObjectAnimator.ofFloat(thirdLayout,
                    "translationY", -shift, 0);
            secondAnimator.addListener(new HideBarAnimatorListener(this));
            thirdAnimator.addUpdateListener(new ShowViewUpdateListener(this));
            AnimatorSet set = new AnimatorSet();
            set.playTogether(secondAnimator, thirdAnimator);
            set.setDuration(200);
            set.start();
        }
    }

    @Override
    public void updateMarketView(SDStockQZoneQuotation quotation, SDStockQZoneMarketInfo marketInfo) {
        updateStockStatus(quotation, marketInfo);
    }

    @Override
    public void updateQuotationView(SDStockQZoneQuotation snapQZoneQuotation) {
        onQuotationDataChanged(snapQZoneQuotation);
    }

    /**
     * 更新股票名称和代码
     *
     * @param name
     * @param code
     */
    public void updateStockName(String name, String code) {
        // Examples: name empty and code "X1" gives "--(X1)"; name "N" and code empty gives "N";
        // both empty leaves the view unchanged.
        if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(code)) {
            StringBuilder builder = new StringBuilder();
            builder.append(TextUtils.isEmpty(name) ? "--" : name);
            if (!TextUtils.isEmpty(code)) {
                builder.append(String.format("(%s)", code));
            }
            CAS.setTextIfChanged(stockNameView, builder.toString());
        }
    }

    @Override
    public void updateStockNameView(String name, String code) {
        updateStockName(name, code);
    }

    /**
     * State "1" with no trade date shows the delisted text and skips the market state. Otherwise
     * the text is stateDec, a space, and the trade date; both missing gives an empty string that
     * clears the view.
     */
    public void updateStockStatus(SDStockQZoneQuotation quotation, SDStockQZoneMarketInfo marketInfo) {
        String stockState = null;
        String tradeDate = null;
        if (quotation != null) {
            tradeDate = quotation.tradeDate;
            //状态为1且无交易日期时显示已退市
            if ("1".equals(quotation.state) && TextUtils.isEmpty(tradeDate)) {
                CAS.setTextIfChanged(stateView, "已退市");
                return;
            }
        }
        if (marketInfo != null) {
            stockState = marketInfo.stateDec;
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(stockState)) {
            // The space is added even when no date follows.
            builder.append(stockState).append(" ");
        }
        if (!TextUtils.isEmpty(tradeDate)) {
            builder.append(tradeDate);
        }
        CAS.setTextIfChanged(stateView, builder.toString());
    }

}
