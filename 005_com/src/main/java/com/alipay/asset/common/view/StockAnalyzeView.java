/*
 * Shows a stock holding's day profit, total profit and balance, colouring each profit by its sign.
 * setStockFundValue takes the strings as they are and finds a sign for each profit with parseSign.
 * bindProfitText then picks the negative, positive or neutral colour from that sign.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.alipay.android.phone.wealth.home.R;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobilewealth.biz.service.gw.model.home.WealthAnalysisStock;

/**
 * 股票当日/累计收益及余额显示区域
 *
 */
public class StockAnalyzeView extends APLinearLayout {
    private APTextView dayProfitView;
    private APTextView totalProfitView;
    private APTextView balanceView;
    private APRelativeLayout containerView;

    private static int parseSign(String data) {
        // A string made only of two or more dashes, such as "--", counts as no value and is
        // neutral rather than negative; the regex must match the whole string, so "-5" falls
        // through. data must be non-null.
        if (data.matches("-{2,}")) {
            return 0;
        }
        // E.g. "-12.30" gives -1, "+8.00" gives 1, and an unsigned "0.00" gives 0.
        if (data.startsWith("-")) {
            return -1;
        }
        if (data.startsWith("+")) {
            return 1;
        }
        return 0;
    }

    public StockAnalyzeView(Context context) {
        super(context);
        initView(context);
    }

    public StockAnalyzeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.stock_analyze_view, this, true);
        this.dayProfitView = (APTextView) findViewById(R.id.day_profit);
        this.totalProfitView = (APTextView) findViewById(R.id.total_profit);
        this.balanceView = (APTextView) findViewById(R.id.balance);
        this.containerView = (APRelativeLayout) findViewById(R.id.analyze_container);
    }

    /**
     *
     * @param view 收益字段控件
     * @param sign 正数、负数
     * @param text 收益数据
     */
    private void bindProfitText(APTextView view, int sign, String text) {
        // Any sign other than -1 or 1 gets the neutral colour.
        if (sign == -1) {
            view.setText(text);
            view.setTextColor(getResources().getColor(R.color.profit_negative));
        } else if (sign == 1) {
            view.setText(text);
            view.setTextColor(getResources().getColor(R.color.profit_positive));
        } else {
            view.setText(text);
            view.setTextColor(getResources().getColor(R.color.profit_neutral));
        }
    }

    /**
     * stockInfo must be non-null. An empty field leaves that view's earlier text and colour
     * untouched, and the balance keeps the view's own text colour.
     */
    public void setStockFundValue(WealthAnalysisStock stockInfo) {
        int sign;
        if (!TextUtils.isEmpty(stockInfo.dayProfit)) {
            String dayProfitString = stockInfo.dayProfit;
            sign = parseSign(dayProfitString);
            bindProfitText(this.dayProfitView, sign, dayProfitString);
        }
        if (!TextUtils.isEmpty(stockInfo.totalProfit)) {
            String totalProfitString = stockInfo.totalProfit;
            sign = parseSign(totalProfitString);
            bindProfitText(this.totalProfitView, sign, totalProfitString);
        }
        if (!TextUtils.isEmpty(stockInfo.balance)) {
            this.balanceView.setText(stockInfo.balance);
        }
    }
}
