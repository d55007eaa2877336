/*
 * Click listener that keeps the bottom bar view it was built with in a final field for its whole
 * life.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

final class BottomBarClickListener implements View.OnClickListener {
    final AFWDetailBottomBarView view;

    BottomBarClickListener(AFWDetailBottomBarView aView) {
        this.view = aView;
    }

    @Override
    public final void onClick(View view) {
    }

}
