package com.alipay.android.app.assist;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView.OnKeyboardActionListener;
import android.text.Editable;
import android.view.View;

/**
 * The keys of FlybirdKeyboard's keyboard view: shift switches the letter case, mode change the
 * symbol keyboards, delete takes the character before the cursor, done and cancel hide the
 * keyboard layout; any other key puts its symbol (SymbolMap) or its character at the cursor of
 * the input field.
 */
final class FlybirdKeyboardActionListener implements OnKeyboardActionListener {
    final FlybirdKeyboard keyboard;

    FlybirdKeyboardActionListener(FlybirdKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    public final void onKey(int primaryCode, int[] keyCodes) {
        switch (primaryCode) {
            case Keyboard.KEYCODE_SHIFT:
                FlybirdKeyboard.handleShift(keyboard);
                return;
            case Keyboard.KEYCODE_MODE_CHANGE:
                FlybirdKeyboard.toggleSymbols(keyboard);
                return;
            case Keyboard.KEYCODE_DONE:
            case Keyboard.KEYCODE_CANCEL:
                if (FlybirdKeyboard.cachedLayout != null) {
                    FlybirdKeyboard.cachedLayout.setVisibility(View.GONE);
                }
                return;
            case Keyboard.KEYCODE_DELETE: {
                Editable text = keyboard.inputField.getText();
                int start = keyboard.inputField.getSelectionStart();
                if (start > 0) {
                    text.delete(start - 1, start);
                }
                return;
            }
            default:
                String symbol = keyboard.symbolMap.getSymbol(primaryCode);
                onText(symbol != null ? symbol : String.valueOf((char) primaryCode));
        }
    }

    public final void onText(CharSequence text) {
        Editable editable = keyboard.inputField.getText();
        int start = Math.max(keyboard.inputField.getSelectionStart(), 0);
        editable.insert(start, text);
    }

    public final void onPress(int primaryCode) {
    }

    public final void onRelease(int primaryCode) {
    }

    public final void swipeLeft() {
    }

    public final void swipeRight() {
    }

    public final void swipeDown() {
    }

    public final void swipeUp() {
    }
}
