/*
 * Holds three StockTextView references so they can travel as one object.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.themeuiwidget.StockTextView;

final class TextViewHolder {

    StockTextView firstText;

    StockTextView secondText;

    StockTextView thirdText;
}
