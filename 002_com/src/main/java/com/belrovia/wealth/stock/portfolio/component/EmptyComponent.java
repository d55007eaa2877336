/*
 * Placeholder list component for a fixed empty row: it reports type 0, ignores clicks and change
 * text, and inherits startSplashAnimation to satisfy IListviewComponent.
 */
package com.belrovia.wealth.stock.portfolio.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.belrovia.wealth.stock.portfolio.R;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataInfo;

public class EmptyComponent extends PortfolioBaseComponent implements IListviewComponent {
    public static int EMPTY_TYPE = 0;
    public EmptyComponent(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getCompontentType() {
        return 0;
    }

    @Override
    public View getComponentView(View convertView, int position) {
        // Inflates a fresh view with a null parent on every call, ignoring convertView, so no row
        // is reused.
        return LayoutInflater.from(mContext).inflate(R.layout.stock_portfolio_item_empty_view, null);
    }

    @Override
    protected String getPortfolioChangeText(PortfolioDataInfo holdStock) {
        return null;
    }
}
