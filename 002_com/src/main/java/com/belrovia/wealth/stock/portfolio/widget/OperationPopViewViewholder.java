/*
 * Caches one pop-view row's check image, layout and label, so the adapter looks them up once per
 * inflated row and reuses them through the row's tag.
 */
package com.belrovia.wealth.stock.portfolio.widget;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class OperationPopViewViewholder {
    ImageView imageView;
    RelativeLayout layout;
    TextView popviewText;
    final PortfolioOperationPopViewAdapter adapter;

    protected OperationPopViewViewholder(PortfolioOperationPopViewAdapter portfolioOperationPopViewAdapter) {
        this.adapter = portfolioOperationPopViewAdapter;
    }
}
