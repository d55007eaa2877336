package com.belrovia.wealth.stock.titlebar;

import android.content.Context;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belrovia.wealth.stock.titlebar.adapter.PortfolioPopMenuAdapter;

/**
 * The optional list's "more" menu: a window holding a list of menu rows. The page that opens it
 * builds the window, the list and its adapter once and keeps them here.
 */
public class PortfolioPopMenu {
    public final Context context;
    public ListView listView;
    public PortfolioPopMenuAdapter adapter;
    public PopupWindow popupWindow;

    public PortfolioPopMenu(Context context) {
        this.context = context;
    }

    /**
     * Told which row (by its index) was tapped.
     */
    public interface OnPopupItemListener {
        void onPopupItemSelected(int index);
    }
}
