package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.alipay.mobile.commonui.widget.APImageButton;
import com.alipay.mobile.commonui.widget.APInputBox;

/**
 * The account pages' input box: the common input box with one more button at its end (to show
 * the password, say), hidden until setSepciaFunBtn gives it an image.
 */
public class AUInputBox extends APInputBox {

    private final APImageButton specialFuncImg;

    public AUInputBox(Context context) {
        this(context, null);
    }

    public AUInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        specialFuncImg = new APImageButton(context);
        specialFuncImg.setBackgroundColor(Color.TRANSPARENT);
        specialFuncImg.setVisibility(GONE);
        addView(specialFuncImg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the special function button with the image resId. */
    public void setSepciaFunBtn(int resId) {
        specialFuncImg.setImageResource(resId);
        specialFuncImg.setVisibility(VISIBLE);
    }

    public ImageButton getSpecialFuncImg() {
        return specialFuncImg;
    }
}
