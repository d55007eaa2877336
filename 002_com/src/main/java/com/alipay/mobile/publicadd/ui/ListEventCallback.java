/*
 * Events a public list fragment reports to its owner: load progress, seen ids on destroy, and
 * clicks on items, details and add buttons.
 */
package com.alipay.mobile.publicadd.ui;

import java.util.List;

public interface ListEventCallback {
    void onAddPublic(String publicId, String extra);

    void onFirstLoaded();

    void onListSaved(List list);

    void onLoadDone();

    void onPublicClick(String publicId, String extra);

    void onPublicDetails(String publicId, String extra);
}
