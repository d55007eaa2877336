/*
 * Header block of a card: the constructor inflates the kb_card_header layout, adds it as a
 * full-width child and exposes its logo, name, type and points views as public fields for callers
 * to fill. setHeaderBackground paints that inflated header, not this layout, with a rounded solid
 * color.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout.LayoutParams;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * @ClassName: KbCardHeaderSegment
 * @Description: 卡片顶部区域UI封装
 */
public class KbCardHeaderSegment extends APLinearLayout {
	
    public APImageView logoView;

    public APTextView cardNameView;

    public APTextView cardTypeView;

    public APTextView integralView;

    public APTextView integralNameView;
    
    private View headerView;

	public KbCardHeaderSegment(Context context) {
		this(context, null);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	public KbCardHeaderSegment(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This constructor inflates the header and binds the public views. The
		// one-argument constructor delegates here.
		headerView = LayoutInflater.from(context).inflate(R.layout.kb_card_header, null);
		
		// The layout is inflated without a parent, so its root's XML layout parameters are not
		// applied; these explicit ones give it full width and content height.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		headerView.setLayoutParams(layoutParams);
		addView(headerView);
		
		logoView = (APImageView) headerView.findViewById(R.id.iv_membercard_logo);
		cardNameView = (APTextView) headerView.findViewById(R.id.tv_card_name);
		cardTypeView = (APTextView) headerView.findViewById(R.id.tv_card_type);
		integralNameView = (APTextView) headerView.findViewById(R.id.tv_card_integral_name);
		integralView = (APTextView) headerView.findViewById(R.id.tv_card_integral);
	}

	public void setHeaderBackground(int backgroundColor) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(backgroundColor);
		// The radius is in pixels, not scaled by density, and a new drawable is built on every
		// call.
		gradientDrawable.setCornerRadius(36f);
		headerView.setBackgroundDrawable(gradientDrawable);
	}
	
}
