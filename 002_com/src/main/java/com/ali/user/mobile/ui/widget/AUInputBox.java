package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APImageButton;
import com.alipay.mobile.commonui.widget.APImageButtonEnd;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.keyboard.APSafeEditText;
import com.ali.user.mobile.security.ui.R;

/**
 * The account pages' input box: the common input box with one more button at its end (to show
 * the password, say), hidden until setSepciaFunBtn gives it an image. Its input shows a box
 * (blue-edged while focused) and, as any APInputBox, the hint a layout gives it. The button shows its
 * word (the layout's specialFuncText) beside it; the pair comes and goes with the button and, once
 * the button has a listener, takes the touches and clicks the button (deep blue while pressed).
 */
public class AUInputBox extends APInputBox {

    private final APImageButton specialFuncImg;

    public AUInputBox(Context context) {
        this(context, null);
    }

    public AUInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        getEtContent().setBackgroundResource(R.drawable.bg_input_box);
        APImageButtonEnd specialFuncEnd = new APImageButtonEnd(context, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.specialFuncText});
        APTextView word = specialFuncEnd.getWord();
        word.setText(a.getText(0));
        a.recycle();
        word.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{0xFF0B5E9B, 0xFF108EE9}));
        word.setDuplicateParentStateEnabled(true);
        specialFuncImg = specialFuncEnd.getButton();
        // The id the screens' click handlers know the end button by.
        specialFuncImg.setId(R.id.specialFuncImgButton);
        specialFuncImg.setVisibility(GONE);
        addView(specialFuncEnd, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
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
