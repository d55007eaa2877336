/*
 * Provides helpers for views and text: setters do nothing on a null view, emptiness checks treat
 * null as empty, and FLAG_TEXT_TRIM asks for trimming before a test or set. It also holds a
 * process-wide tap throttle and a join that skips nulls.
 */
package com.alipay.android.phone.wallet.o2ointl.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collection;

public class DisplayUtils {

    /**
     * A bit flag tested with &, so more flags could be combined with it.
     */
    public static final int FLAG_TEXT_TRIM = 1;
    private static final long FAST_CLICK_TIMEOUT = 500;
    /**
     * Shared by every caller of isFastClick and starting at 0, so the first call compares against
     * 0.
     */
    private static long sClickTimeMillis;

    public interface TextConverter<T> {
        public Object convert(T type);
    }

    private DisplayUtils() {
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException where
     * the result is assigned.
     */
    public static <T extends View> T findViewById(View parent, int id) {
        return parent != null ? (T) parent.findViewById(id) : null;
    }

    public static boolean isEmpty(TextView text) {
        boolean empty = true;
        if (text != null) {
            empty = isEmpty(text.getText());
        }
        return empty;
    }

    public static boolean isEmpty(CharSequence cs) {
        return TextUtils.isEmpty(cs);
    }

    /**
     * With FLAG_TEXT_TRIM, "  " counts as empty; without it, "  " does not.
     */
    public static boolean isEmpty(String s, int flags) {
        if ((flags & FLAG_TEXT_TRIM) != 0) {
            s = trim(s);
        }
        return isEmpty(s);
    }

    /**
     * Returns true if called again within FAST_CLICK_TIMEOUT ms of the previous call.
     */
    public static boolean isFastClick() {
        // The time is stored even when the tap is rejected, so taps 400 ms apart keep returning
        // true after the first. The stamp is shared, so a tap on one view also blocks a tap on
        // another within 500 ms.
        long lastClickTime = sClickTimeMillis;
        long now = System.currentTimeMillis();
        sClickTimeMillis = now;
        return (now - lastClickTime < FAST_CLICK_TIMEOUT);
    }

    public static boolean isVisible(View view) {
        return (view != null && view.getVisibility() == View.VISIBLE);
    }

    /**
     * Returns null, not "", when collection or converter is null; an empty collection gives "".
     * Null conversions are skipped with no separator, so a, null, b joined with "," gives "a,b".
     */
    public static <T> String join(CharSequence splits, Collection<T> collection,
                                  TextConverter<T> converter) {
        String str = null;
        if (collection != null && converter != null) {
            StringBuilder buffer = new StringBuilder();
            boolean first = true;
            for (T object : collection) {
                Object textObject = converter.convert(object);
                if (textObject != null) {
                    if (first) {
                        first = false;
                    } else {
                        buffer.append(splits);
                    }
                    buffer.append(textObject);
                }
            }
            str = buffer.toString();
        }
        return str;
    }

    public static void setImageResource(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    public static void setOnClickListener(View parent, int id, View.OnClickListener listener) {
        if (parent != null) {
            View view = findViewById(parent, id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public static void setText(TextView view, int resId) {
        if (view != null) {
            view.setText(resId);
        }
    }

    public static void setText(TextView view, CharSequence cs) {
        if (view != null) {
            view.setText(cs);
        }
    }

    public static void setText(TextView view, String text, int flags) {
        if (view != null) {
            if ((flags & FLAG_TEXT_TRIM) != 0) {
                text = trim(text);
            }
            view.setText(text);
        }
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            // Hides with GONE rather than INVISIBLE, so a hidden view takes no layout space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static String trim(String text) {
        return text != null ? text.trim() : null;
    }

}
