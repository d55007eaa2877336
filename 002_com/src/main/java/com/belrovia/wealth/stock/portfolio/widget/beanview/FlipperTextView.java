/*
 * Shows only the first line of its text, cut to fit a width fixed at screen width minus 101dp and
 * ending with "..." when it overflows. The width is computed once in the constructors, forced onto
 * the layout params on attach, and used by setText to build the cut text. If setSingleLine(true)
 * was called, text passes through unchanged instead. The last raw text is cached so setting the
 * same string again does nothing.
 */
package com.belrovia.wealth.stock.portfolio.widget.beanview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.belrovia.wealth.themeuiwidget.StockTextView;
import com.belrovia.wealth.uiwidget.util.MobileUtil;

/**
 * 自动分隔字符
 */
public class FlipperTextView extends StockTextView {

    /**
     * Raw text behind the current display, or null after a pass-through.
     */
    private String mCurrentText;
    private int mTextWidth;
    private boolean isSingleLine = false;

    public FlipperTextView(Context context) {
        super(context);
        init();
    }

    public FlipperTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public FlipperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Requires an Activity context, or the cast fails; the width is not recomputed after
        // construction.
        mTextWidth = MobileUtil.getScreenWidth((Activity) getContext()) - MobileUtil.dpToPx(getContext(), 101);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        ViewGroup.LayoutParams params = getLayoutParams();
        // Layout params must already exist at attach; overriding the width keeps the laid-out
        // width equal to the width that autoSplitText measures against.
        params.width = mTextWidth;
        setLayoutParams(params);
    }

    private String autoSplitText(String rawText) {
        final Paint tvPaint = getPaint(); // Paint包含字体等信息
        float textWidth = mTextWidth - getPaddingLeft() - getPaddingRight();
        String[] paragraphs = rawText.replaceAll("\r", "").split("\n");

        StringBuilder sb = new StringBuilder();
        float lineWidth = 0;
        //只展示1行，并且判断后面元素的宽度，是否可以加上省略号
        if (paragraphs != null && paragraphs.length > 0) {
            String paragraph = paragraphs[0];
            if (tvPaint.measureText(paragraph) <= textWidth)
                sb.append(paragraph);
            else {
                int i = 0;
                char[] chars = paragraph.toCharArray();
                // Room for "..." is reserved first. Example: 100px available and "..." at 12px
                // leave 88px; with 10px characters eight fit, the ninth reaches 90 > 88 and stops
                // the loop, giving eight characters plus "...".
                textWidth = textWidth - tvPaint.measureText("...");

                while (i != paragraph.length()) {
                    char charR = chars[i];
                    float charWidth = tvPaint.measureText(String.valueOf(charR));
                    lineWidth += charWidth;
                    if (lineWidth <= textWidth) {
                        sb.append(charR);
                    } else {
                        break;
                    }
                    i++;
                }
                sb.append("...");
            }
        }

        return sb.toString();
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!isSingleLine && text != null) {
            final String rawText = text.toString(); // 原始文本
            if (mCurrentText != null && mCurrentText.equals(rawText)) {
                return;
            }
            if (!TextUtils.isEmpty(rawText)) {
                String virtualText = autoSplitText(text.toString());
                // Text that starts with a newline gives an empty result. It then falls through to
                // show the raw text and clears mCurrentText.
                if (!TextUtils.isEmpty(virtualText)) {
                    mCurrentText = rawText;
                    //显示单行文本
                    super.setText(virtualText, type);
                    return;
                }
            } else {
                //赋值隐藏
                mCurrentText = rawText;
                super.setText("", type);
                return;
            }
        }
        // Null text and single-line mode land here; clearing the cache makes the next text be
        // processed again.
        mCurrentText = null;
        super.setText(text, type);
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        this.isSingleLine = singleLine;
    }
}
