/*
 * Fixed lookup from page xpaths to short codes; BehavorEventListener posts the code, not the
 * xpath, as the autoTrack parameter.
 */
package com.alipay.edge.interceptor;

import java.util.HashMap;

final class AutoTrackXpathMap
        extends HashMap<String, String> {
    final BehavorLogFilter filter;

    AutoTrackXpathMap(BehavorLogFilter filter) {
        this.filter = filter;
        // Keys must equal getxPath() exactly, including leading slashes or a trailing underscore.
        put("com.alipay.android.widget.security.ui.SecurityWebviewActivity_", "ax1");
        put("//com.alipay.mobile.beehive.photo.ui.BrowsePhotoAsListActivity", "ax2");
        put("//com.alipay.mobile.beehive.photo.ui.PhotoPreviewActivity", "ax3");
        put("//com.alipay.mobile.beehive.photo.ui.PhotoSelectActivity", "ax4");
    }
}
