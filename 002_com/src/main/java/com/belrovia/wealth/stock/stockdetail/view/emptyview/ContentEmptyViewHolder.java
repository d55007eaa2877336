/*
 * Caches the empty-line view found in a ContentEmptyCell's inflated layout.
 */
package com.belrovia.wealth.stock.stockdetail.view.emptyview;

import android.view.View;

final class ContentEmptyViewHolder {
    View view;
}
