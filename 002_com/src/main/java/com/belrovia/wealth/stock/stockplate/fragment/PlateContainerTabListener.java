/*
 * Tab listener that keeps a reference to the container fragment and overrides nothing from
 * AFWSTabLayoutListener.
 */
package com.belrovia.wealth.stock.stockplate.fragment;

import com.belrovia.wealth.stock.common.tabLayout.AFWSTabLayoutListener;

final class PlateContainerTabListener extends AFWSTabLayoutListener {
    final PlateContainerFragment fragment;

    PlateContainerTabListener(PlateContainerFragment fragment) {
        this.fragment = fragment;
    }
}
