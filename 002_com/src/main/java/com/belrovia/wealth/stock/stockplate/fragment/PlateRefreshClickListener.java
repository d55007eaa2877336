/*
 * On a click, puts the fragment's loading view into state 3 and asks TransformerEngine to refresh
 * all data for the fragment's tag identity.
 */
package com.belrovia.wealth.stock.stockplate.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.belrovia.wealth.transformer.core.TransformerEngine;

final class PlateRefreshClickListener implements OnClickListener {
    final PlateFragment fragment;

    PlateRefreshClickListener(PlateFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        this.fragment.loadingView.showState(3);
        TransformerEngine.INSTANCE.refreshAll(this.fragment.tagIdentity);
    }
}
