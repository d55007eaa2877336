/*
 * Builds a pass header by inflating the sub_alipass_header layout into this frame layout and
 * handing its child views to callers as public final fields. Callers fill the logo, texts and
 * status image through those fields, and they can use resolveColor to turn a color resource id
 * into a color value.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

public class AlipassHeaderLayout extends APFrameLayout {
    /**
     * Root of the inflated header; it is the single child added to this frame layout.
     */
    private final View headerView;
    public final APImageView logoImage;// logo
    public final APTextView logoText;// 一级 logo 文字
    public final APTextView secondLogoText;// 二级 logo 文字
    public final APTextView headerBottomText;// header 底部文字
    public final APImageView statusImage;// header 状态图
    /**
     * Containers for the upper and lower parts of the header, looked up from the same inflated
     * view.
     */
    public final APRelativeLayout topLayout;
    public final APRelativeLayout bottomLayout;

    public AlipassHeaderLayout(Context context) {
        // Delegates to the two-argument constructor, so inflation and all field lookups happen in
        // one place.
        this(context, null);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public AlipassHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null parent, the layout_ attributes on the root of the XML are ignored, and
        // addView gives the header this layout's default params.
        headerView = inflater.inflate(R.layout.sub_alipass_header, null);
        addView(headerView);
        // Each cast assumes the view type in the layout XML; a changed view type there raises
        // ClassCastException while the layout is being built.
        logoImage = (APImageView) headerView.findViewById(R.id.iv_logo);
        logoText = (APTextView) headerView.findViewById(R.id.tv_logotext);
        secondLogoText = (APTextView) headerView.findViewById(R.id.tv_second_logotext);
        headerBottomText = (APTextView) headerView.findViewById(R.id.header_bottom_tv);
        statusImage = (APImageView) headerView.findViewById(R.id.header_status_iv);
        topLayout = (APRelativeLayout) headerView.findViewById(R.id.header_top_layout);
        bottomLayout = (APRelativeLayout) headerView.findViewById(R.id.header_bottom_layout);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.alipass);
        ta.recycle();
    }

    public final int resolveColor(int resId) {
        // Resolves the color through this view's resources, so it follows the context's current
        // configuration.
        return getResources().getColor(resId);
    }
}
