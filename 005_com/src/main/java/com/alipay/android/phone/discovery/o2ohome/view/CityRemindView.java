/*
 * Shows a reminder notice with a close image and a nearby-city button, whose action is supplied by
 * setBtnAction. showView attaches a top drawable to the text and shows the view. hideView, which
 * the close image also runs, hides the view and detaches the drawable.
 */
package com.alipay.android.phone.discovery.o2ohome.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APTextView;

public class CityRemindView extends LinearLayout {
    private APButton btnNearCity;
    private final APTextView textCity;

    public CityRemindView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_locating_cityremind, this, true);
        ImageView imgClose = (ImageView) findViewById(R.id.image_close_remind);
        this.btnNearCity = (APButton) findViewById(R.id.btn_city_nearby);
        this.textCity = (APTextView) findViewById(R.id.text_city_opening);
        // The empty listener makes the whole notice clickable, so taps do not fall through to
        // views beneath.
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            }
        });
        imgClose.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                CityRemindView.this.hideView();
            }
        });
    }

    public void hideView() {
        if (this.textCity != null) {
            setVisibility(GONE);
            this.textCity.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Each call replaces the previous listener on the nearby-city button.
     */
    public void setBtnAction(OnClickListener listener) {
        this.btnNearCity.setOnClickListener(listener);
    }

    public void showView() {
        if (this.textCity != null) {
            Drawable topDrawable = getResources().getDrawable(R.drawable.location_nocity);
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's minimum size first.
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable
                    .getMinimumHeight());
            this.textCity.setCompoundDrawables(null, topDrawable, null, null);
            setVisibility(VISIBLE);
        }
    }
}
