/*
 * Gives the exposure helper base class the plate fragment's expandable list as its adapter view.
 */
package com.belrovia.wealth.stock.stockplate.fragment;

import android.view.View;

import com.belrovia.wealth.transformer.config.api.ITransformerConfigExposureHelper;

final class PlateExposureHelper extends ITransformerConfigExposureHelper {
    final PlateFragment fragment;

    PlateExposureHelper(PlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View getAdapterView() {
        // The field is read on each call, so a list replaced on the fragment is picked up.
        return this.fragment.expandableListView;
    }
}
