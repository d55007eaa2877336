package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APImageButton;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.keyboard.APSafeEditText;
import com.ali.user.mobile.security.ui.R;

/**
 * The account pages' input box: the common input box with one more button at its end (to show
 * the password, say), hidden until setSepciaFunBtn gives it an image. Its input shows a box
 * (blue-edged while focused) and the hint a layout gives it (android:hint).
 */
public class AUInputBox extends APInputBox {

    private final APImageButton specialFuncImg;

    public AUInputBox(Context context) {
        this(context, null);
    }

    public AUInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        getEtContent().setBackgroundResource(R.drawable.bg_input_box);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        if (a.hasValue(0)) {
            getEtContent().setHint(a.getText(0));
        }
        a.recycle();
        specialFuncImg = new APImageButton(context);
        specialFuncImg.setBackgroundColor(Color.TRANSPARENT);
        specialFuncImg.setVisibility(GONE);
        addView(specialFuncImg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The account pages read their inputs as APSafeEditText (getSafeText), so the box holds one. */
    @Override
    protected APEditText createEtContent(Context context) {
        return new APSafeEditText(context);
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
