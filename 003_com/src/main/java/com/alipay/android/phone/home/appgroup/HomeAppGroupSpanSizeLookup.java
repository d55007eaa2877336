/*
 * Span lookup for the home app group grid. View type 1 takes one span and every other type takes
 * 4, so no position ever gets -1.
 */
package com.alipay.android.phone.home.appgroup;

import android.support.v7.widget.GridLayoutManager;

import com.alipay.android.hackbyte.ClassVerifier;

final class HomeAppGroupSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final  HomeAppGroupView view;

     HomeAppGroupSpanSizeLookup(HomeAppGroupView view) {
        super();
        // Never true; only keeps a reference to ClassVerifier.
        if(!(!Boolean.FALSE)) {
            ClassVerifier.class.toString();
        }
        this.view = view;
    }

    public final int getSpanSize(int position) {
        int spanSize = 4;
        if(this.view.adapter.getItemViewType(position) == 1) {
            spanSize = 1;
        }

        return spanSize;
    }
}
