/*
 * Applies keyboard key events to the keyboard's bound EditText. onKeyTouchUp branches on a mode
 * code: it inserts a character or a space at the cursor, deletes one character, hides the
 * keyboard, switches layouts, opens the system keyboard or confirms the search. Several branches
 * also log a tracking event whose code depends on whether the digit or the letter layout is
 * active. onKeyLongPress starts the repeating delete task. With no EditText bound, both methods do
 * nothing.
 */
package com.belrovia.wealth.stock.search.component;

import android.text.Editable;
import android.view.View;

import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.belrovia.wealth.stock.common.Utils.StockCacheHelper;

import java.util.Locale;

/**
 * @Description: 键盘事件回调
 */
final class StockKeyboardKeyListener implements StockKeyboardView.KeyListener {
    final StockKeyboardView keyboard;

    StockKeyboardKeyListener(StockKeyboardView keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final void onKeyLongPress(int startAction) {
        if (this.keyboard.editText == null) {
            return;
        }
        // 长按删除键, 开始连续删除
        if (startAction == 101) {
            // KeyRepeatRunnable then sends mode 101 to onKeyTouchUp every 80 ms, so holding delete
            // keeps removing characters.
            this.keyboard.post(new KeyRepeatRunnable(this.keyboard, (byte) 0));
        }
    }

    @Override
    public final void onKeyTouchUp(String keyAction, int mode) {

        if (this.keyboard.editText == null) {
            return;
        }
        Editable editable = this.keyboard.editText.getText();
        // Text is always inserted at the selection start and the selection end is ignored. A value
        // below 0, meaning there is no cursor, makes the insert branches return early.
        int start = this.keyboard.editText.getSelectionStart();
        // 键盘类型: 0 数字键盘, 1 英文键盘
        if (mode == 0) {
            // 输入字符
            if (start < 0) {
                return;
            }
            // A key counts as a letter when its text occurs in the lowercase alphabet string. With
            // uppercase on, "a" is inserted as "A" and "1" goes in unchanged.
            if (keyboard.uppercase && "qwertyuiopasdfghjklzxcvbnm".indexOf(keyAction) >= 0) {
                editable.insert(start, keyAction.toUpperCase(Locale.getDefault()));
            } else {
                editable.insert(start, keyAction);
            }
        } else if (mode == 100) {
            // dismiss
            this.keyboard.setVisibility(View.GONE);
        } else if (mode == 101) {
            // 删除
            if (editable == null || editable.length() <= 0) {
                return;
            }

            // The character just before the cursor is removed: "600" with the cursor at 3 becomes
            // "60". With the cursor at 0 nothing is removed, but the tracking event below still
            // fires.
            if (start > 0) {
                editable.delete(start - 1, start);
            }

            // Mode 0 is the digit layout and any other value the letter layout, which selects the
            // tracking code.
            if(keyboard.mode == 0)
                new Behavor.Builder("UC-STOCK-16").setSeedID("delNumber").click();
            else
                new Behavor.Builder("UC-STOCK-17").setSeedID("delEnglish").click();
        } else if (mode == 104) {
            // 切换到全键盘
            this.keyboard.showSystemKeyboard();
        } else if (mode == 105) {
            // 空格
            if (start < 0) {
                return;
            }
            editable.insert(start, " ");
        } else if (mode == 102) {
            // 切换数-英键盘
            if (this.keyboard.mode == 1) {
                this.keyboard.setType(0);

                new Behavor.Builder("UC-STOCK-13").setSeedID("changeNumber").click();
            } else {
                this.keyboard.setType(1);

                new Behavor.Builder("UC-STOCK-12").setSeedID("changeEnglish").click();
            }

            // The choice is stored as "digit" or "alphabet" according to keyboard.mode read after
            // setType, unless the system alphabet keyboard is used.
            if (!keyboard.useSystemAlphabet) {
                StockCacheHelper.putString("keyboad_type",
                        keyboard.mode == 0 ? "digit" : "alphabet");
            }
        } else if (mode == 103) {
            // 搜索
            if (this.keyboard.callback != null) {
                this.keyboard.callback.onConfirm();

                if(keyboard.mode == 0)
                    new Behavor.Builder("UC-STOCK-14").setSeedID("searchNumber").click();
                else
                    new Behavor.Builder("UC-STOCK-15").setSeedID("searchEnglish").click();
            }
        }
    }
}
