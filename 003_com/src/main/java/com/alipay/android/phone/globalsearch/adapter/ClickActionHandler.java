package com.alipay.android.phone.globalsearch.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.Releasable;

/**
 * Builds the row view of one layout type of the search result list and acts on a click on it.
 */
public interface ClickActionHandler extends Releasable {

    View getView(BaseSearchAdapter adapter, Object item, int position, View convertView, ViewGroup parent);

    /**
     * @return true when the click was handled
     */
    boolean onClick(BaseSearchAdapter adapter, Object item, int position);
}
