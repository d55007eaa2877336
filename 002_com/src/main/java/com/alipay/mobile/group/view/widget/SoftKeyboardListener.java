package com.alipay.mobile.group.view.widget;

/**
 * Told by KeyBoardRelativeLayout when the soft keyboard opens or changes height, and when it
 * closes.
 */
public interface SoftKeyboardListener {

    /**
     * The height is the keyboard's, in px, after KeyBoardRelativeLayout has capped it.
     */
    void onKeyBoardHeightChanged(int height);

    void onKeyboardClosed();
}
