/*
 * Caches the empty-line view of a GroupEmptyCell's inflated layout.
 */
package com.belrovia.wealth.stock.stockdetail.view.emptyview;

import android.view.View;

final class GroupEmptyViewHolder {
    View view;
}
