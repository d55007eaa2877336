/*
 * Tells the app group's GridLayoutManager how many spans each adapter position takes, keyed on the
 * view type the view's adapter reports for that position.
 */
package com.alipay.android.phone.home.appgroup;

import android.support.v7.widget.GridLayoutManager;

import com.alipay.android.hackbyte.ClassVerifier;

final class AppGroupSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final  AppGroupView view;

     AppGroupSpanSizeLookup(AppGroupView view) {
        super();
        // Never true; only keeps a reference to ClassVerifier.
        if(!(!Boolean.FALSE)) {
            ClassVerifier.class.toString();
        }
        this.view = view;
    }

    public final int getSpanSize(int position) {
        // View types 0, 998 and 999 take 4 spans, and type 1 takes a single span. Any other type
        // falls through and returns -1.
        int spanSize = -1;
        switch(this.view.adapter.getItemViewType(position)) {
            case 0: 
            case 998: 
            case 999: {
                spanSize = 4;
                break;
            }
            case 1: {
                spanSize = 1;
                break;
            }
            default: {
            }
        }

        return spanSize;
    }
}
