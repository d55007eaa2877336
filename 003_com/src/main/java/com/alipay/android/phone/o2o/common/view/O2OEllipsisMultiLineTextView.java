/*
 * Shortens its text to the set number of lines and appends "..." itself rather than relying on
 * TextView ellipsizing. onTextChanged keeps the caller's text in fullText and marks it stale; the
 * next onDraw runs resetText, which measures it with a StaticLayout built from the current width,
 * padding and line spacing, cuts it at the end of the last allowed line and writes the result back
 * with programmaticChange raised so the write is not taken as new text. An optional one-shot
 * listener learns whether the text was shortened. Truncation waits for onDraw because it needs the
 * laid-out width.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APTextView;

public class O2OEllipsisMultiLineTextView extends APTextView {
    private EllipsizeListener ellipsizeListeners;
    private boolean                    isEllipsized       = false;
    /**
     * True whenever fullText or the line limit changed since the last truncation.
     */
    private boolean                    isStale;
    private boolean                    programmaticChange = false;
    private String                     fullText;
    private int                        maxLines;
    private boolean                    maxLinesSet;
    /**
     * Line spacing is recorded so the measuring StaticLayout breaks lines the same way the view
     * does.
     */
    private float                      lineSpacingMultiplier;
    private float                      lineAdditionalVerticalPadding;
    private boolean                    lineSpacingSet;

    private static final String        ELLIPSIS           = "...";

    public O2OEllipsisMultiLineTextView(Context context) {
        super(context);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public O2OEllipsisMultiLineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public O2OEllipsisMultiLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the {@link EllipsizeListener} that receives the next ellipsize state callback.
     * The listener is cleared after it has been called.
     * 
     * @param listener Listener to receive the callback.
     */
    public void addEllipsizeListener(EllipsizeListener listener) {
        this.ellipsizeListeners = listener;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        this.lineAdditionalVerticalPadding = add;
        this.lineSpacingMultiplier = mult;
        this.lineSpacingSet = true;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        this.maxLines = maxlines;
        this.maxLinesSet = true;
        isStale = true;
    }

    public int getMaxLines() {
        // Returns -1 if setMaxLines was never called, which resetText treats as no limit.
        return maxLinesSet ? maxLines : -1;
    }

    @Override
    public void setEllipsize(TruncateAt where) {
        // Ellipsize settings are not respected
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        // Skipped while resetText writes the shortened text, otherwise the shortened text would
        // overwrite fullText.
        if (!programmaticChange) {
            if (!TextUtils.isEmpty(text)) {
                fullText = text.toString();
            } else{
                fullText = "";
                isStale = false;
                return;
            }
            isStale = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isStale) {
            // 不使用系统的 ellipsize，由 resetText 自行截取并追加 ELLIPSIS
            super.setEllipsize(null);
            resetText();
        }
        super.onDraw(canvas);
    }

    private void resetText() {
        if (TextUtils.isEmpty(fullText)) {
            if (ellipsizeListeners != null) {
                ellipsizeListeners.ellipsizeStateChanged(isEllipsized);
                ellipsizeListeners = null;
            }
            isStale = false;
            return;
        }
        int maxLines = getMaxLines();
        String workingText = fullText;
        boolean ellipsized = false;
        // Check if there is a max lines setting
        if (maxLines != -1) {
            Layout layout = createWorkingLayout(workingText);
            // Check if the text is more than the number of lines
            if (layout.getLineCount() > maxLines) {
                // Cut off the last character where the text is bigger than the view
                String trimmedText = fullText.substring(0, layout.getLineEnd(maxLines - 1) - 1).trim();
                // 加上省略号后仍超出行数时，再截去最后一个字符
                if (createWorkingLayout(trimmedText + ELLIPSIS).getLineCount() > maxLines) {
                    trimmedText = trimmedText.substring(0, trimmedText.length() - 1);
                }
                // Append ellipsis
                workingText = trimmedText + ELLIPSIS;
                ellipsized = true;
            }
        }
        // Calls setText only when the text actually changes, avoiding a needless extra update.
        if (!workingText.equals(getText())) {
            programmaticChange = true;
            try {
                setText(workingText);
            } finally {
                programmaticChange = false;
            }
        }
        isStale = false;
        isEllipsized = ellipsized;
        // The listener is told once and then dropped, so each registration gets a single callback.
        if (ellipsizeListeners != null) {
            ellipsizeListeners.ellipsizeStateChanged(isEllipsized);
            ellipsizeListeners = null;
        }
    }

    private Layout createWorkingLayout(String workingText) {
        // The layout width is the view width minus horizontal padding, which is why truncation
        // runs in onDraw after layout.
        return new StaticLayout(workingText, getPaint(),
                                getWidth() - getPaddingLeft() - getPaddingRight(),
                                Alignment.ALIGN_NORMAL, lineSpacingSet ? lineSpacingMultiplier : 1.0f,
                                lineSpacingSet ? lineAdditionalVerticalPadding : 0.0f, false);
    }

    public interface EllipsizeListener {
        public static Class injector = beginInjector();

        public static Class beginInjector()
        {
            Class result;
            if (Boolean.TRUE)
                result = String.class;
            else {
                result = ClassVerifier.class;
            }
            return result;
        }

        void ellipsizeStateChanged(boolean ellipsized);
    }

}
