/*
 * Builds a reminder panel from a layout inflated into itself, holding a close icon, a nearby-city
 * button and a text line. showView puts the location_nocity drawable above the text and makes the
 * panel visible; hideView hides it and takes that drawable off again. The close icon calls
 * hideView, while the button does whatever listener setBtnAction gives it.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.node;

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
    private final APTextView textCity;
    private APButton btnNearCity;

    public CityRemindView(Context context) {
        super(context);
        // Passing true attaches the inflated views to this LinearLayout, which is why the
        // findViewById calls below can find them inside it.
        LayoutInflater.from(context).inflate(R.layout.view_locating_cityremind, this, true);
        ImageView imageClose = (ImageView) findViewById(R.id.image_close_remind);
        btnNearCity = (APButton) findViewById(R.id.btn_city_nearby);
        textCity = (APTextView) findViewById(R.id.text_city_opening);
        // Swallow clicks so they don't reach views underneath
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideView();
            }
        });
    }

    public void hideView(){
        if (textCity != null) {
            setVisibility(GONE);
            // Removing the drawable on hide means showView always sets it afresh rather than
            // relying on an earlier one.
            textCity.setCompoundDrawables(null, null,null,null);
        }
    }

    /**
     * Replaces any listener set before; the button itself is looked up once in the constructor.
     */
    public void setBtnAction(OnClickListener onClickListener){
        btnNearCity.setOnClickListener(onClickListener);
    }

    public void showView(){
        if (textCity != null){
            Drawable drawable = getResources().getDrawable(R.drawable.location_nocity);
            // setCompoundDrawables draws only a drawable that has bounds, so the bounds are set to
            // its minimum size before it is attached.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textCity.setCompoundDrawables(null, drawable, null,null);
            setVisibility(VISIBLE);
        }
    }
}
