/*
 * Holds the given context and a public click listener whose interface declares no methods.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;

public class StockDetailPopupWindow {
    private Context context;
    public IPopupWindowClickListener clickListener;

    public StockDetailPopupWindow(Context context) {
        this.context = context;
    }

    public interface IPopupWindowClickListener {

    }
}
