/*
 * Watches the plain password EditText, rejecting text that contains CJK, full-width or punctuation
 * characters and masking each accepted character as '*'. onTextChanged forwards each real edit to
 * the plugin's input service under the field's input id, so the service holds the typed text while
 * the view shows only asterisks. afterTextChanged does the masking with the replacing flag set, so
 * the onTextChanged raised by each replace is not forwarded. A rejected character empties the
 * field and clears the service's copy.
 */
package com.alipay.android.app.birdnest.input.watcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.alipay.android.app.birdnest.input.PasswordInputPlugin;

import java.lang.Character.UnicodeBlock;

/**
 * EditText内容改变监听器
 */
public class NormalPasswordTextWatcher implements TextWatcher {
    /**
     * Set just before each masking replace and reset at the end of the next onTextChanged, so only
     * user edits reach the input service.
     */
    private boolean replacing = false;
    private PasswordInputPlugin plugin = null;
    private EditText editText = null;
    private int inputId = -1;

    public NormalPasswordTextWatcher(PasswordInputPlugin plugin) {
        this.plugin = plugin;
        this.editText = (EditText) plugin.getInputView();
        this.inputId = plugin.getInputId();
    }

    /**
     * Returns an empty string if the text contains any CJK, full-width or punctuation character,
     * otherwise the text itself.
     */
    private static String stripCjkPunctuation(CharSequence source) {
        int len = source.length();
        String target = "";
        boolean found = false;
        char key;
        UnicodeBlock ub;
        for (int i = 0; i < len; i++) {
            key = source.charAt(i);
            ub = UnicodeBlock.of(key);
            if (key == '\u00f7' || key == '\uffe5' || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                    || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                    || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                    || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                    || ub == UnicodeBlock.GENERAL_PUNCTUATION) {
                found = true;
            } else {
                target += key;
            }
        }
        // When nothing is rejected, target is a copy of the whole source, so callers detect
        // rejection by comparing against the original.
        return found ? "" : target;
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            if (plugin == null || editText == null) {
                return;
            }
            String newStr = stripCjkPunctuation(s);
            // The two differ only when a rejected character made the result empty; setText then
            // runs the watcher again on the empty text.
            if (!(editText == null || TextUtils.equals(newStr, s.toString()))) {
                editText.setText(newStr);
            } else {
                int i;
                int len = s.length();
                for (i = 0; i < len; i++) {
                    // Characters already masked are skipped, so a fully masked text triggers no
                    // further replaces and the nested notifications from replace come to an end.
                    if (s.charAt(i) != '*') {
                        replacing = true;
                        s.replace(i, i + 1, "*");
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newStr = stripCjkPunctuation(s);
        // Because stripCjkPunctuation returns either the text itself or an empty string, a
        // mismatch means the field is being emptied and the service's input for inputId is reset.
        if (!TextUtils.equals(newStr, s.toString())) {
            editText.setText(newStr);
            if (TextUtils.isEmpty(newStr)) {
                this.plugin.getInputService().clear(inputId);
                return;
            }
            return;
        }
        if (!replacing) {
            try {
                plugin.getInputService().onTextChanged(inputId, s.toString(), start, before, count);
            } catch (Throwable e) {
            }
        }
        replacing = false;
    }
}
