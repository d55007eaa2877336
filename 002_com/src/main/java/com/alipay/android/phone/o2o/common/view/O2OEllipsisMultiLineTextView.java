/*
 * Shows text cut to a maximum line count with a trailing ellipsis, measured by hand rather than by
 * TextView's own ellipsizing. Text set from outside is kept in full through onTextChanged, which
 * marks a recheck. setMaxLines also marks a recheck. On the next onDraw the full text is laid out
 * with StaticLayout at the content width using the cached line spacing. If it has too many lines,
 * a shortened copy plus the ellipsis is set under a guard flag, so that copy is not taken as new
 * full text. A listener, if set, hears once whether cutting happened.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class O2OEllipsisMultiLineTextView extends TextView {
    private String ellipsis;
    private O2OEllipsisMultiLineTextView.EllipsizeListener ellipsizeListener;
    /**
     * Last text set from outside. The displayed text may be a shortened copy of it.
     */
    private String fullText;
    private float lineSpacingExtra;
    private float lineSpacingMultiplier;
    /**
     * -1 means no line limit. getMaxLines returns this value instead of the superclass value.
     */
    private int maxLinesValue;
    /**
     * True only while onDraw sets the shortened text, so onTextChanged does not overwrite fullText
     * with it.
     */
    private boolean updatingText;
    private boolean ellipsized = false;
    /**
     * Set by new text or a new line limit, and cleared once onDraw has rechecked. It keeps the
     * layout work to one pass per change.
     */
    private boolean pendingEllipsize;

    public interface EllipsizeListener {
        void ellipsizeStateChanged(boolean ellipsized);
    }

    public O2OEllipsisMultiLineTextView(Context context) {
        super(context);
        this.ellipsis = "...";
        this.updatingText = false;
        // Integer.MAX_VALUE is TextView's unlimited value, mapped to -1 so onDraw can skip the
        // measurement.
        this.maxLinesValue = super.getMaxLines() == Integer.MAX_VALUE ? -1 : super.getMaxLines();
        this.lineSpacingMultiplier = getLineSpacingMultiplier();
        this.lineSpacingExtra = getLineSpacingExtra();
    }

    public O2OEllipsisMultiLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ellipsis = "...";
        this.updatingText = false;
        this.maxLinesValue = super.getMaxLines() == Integer.MAX_VALUE ? -1 : super.getMaxLines();
        this.lineSpacingMultiplier = getLineSpacingMultiplier();
        this.lineSpacingExtra = getLineSpacingExtra();
    }

    public O2OEllipsisMultiLineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.ellipsis = "...";
        this.updatingText = false;
        this.maxLinesValue = super.getMaxLines() == Integer.MAX_VALUE ? -1 : super.getMaxLines();
        this.lineSpacingMultiplier = getLineSpacingMultiplier();
        this.lineSpacingExtra = getLineSpacingExtra();
    }

    private Layout buildLayout(String text) {
        // Measures at the content width. This runs from onDraw, after layout, so getWidth() holds
        // the measured width.
        return new StaticLayout(text, getPaint(), (getWidth() - getPaddingLeft()) - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, false);
    }

    public void addEllipsizeListener(O2OEllipsisMultiLineTextView.EllipsizeListener listener) {
        this.ellipsizeListener = listener;
    }

    public void disableEllipsis() {
        // Later cuts end at the last character that fits, with no marker.
        this.ellipsis = "";
    }

    @Override
    public int getMaxLines() {
        return this.maxLinesValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String newText;
        if (this.pendingEllipsize) {
            // Turns off built-in ellipsizing through the superclass, because this class's own
            // setEllipsize does nothing.
            super.setEllipsize(null);
            if (TextUtils.isEmpty(this.fullText)) {
                if (this.ellipsizeListener != null) {
                    // The listener fires once and is then dropped. Each registration hears only
                    // the next outcome.
                    this.ellipsizeListener.ellipsizeStateChanged(this.ellipsized);
                    this.ellipsizeListener = null;
                }
                this.pendingEllipsize = false;
            } else {
                int maxline = getMaxLines();
                boolean shouldBeEllipsized = false;
                Layout layout;
                // When there is no limit the condition short-circuits, so no layout is built.
                if (maxline == -1 || (layout = buildLayout(this.fullText)).getLineCount() <= maxline) {
                    newText = this.fullText;
                } else {
                    shouldBeEllipsized = true;
                    int trimEndIndex = layout.getLineEnd(maxline - 1);
                    String trimText = this.fullText.substring(0, trimEndIndex - 1).trim();
                    // Drop one more character if appending the ellipsis overflows the line limit
                    if (buildLayout(trimText + this.ellipsis).getLineCount() > maxline) {
                        trimText = trimText.substring(0, trimText.length() - 1);
                    }
                    newText = trimText + this.ellipsis;
                }
                // The equality check avoids a needless setText. pendingEllipsize is cleared below,
                // so the redraw that setText triggers does not measure again.
                if (!newText.equals(getText())) {
                    try {
                        this.updatingText = true;
                        setText(newText);
                        this.updatingText = false;
                    } catch (Throwable th) {
                        // Resets the guard even when setText throws, so later external text is
                        // still captured.
                        this.updatingText = false;
                        throw th;
                    }
                }
                this.pendingEllipsize = false;
                this.ellipsized = shouldBeEllipsized;
                if (this.ellipsizeListener != null) {
                    this.ellipsizeListener.ellipsizeStateChanged(this.ellipsized);
                    this.ellipsizeListener = null;
                }
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Ignored on purpose, because ellipsizing is done by hand in onDraw.
     */
    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // Cached because buildLayout must measure with the same spacing the TextView draws with.
        this.lineSpacingExtra = add;
        this.lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        this.maxLinesValue = maxlines;
        // A new limit forces the full text to be re-measured on the next draw.
        this.pendingEllipsize = true;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!this.updatingText) {
            // Empty external text clears the stored text and cancels any pending recheck.
            if (TextUtils.isEmpty(text)) {
                this.fullText = "";
                this.pendingEllipsize = false;
                return;
            }
            this.fullText = text.toString();
            this.pendingEllipsize = true;
        }
    }
}
