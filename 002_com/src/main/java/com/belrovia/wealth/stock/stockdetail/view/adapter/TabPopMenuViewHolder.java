/*
 * Holds a menu row's TextView and gives it the pop-menu item background once, when the row is
 * first inflated.
 */
package com.belrovia.wealth.stock.stockdetail.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.belrovia.wealth.stock.R;

final class TabPopMenuViewHolder {
    TextView textView;

    TabPopMenuViewHolder(View view) {
        this.textView = (TextView) view.findViewById(R.id.text);
        textView.setBackgroundResource(R.drawable.tab_view_pop_menu_item_bg);
    }
}
