/*
 * Search bar subclass that stores a SearchBarListener through setListener. Its pre-IME key hook
 * tests for the back key, but both branches delegate to the parent, so keys are handled exactly as
 * in the base search bar.
 */
package com.alipay.mobile.group.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.alipay.mobile.commonui.widget.APSearchBar;

public class KeyPreSearchBar extends APSearchBar {

    private SearchBarListener listener;

    public KeyPreSearchBar(Context context) {
        super(context);
    }

    public KeyPreSearchBar(Context context, AttributeSet attributeset) {
        super(context, attributeset);
    }

    public KeyPreSearchBar(Context context, AttributeSet attributeset, int i) {
        super(context, attributeset, i);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        boolean y;
        // The null check guards getKeyCode only; a null event is still passed to the parent.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            y = super.dispatchKeyEventPreIme(event);
        } else {
            y = super.dispatchKeyEventPreIme(event);
        }
        return y;
    }

    public void setListener(SearchBarListener listener) {
        this.listener = listener;
    }

}
