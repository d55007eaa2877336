/*
 * Wraps text to a fixed width by inserting its own line breaks before passing it to the text view.
 * The width is the screen width less 67 dp. It is taken at construction and forced onto the layout
 * params on attach, so the split matches the real width. setText sends non-single-line text
 * through autoSplitText and caches the unsplit string so it can skip repeats.
 */
package com.belrovia.wealth.themeuiwidget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView.BufferType;

import com.alipay.android.hackbyte.ClassVerifier;
import com.belrovia.wealth.uiwidget.util.MobileUtil;

/**
 * 对齐多行文本。
 *
 */

public class MultiLineAlignTextView extends StockTextView {

    /**
     * Set by setSingleLine; while true, setText passes text through without splitting.
     */
    private boolean isSingleLine = false;
    private int mTextWidth;
    private String mCurrentText;

    public MultiLineAlignTextView(Context context) {
        super(context);
        init();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public MultiLineAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiLineAlignTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The context is cast to Activity, so this view must be created with an Activity context.
        mTextWidth = MobileUtil.getScreenWidth((Activity) getContext())
                - MobileUtil.dpToPx(getContext(), 67);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LayoutParams lp = getLayoutParams();
        // Uses the same width autoSplitText measures against, so the inserted breaks land where
        // the view really wraps.
        lp.width = mTextWidth;
        setLayoutParams(lp);
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        this.isSingleLine = singleLine;
    }

    /**
     * 分割多行<br/>
     */
    private String autoSplitText(final String text) {
        final Paint tvPaint = getPaint();
        final float tvWidth = mTextWidth - getPaddingLeft() - getPaddingRight();
        String rawText = text.replaceAll("\r", "");
        String[] rawTextLines = rawText.split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                // 如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                // 如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    float chWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += chWidth;
                    // A character that starts a line is always placed, even if it alone is too wide.
                    if (lineWidth <= tvWidth || lineWidth == chWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        // Stepping back retries the overflowing character at the start of the new
                        // line. For example, with 100 px free and 30 px characters, "abcd" reaches
                        // 120 px at d, so the result is "abc", a break, then "d".
                        --cnt;
                    }
                }
            }
            sbNewText.append("\n");
        }
        // Each raw line got a trailing newline above; the last one is removed unless the input
        // ended with one.
        if (!text.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }
        return sbNewText.toString();
    }

    /**
     * 非单行时按控件宽度自动换行，相同文本不重复设置
     *
     * @param text text
     * @param type Buffer type
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!isSingleLine) {
            String newText = text.toString();
            // A repeat of the cached text returns without touching the view, even when the buffer
            // type differs.
            if (mCurrentText != null && mCurrentText.equals(newText)) {
                return;
            }
            String splitText = autoSplitText(text.toString());
            // Empty input splits to an empty string, which falls through to the plain setText and
            // leaves the cache unchanged.
            if (!TextUtils.isEmpty(splitText)) {
                mCurrentText = newText;
                super.setText(splitText, type);
                return;
            }
        }
        super.setText(text, type);
    }
}
