/*
 * Text view that, before drawing, counts how many lines its text wraps to. It collapses the text
 * to maxLines when the text is longer and defaultExpand is false. The count comes from a
 * StaticLayout over textWidth, which is fixed at construction; a pre-draw listener is registered
 * there too.
 */
package com.alipay.mobile.pubsvc.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.commonui.widget.APTextView;

public class ExpandableTextView extends APTextView {
    boolean defaultExpand;
    boolean expanded;
    private CharSequence fullText;
    private ViewStateMarker expandCallback;
    int maxLines;
    TextPaint textPaint;
    int textWidth;
    final Handler handler = new ExpandableTextHandler(this, Looper.getMainLooper());
    int lineCount;
    Runnable expandRunnable = new ExpandableTextRunnable(this);

    public ExpandableTextView(Context context) {
        super(context);
        initView();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // maxLines is the collapsed limit, one line by default; setMaxLines(1000) leaves the view
        // uncollapsed until checkLineCount decides.
        this.maxLines = 1;
        this.textPaint = new TextPaint();
        setMaxLines(1000);
        setText((CharSequence) null);
        this.expanded = true;
        this.expandCallback = null;
        this.fullText = null;
        // Before layout the width is zero, so the view measures itself with unspecified specs;
        // textWidth is taken from that measurement while the text is still empty.
        if (getMeasuredWidth() == 0) {
            measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        }
        this.textWidth = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
        getViewTreeObserver().addOnPreDrawListener(new ExpandableTextPreDrawListener(this));
    }

    // Measures the text's line count and collapses it to maxLines when it is longer and not expanded by default.
    static void checkLineCount(ExpandableTextView view) {
        // The paint copies the view's text size so the StaticLayout wraps the way the view would.
        view.textPaint.setTextSize(view.getTextSize());
        view.lineCount = new StaticLayout(view.getText(), view.textPaint, view.textWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, false).getLineCount();
        // Example: with maxLines 1 and text that wraps to 3 lines, expanded becomes false and the
        // view is limited to one line; defaultExpand skips collapsing.
        if (view.defaultExpand) {
            view.expanded = true;
        } else if (view.lineCount <= view.maxLines) {
            view.expanded = true;
        } else {
            view.expanded = false;
            view.setMaxLines(view.maxLines);
        }
    }

    public void setDefaultExpand(boolean isExpand) {
        this.defaultExpand = isExpand;
    }
}
