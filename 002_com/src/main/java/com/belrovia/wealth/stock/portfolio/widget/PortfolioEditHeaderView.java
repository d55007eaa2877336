/*
 * Header row for the portfolio edit list that inflates a fixed layout into itself from either
 * constructor.
 */
package com.belrovia.wealth.stock.portfolio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.belrovia.wealth.stock.portfolio.R;
import com.belrovia.wealth.themeuiwidget.StockRelativeLayout;

public class PortfolioEditHeaderView extends StockRelativeLayout {

    public PortfolioEditHeaderView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public PortfolioEditHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * Assigned after super returns, so each constructor sets it before calling init, which reads
     * it.
     */
    private Context mContext;

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.stock_portfolio_edit_list_header_view, this);
    }
}
