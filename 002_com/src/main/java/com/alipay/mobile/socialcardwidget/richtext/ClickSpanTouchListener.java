package com.alipay.mobile.socialcardwidget.richtext;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.socialcardwidget.richtext.span.AlipayClickableSpan;

/**
 * Lets the links of a text view be tapped while taps elsewhere go on to the view's parent: a
 * touch on a ClickableSpan is taken (and the span shown pressed), any other one is not.
 */
public final class ClickSpanTouchListener implements View.OnTouchListener {
    private static ClickSpanTouchListener instance;

    private ClickSpanTouchListener() {
    }

    public static synchronized ClickSpanTouchListener getInstance() {
        if (instance == null) {
            instance = new ClickSpanTouchListener();
        }
        return instance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof Spanned)) {
            return false;
        }
        TextView widget = (TextView) v;
        Spanned text = (Spanned) widget.getText();
        int action = event.getAction();
        if (action == MotionEvent.ACTION_CANCEL) {
            setPressed(widget, text, null);
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
            return false;
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = text.getSpans(offset, offset, ClickableSpan.class);
        if (links.length == 0 || x > layout.getLineRight(line)) {
            setPressed(widget, text, null);
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            setPressed(widget, text, links[0]);
        } else {
            setPressed(widget, text, null);
            links[0].onClick(widget);
        }
        return true;
    }

    private static void setPressed(TextView widget, Spanned text, ClickableSpan pressed) {
        for (AlipayClickableSpan span : text.getSpans(0, text.length(), AlipayClickableSpan.class)) {
            span.setPressed(span == pressed);
        }
        widget.invalidate();
    }
}
