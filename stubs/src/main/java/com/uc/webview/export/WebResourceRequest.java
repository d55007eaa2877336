/*
 * Stand-in for UC's web view SDK (com.uc.webview.export), which is not served here: the UC core is
 * not shipped, so its web view runs on the system engine and reports the system core type;
 * callers that need the UC core decline it and use the system web view.
 */
package com.uc.webview.export;

import android.net.Uri;

/** A request of a page. */
public interface WebResourceRequest {
    String getMethod();

    Uri getUrl();
}
