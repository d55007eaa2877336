package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import com.alipay.mobile.commonui.widget.font.TextSizeGearGetter;

/**
 * EditText that passes click listeners through APViewEventHelper, scales its text by the user's
 * text size gear and, when asked, draws emoji codes in the text it is given through APTextView's
 * parser.
 */
public class APEditText extends EditText implements APViewInterface {

    private static TextSizeGearGetter sTextSizeGearGetter;

    private boolean mSupportEmoji;

    public APEditText(Context context) {
        super(context);
        applyTextSizeGear();
    }

    public APEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextSizeGear();
    }

    public APEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTextSizeGear();
    }

    public void setSupportEmoji(boolean supportEmoji) {
        mSupportEmoji = supportEmoji;
    }

    /**
     * Size in pixels at which emoji in this field are drawn: the text size.
     */
    public int getEmojiSize() {
        return (int) getTextSize();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (mSupportEmoji) {
            text = APTextView.parseEmotion(getContext(), text, (int) getTextSize());
        }
        super.setText(text, type);
    }

    /**
     * Installs the source of the user's text size gear, which every view created afterwards
     * applies to its text size.
     */
    public static void setTextSizeGearGetter(TextSizeGearGetter getter) {
        sTextSizeGearGetter = getter;
    }

    /**
     * Scales the text size by the user's gear: the five gears (0 to 4) give 14/16 to 22/16 of the
     * size; gear 1 keeps it.
     */
    private void applyTextSizeGear() {
        TextSizeGearGetter getter = sTextSizeGearGetter;
        if (getter != null) {
            int gear = getter.getCurrentGear();
            if (gear != 1) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() * (14 + 2 * gear) / 16f);
            }
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(APViewEventHelper.wrapClickListener(l));
    }
}
