package com.alipay.mobile.monitor.track.interceptor;

import android.view.View;
import android.widget.AdapterView;

/**
 * Interceptor for click-type events.
 */
public interface ClickInterceptor {
    /**
     * Called when a view is clicked.
     *
     * @param view the clicked view
     */
    boolean onClick(View view);

    /**
     * Called when an item in an AdapterView is clicked.
     *
     * @param parent   The AdapterView
     * @param view     The view within the adapter view
     * @param position Position of the clicked item
     * @param id       Row ID of the clicked item
     */
    boolean onItemClick(AdapterView<?> parent, View view, int position, long id);
}
