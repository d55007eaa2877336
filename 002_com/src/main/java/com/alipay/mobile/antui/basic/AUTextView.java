package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alipay.mobile.antui.api.OnParseEmotionListener;

/**
 * TextView with bold text, text that wraps at any character instead of at words, emoji and
 * emotion codes drawn through the installed parser, and a listener for its visibility.
 */
public class AUTextView extends TextView implements AUViewInterface {

    /**
     * Hears the new visibility of the view whenever setVisibility is called.
     */
    public interface OnVisibilityChangeListener {
        void onChange(int visibility);
    }

    private static OnParseEmotionListener sParseEmotionListener;

    private boolean mSupportEmoji;

    private boolean mSupportEmotion;

    private OnVisibilityChangeListener mVisibilityChangeListener;

    public AUTextView(Context context) {
        super(context);
    }

    public AUTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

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

    @Override
    public void setText(CharSequence text, BufferType type) {
        OnParseEmotionListener listener = sParseEmotionListener;
        if ((mSupportEmoji || mSupportEmotion) && listener != null && !TextUtils.isEmpty(text)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            if (listener.parser(getContext(), builder, text, (int) getTextSize())) {
                text = builder;
            }
        }
        super.setText(text, type);
    }

    /**
     * Shows the text in fake bold (the paint thickens the strokes), which works for every font.
     */
    public void setBoldText(String text) {
        getPaint().setFakeBoldText(true);
        setText(text);
    }

    /**
     * Shows the text so that lines wrap at any character that no longer fits, not only at spaces.
     */
    public void setAutoSplitText(String text) {
        if (TextUtils.isEmpty(text)) {
            setText(text);
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            setText(text);
            return;
        }
        setText(splitText(text, getPaint(), width));
    }

    public void setBoldAutoSplitText(String text) {
        getPaint().setFakeBoldText(true);
        setAutoSplitText(text);
    }

    private static String splitText(String text, Paint paint, float width) {
        String[] lines = text.replaceAll("\r", "").split("\n");
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            if (paint.measureText(line) <= width) {
                sb.append(line);
            } else {
                float lineWidth = 0;
                for (int i = 0; i < line.length(); i++) {
                    char c = line.charAt(i);
                    lineWidth += paint.measureText(String.valueOf(c));
                    if (lineWidth <= width) {
                        sb.append(c);
                    } else {
                        sb.append("\n");
                        lineWidth = 0;
                        i--;
                    }
                }
            }
            sb.append("\n");
        }
        if (!text.endsWith("\n")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
        mVisibilityChangeListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (mVisibilityChangeListener != null) {
            mVisibilityChangeListener.onChange(visibility);
        }
    }
}
