/*
 * A frame layout that inflates the pass header sub-layout into itself. It exposes the logo, the
 * texts, the status image and the top and bottom sections as public final fields for callers to
 * fill.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

public class AlipassHeaderLayout extends APFrameLayout{
    public final APImageView logoImage;
    public final APTextView logoText;
    public final APTextView secondLogoText;
    public final APTextView headerBottomText; 
    public final APImageView statusImage;
    public final APRelativeLayout topLayout;
    public final APRelativeLayout bottomLayout;
    private final View headerView;
   
    public AlipassHeaderLayout(Context context) {
        this(context, null);
    }

    public AlipassHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with a null parent, so the root's XML layout params are not applied, and
        // addView gives it the frame layout's default params.
        headerView = LayoutInflater.from(context).inflate(R.layout.sub_alipass_header, null);
        addView(headerView);
        // Each view is looked up once here, and an id missing from the layout leaves its field
        // null.
        logoImage = (APImageView) headerView.findViewById(R.id.iv_logo);
        logoText = (APTextView) headerView.findViewById(R.id.tv_logotext);
        secondLogoText = (APTextView) headerView.findViewById(R.id.tv_second_logotext);
        headerBottomText = (APTextView) headerView.findViewById(R.id.header_bottom_tv);
        statusImage = (APImageView) headerView.findViewById(R.id.header_status_iv);
        topLayout = (APRelativeLayout) headerView.findViewById(R.id.header_top_layout);
        bottomLayout = (APRelativeLayout) headerView.findViewById(R.id.header_bottom_layout);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.alipass);
        a.recycle();
    }
    
    /**
     * Resolves a color resource id to its ARGB value through this view's resources.
     */
    public int getColor2(int resId){
        return getResources().getColor(resId);
    }
}
