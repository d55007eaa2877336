/*
 * Shows a "city not open" notice inflated from a layout, with its image set only while the notice
 * is shown. showView loads the drawable and makes the view visible; hideView hides the view and
 * releases the drawable.
 */
package com.alipay.android.phone.discovery.o2ohome.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.mobile.commonui.widget.APTextView;

public class CityBlankView extends LinearLayout {
    private final ImageView imgClose;
    private final APTextView textCity;

    public CityBlankView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_locating_citynotopen, this, true);
        this.imgClose = (ImageView) findViewById(R.id.image_close_remind);
        this.textCity = (APTextView) findViewById(R.id.text_city_notify);
        // Even empty listeners make the view and its close image clickable, so taps are consumed
        // here and do not reach views beneath.
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            }
        });
        this.imgClose.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            }
        });
    }

    public void hideView() {
        // The text view's presence is taken as a sign that the layout inflated.
        if (this.textCity != null) {
            setVisibility(GONE);
            this.imgClose.setImageDrawable(null);
        }
    }

    public void showView() {
        if (this.textCity != null) {
            Drawable closeImage = getResources().getDrawable(R.drawable.location_not_open);
            closeImage.setBounds(0, 0, closeImage.getMinimumWidth(), closeImage.getMinimumHeight());
            this.imgClose.setImageDrawable(closeImage);
            setVisibility(VISIBLE);
        }
    }
}
