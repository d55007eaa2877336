/*
 * Receives the H5 page created for an H5PageCreator and puts the page's content view into that
 * creator's showOn group, filling it in both directions.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import android.widget.LinearLayout;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageReadyListener;

final class ContentViewAttacher implements H5PageReadyListener {
    final H5PageCreator creator;

    ContentViewAttacher(H5PageCreator h5PageCreator) {
        this.creator = h5PageCreator;
    }

    public final void getH5Page(H5Page h5Page) {
        View contentView = h5Page.getContentView();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        // Clearing first keeps a single page in the container, so a second ready page replaces the
        // first instead of being added beside it.
        this.creator.showOn.removeAllViews();
        this.creator.showOn.addView(contentView, layoutParams);
    }
}
