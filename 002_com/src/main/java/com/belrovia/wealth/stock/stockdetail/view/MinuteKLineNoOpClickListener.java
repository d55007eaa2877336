/*
 * Click listener for the minute-type K-line view whose onClick does nothing, so clicks on it have
 * no effect.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

final class MinuteKLineNoOpClickListener implements View.OnClickListener {
    final AFWSDMinuteTypeKLine kLine;

    MinuteKLineNoOpClickListener(AFWSDMinuteTypeKLine aFWSDMinuteTypeKLine) {
        this.kLine = aFWSDMinuteTypeKLine;
    }

    public final void onClick(View view) {
    }
}
