package com.alipay.mobile.commonui.widget.keyboard;

/**
 * Hears how an input through the keyboard went once the edit ends: whether the safe keyboard was
 * used, the average time per character, the whole time and the number of characters typed.
 */
public interface KeyboardBehavor {

    void onEditEnd(boolean isUseSafeKeyboard, float averageTimePerChar, long timeUse, int inputLength);
}
