package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.emotion.OnParseEmotionListener;
import com.alipay.mobile.commonui.widget.font.TextSizeGearGetter;

/**
 * TextView that passes click listeners through APViewEventHelper, scales its text by the user's
 * text size gear and, when asked, draws emoji and emotion codes in its text through the parser
 * installed with setParseEmotionListener.
 */
public class APTextView extends TextView implements APViewInterface {

    private static TextSizeGearGetter sTextSizeGearGetter;

    static OnParseEmotionListener sParseEmotionListener;

    private boolean mSupportEmoji;

    private boolean mSupportEmotion;

    private int mEmojiSize;

    public APTextView(Context context) {
        super(context);
        applyTextSizeGear();
    }

    public APTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextSizeGear();
    }

    public APTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTextSizeGear();
    }

    /**
     * Installs the parser used by every APTextView and APEditText that supports emoji or emotion.
     */
    public static void setParseEmotionListener(OnParseEmotionListener listener) {
        sParseEmotionListener = listener;
    }

    public void setSupportEmoji(boolean supportEmoji) {
        mSupportEmoji = supportEmoji;
        setText(getText());
    }

    public void setSupportEmotion(boolean supportEmotion) {
        mSupportEmotion = supportEmotion;
        setText(getText());
    }

    /**
     * Size in pixels at which emoji are drawn; 0 (the default) draws them at the text size.
     */
    public void setEmojiSize(int emojiSize) {
        mEmojiSize = emojiSize;
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (mSupportEmoji || mSupportEmotion) {
            text = parseEmotion(getContext(), text, mEmojiSize > 0 ? mEmojiSize : (int) getTextSize());
        }
        super.setText(text, type);
    }

    /**
     * Returns the text with the parser's image spans set on it, or the text itself when there is no
     * parser or nothing to replace.
     */
    static CharSequence parseEmotion(Context context, CharSequence text, int size) {
        OnParseEmotionListener listener = sParseEmotionListener;
        if (listener == null || TextUtils.isEmpty(text)) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (listener.parser(context, builder, text, size)) {
            return builder;
        }
        return text;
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
