/*
 * Supplies a plain separator row for the search list; it ignores the item and position, inflating
 * the split-line layout only when no recycled view is given.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.adapter.BaseClickHandler;
import com.alipay.android.phone.globalsearch.adapter.BaseSearchAdapter;

public final class SplitLineItemView extends BaseClickHandler {
    public SplitLineItemView(Activity parent) {
        super(parent);
        // Never true; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final View getView(BaseSearchAdapter adapter, Object object, int position, View wrapper, ViewGroup parent) {
        View v = wrapper;
        if (v == null) {
            v = LayoutInflater.from(this.activity).inflate(LayoutIds.item_split_line, parent, false);
            // Padding is cleared once at inflation; a recycled view is returned untouched, keeping
            // that zero padding.
            v.setPadding(0, 0, 0, 0);
        }
        return v;
    }
}
