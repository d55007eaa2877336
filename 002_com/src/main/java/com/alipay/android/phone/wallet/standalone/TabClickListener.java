/*
 * Makes the clicked view the only selected tab by comparing each tab with it by identity, then
 * opens the tab named by the clicked view's tag.
 */
package com.alipay.android.phone.wallet.standalone;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.Iterator;

final class TabClickListener implements OnClickListener {
    TabClickListener(BarcodePayFragment owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        Iterator iterator = owner.tabViews.iterator();

        while(iterator.hasNext()) {
            View tab = (View)iterator.next();
            boolean selected = false;
            if (tab == view) {
                selected = true;
            }

            tab.setSelected(selected);
        }

        // The tag must be a String or null, or the cast throws ClassCastException.
        BarcodePayFragment.openTab(owner,(String)view.getTag());
    }

    final BarcodePayFragment owner;
}
