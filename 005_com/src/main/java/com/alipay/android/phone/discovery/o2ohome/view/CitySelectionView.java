/*
 * Wraps an inflated city label and lets callers set its text and click listener; both calls do
 * nothing if the layout lacks that label.
 */
package com.alipay.android.phone.discovery.o2ohome.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.mobile.commonui.widget.APTextView;

public class CitySelectionView extends LinearLayout {
    private final APTextView cityTextView;

    public CitySelectionView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.home_city_selection, this, true);
        this.cityTextView = (APTextView) findViewById(R.id.city);
    }

    /**
     * The listener goes on the label only, not on the whole view.
     */
    public void setClickListener(OnClickListener listener) {
        if (this.cityTextView != null) {
            this.cityTextView.setOnClickListener(listener);
        }
    }

    public void setText(String city) {
        if (this.cityTextView != null) {
            this.cityTextView.setText(city);
        }
    }
}
