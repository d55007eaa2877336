/*
 * Page-ready callback that places a created H5 page's content view into the launcher's container.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import android.widget.LinearLayout;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageReadyListener;

final class PageReadyContainerFiller implements H5PageReadyListener {
    final H5PageLauncher launcher;

    PageReadyContainerFiller(H5PageLauncher launcher) {
        this.launcher = launcher;
    }

    public final void getH5Page(final H5Page h5Page) {
        final View content = h5Page.getContentView();
        // MATCH_PARENT on both sides makes the page fill the whole container.
        final LinearLayout.LayoutParams contentLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        // Clearing first means the new page replaces any view already in the container rather than
        // stacking on it.
        launcher.container.removeAllViews();
        launcher.container.addView(content, contentLP);
    }
}
