/*
 * Receives the page created by H5PageLoaderRunnable and makes its content view the only child of
 * the loader's container, matching the parent's width and height (-1 is MATCH_PARENT).
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageReadyListener;

final class H5PageReadyCallback implements H5PageReadyListener {
	H5PageReadyCallback(H5PageLoaderRunnable loader) {
        this.loader = loader;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void getH5Page(H5Page h5page) {
        android.view.View view = h5page.getContentView();
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(-1, -1);
        // Clearing first means a page loaded again into the same container replaces the earlier
        // one instead of stacking on top of it.
        loader.container.removeAllViews();
        loader.container.addView(view, layoutParams);
    }

    private final H5PageLoaderRunnable loader;
}
