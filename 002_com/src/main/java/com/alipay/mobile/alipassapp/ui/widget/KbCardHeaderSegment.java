/*
 * Card header container. It inflates one header layout, adds it at full width, and exposes its
 * logo, name, type, integral label and integral value views as public fields for callers to fill.
 * setHeaderBackground gives the header a solid color with rounded corners.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * The (Context, AttributeSet) constructor inflates the header. The one-argument constructor
 * delegates to it.
 */
public class KbCardHeaderSegment extends APLinearLayout {
    private View headerView;

    public KbCardHeaderSegment(Context context) {
        this(context, null);
    }

    public KbCardHeaderSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent, so the root's XML layout params are dropped. The next two
        // lines supply MATCH_PARENT width and WRAP_CONTENT height instead.
        headerView= LayoutInflater.from(context).inflate(R.layout.kb_card_header, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(layoutParams);
        addView(headerView);

        // These lookups rely on kb_card_header containing each id. A missing id leaves the
        // matching field null.
        logoView = (APImageView)headerView.findViewById(R.id.iv_membercard_logo);
        cardNameView = (APTextView)headerView.findViewById(R.id.tv_card_name);
        cardTypeView = (APTextView)headerView.findViewById(R.id.tv_card_type);
        integralNameView = (APTextView)headerView.findViewById(R.id.tv_card_integral_name);
        integralView = (APTextView)headerView.findViewById(R.id.tv_card_integral);
    }

    public APImageView logoView;

    public APTextView cardNameView;

    public APTextView cardTypeView;

    public APTextView integralNameView;

    public APTextView integralView;

    /**
     * Builds a new drawable on every call. setCornerRadius takes pixels, so 36 is not scaled by
     * screen density.
     */
    public void setHeaderBackground(int color){
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        gd.setCornerRadius(36f);
        headerView.setBackgroundDrawable(gd);
    }
}
