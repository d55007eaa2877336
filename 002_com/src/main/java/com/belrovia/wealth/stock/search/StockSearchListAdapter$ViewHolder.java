/*
 * Caches one search row's name, code, add icon and market label views.
 */
package com.belrovia.wealth.stock.search;

import android.widget.ImageView;
import android.widget.TextView;

public class StockSearchListAdapter$ViewHolder {
    TextView nameView;
    TextView codeView;
    ImageView addView;
    TextView marketView;
}
