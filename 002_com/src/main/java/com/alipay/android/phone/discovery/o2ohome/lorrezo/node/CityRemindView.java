/*
 * Inflates a layout holding a button, a close icon and a text view into itself, then switches its
 * own visibility. showView gives the text a top drawable and shows the view; hideView hides it and
 * drops the drawable. The close icon calls hideView, and setBtnAction installs the caller's
 * handler on the button.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.node;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.R;

public class CityRemindView extends LinearLayout {

    private final TextView textCityOpening;
    private Button btnCityNearby;

    public CityRemindView(Context context) {
        super(context);
        // attachToRoot true makes this LinearLayout the parent of the inflated views, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_locating_cityremind, this, true);

        View closeImageView = findViewById(R.id.image_close_remind);
        btnCityNearby = (Button) findViewById(R.id.btn_city_nearby);

        textCityOpening = (TextView) findViewById(R.id.text_city_opening);

        // consume clicks so they don't reach views below
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        closeImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideView();
            }
        });

    }

    /**
     * Replaces any earlier listener on the button; passing null removes it.
     */
    public void setBtnAction(View.OnClickListener onclick) {
        btnCityNearby.setOnClickListener(onclick);
    }

    public void showView() {
        if (null != textCityOpening) {
            Drawable drawable = getResources().getDrawable(R.drawable.location_nocity);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            textCityOpening.setCompoundDrawables(null, drawable, null,
            null);
            this.setVisibility(View.VISIBLE);
        }
    }

    public void hideView() {
        // showView and hideView both do nothing when the text view was not found in the inflated
        // layout.
        if (null != textCityOpening) {
            this.setVisibility(View.GONE);
            textCityOpening.setCompoundDrawables(null, null, null,
                    null);
        }
    }

}
