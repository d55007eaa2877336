package com.alipay.android.app.birdnest.api;

/**
 * Told the height, in dp, a view plugged into the result page now needs.
 */
public interface OnUpdateHeightListener {
    void onUpdateHeight(int height);
}
