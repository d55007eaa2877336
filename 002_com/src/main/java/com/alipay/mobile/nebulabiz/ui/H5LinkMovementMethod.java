/*
 * Shared link movement method that hands URL spans to a listener instead of opening them itself.
 * onTouchEvent maps the touch point to a character offset and consumes both down and up on a link.
 * On up, it sends a URLSpan's URL to the listener or calls onClick for other clickable spans.
 * Touches outside links clear the selection and fall through to LinkMovementMethod.
 */
package com.alipay.mobile.nebulabiz.ui;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class H5LinkMovementMethod extends LinkMovementMethod{
    private static H5LinkMovementMethod sInstance;

    public static H5LinkMovementMethod getInstance() {
        synchronized (H5LinkMovementMethod.class) {
            if (sInstance == null) {
                sInstance = new H5LinkMovementMethod();
            }
            return sInstance;
        }
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates: a touch at x=50 with 10 px left
            // padding and scrollX 0 gives x=40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-width range returns every clickable span that covers that character offset.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

            if (links.length != 0) {
                // Touches on a link are consumed; the listener gets the URL on release
                if (action == MotionEvent.ACTION_UP) {
                    if (links[0] instanceof URLSpan) {
                        mOnLinkClickListener.onLinkClick(((URLSpan)links[0]).getURL());
                    } else {
                        links[0].onClick(widget);
                    }
                }
                // Consuming ACTION_DOWN too keeps the superclass from handling the link, so only
                // the listener path fires on release.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * Because the instance is a singleton, one listener serves every TextView using it, and each
     * set call replaces the previous one.
     */
    private OnLinkClickListener mOnLinkClickListener;
    public void setOnLinkClickListener(OnLinkClickListener listener) {
        mOnLinkClickListener = listener;
    }

    public interface OnLinkClickListener {
        void onLinkClick(String url);
    }
}
