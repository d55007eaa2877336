/*
 * Touch handler for a chat text view that finds the clickable span under the finger and, on
 * release, hands that span's URL to the host as an action. Down and up events over a link are
 * consumed so the view's own handling does not also act on them; all other events fall through.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

final class LinkTouchListener implements View.OnTouchListener {
    private final RichMsgHost callback;
    private final ExtendedChatMessage message;

    LinkTouchListener(ExtendedChatMessage message, RichMsgHost callback) {
        this.message = message;
        this.callback = callback;
    }

    public final boolean onTouch(View touchedView, MotionEvent event) {
        boolean handled = false;
        TextView textView = (TextView)touchedView;
        CharSequence text = textView.getText();
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        if(spannable != null) {
            int action = event.getAction();
            // Action 0 is ACTION_DOWN and 1 is ACTION_UP; moves and cancels are never consumed.
            if(action == 1 || action == 0) {
                int x = (int)event.getX();
                int y = (int)event.getY();
                // Touch coordinates become layout coordinates by removing padding and adding
                // scroll. For example, x=50 with 10 px left padding and 5 px horizontal scroll
                // maps to 45.
                int innerX = x - textView.getTotalPaddingLeft();
                int innerY = y - textView.getTotalPaddingTop();
                int scrolledX = innerX + textView.getScrollX();
                int scrolledY = innerY + textView.getScrollY();
                Layout layout = textView.getLayout();
                int line = layout.getLineForVertical(scrolledY);
                int offset = layout.getOffsetForHorizontal(line, (float)scrolledX);
                ClickableSpan[] spans = spannable.getSpans(offset, offset, ClickableSpan.class);
                if(spans != null && spans.length != 0) {
                    // Only the release opens the link; the down event is consumed so the matching
                    // up event is delivered here.
                    if(action == 1) {
                        URLSpan urlSpan = (URLSpan)spans[0];
                        this.callback.buildAction((String)null, urlSpan.getURL(), (String)null);
                    }

                    handled = true;
                } else {
                    handled = false;
                }
            } else {
                handled = false;
            }
        }

        return handled;
    }
}
