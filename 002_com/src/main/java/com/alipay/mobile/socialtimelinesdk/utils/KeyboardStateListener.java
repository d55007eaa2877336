/*
 * Relays soft-keyboard visibility from a keyboard-aware layout into a PCEditBottomUtil. Each
 * callback records the new state in the util's visible flag, then notifies the util's
 * eventListener if one is set.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import com.alipay.mobile.socialcommonsdk.api.widget.KeyBoardRelativeLayout;

final class KeyboardStateListener implements KeyBoardRelativeLayout.OnSoftKeyboardListener {
    final PCEditBottomUtil editBottomUtil;

    KeyboardStateListener(PCEditBottomUtil util) {
        editBottomUtil = util;
    }

    /**
     * Hiding is reported to the listener through onEditBottomClick, with no height.
     */
    public final void onKeyBoardHidden() {
        editBottomUtil.visible = false;
        if (editBottomUtil.eventListener != null) {
            editBottomUtil.eventListener.onEditBottomClick();
        }
    }

    public final void onKeyBoardShown(int keyHeight) {
        editBottomUtil.visible = true;
        if (editBottomUtil.eventListener != null) {
            editBottomUtil.eventListener.onKeyboardStateChange(keyHeight);
        }
    }
}
