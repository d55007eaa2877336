/*
 * Click listener bound to a horizontal minute K-line view whose onClick does nothing, so clicks on
 * it have no effect.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

final class HorizontalNoOpClickListener implements View.OnClickListener {
    final AFWSDMinuteTypeKLineHorizontalView horizontalView;

    HorizontalNoOpClickListener(AFWSDMinuteTypeKLineHorizontalView aFWSDMinuteTypeKLineHorizontalView) {
        this.horizontalView = aFWSDMinuteTypeKLineHorizontalView;
    }

    public final void onClick(View view) {
    }
}
