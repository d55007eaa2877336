/*
 * Rewrites an Editable in place so that a space sits at each configured index and nowhere else,
 * and keeps the cursor at the same logical spot. The constructor parses the indices; format
 * rebuilds the characters and replaces the text only when it changed, then restores the selection.
 */
package com.alipay.mobile.commonui.inputfomatter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;

import java.util.ArrayList;

public class APSplitTextFormatter implements APFormatter {
    private InputFilter[] filters;
    private ArrayList positions = new ArrayList();

    /**
     * For example, "4,9" gives positions [4, 9]. A piece such as " 4" makes parseInt throw
     * NumberFormatException. A null or empty argument leaves positions empty, which turns format
     * into a no-op.
     */
    public APSplitTextFormatter(String splitPosition) {
        if (splitPosition != null && splitPosition.length() > 0) {
            String[] poss = splitPosition.split(",");
            for (String pos : poss) {
                this.positions.add(Integer.valueOf(Integer.parseInt(pos)));
            }
        }
    }

    @Override // com.alipay.mobile.commonui.inputfomatter.APFormatter
    public void format(Editable s) {
        if (this.positions.size() != 0) {
            int selStart = Selection.getSelectionStart(s);
            String oldString = s.toString();
            ArrayList characters = new ArrayList();
            for (int i = 0; i < oldString.length(); i++) {
                characters.add(Character.valueOf(oldString.charAt(i)));
            }
            int selectionModifier = selStart;
            int i2 = 0;
            // With positions [3], text "1234" and the cursor at 4, index 3 holds '4', so a space
            // is inserted to give "123 4" and the cursor moves to 5. At every other index, spaces
            // are removed. The list grows or shrinks inside the loop, so size() is re-read each
            // pass.
            while (i2 < characters.size()) {
                if (this.positions.contains(Integer.valueOf(i2))) {
                    if (((Character) characters.get(i2)).charValue() != ' ') {
                        characters.add(i2, ' ');
                        if (i2 < selectionModifier) {
                            selectionModifier++;
                        }
                    }
                } else {
                    while (characters.size() > i2 && ((Character) characters.get(i2)).charValue() == ' ') {
                        characters.remove(i2);
                        if (i2 < selectionModifier) {
                            selectionModifier--;
                        }
                    }
                }
                i2++;
            }
            StringBuilder stripped = new StringBuilder(characters.size());
            for (int i3 = 0; i3 < characters.size(); i3++) {
                stripped.append(characters.get(i3));
            }
            String newString = stripped.toString();
            if (!newString.equals(oldString)) {
                if (this.filters != null) {
                    s.setFilters(this.filters);
                }
                int length = s.toString().length();
                s.replace(0, length, newString, 0, newString.length());
            }
            // Move the cursor back past any trailing separator spaces and into the text bounds
            int selectionStart = selectionModifier;
            // For example, with "123 " and the cursor at 4, the cursor steps back to 3 so it sits
            // before the separator.
            for (; selectionStart > s.length() || (selectionStart > 0 && newString.charAt(selectionStart - 1) == ' '); selectionStart--) {
            }
            Selection.setSelection(s, selectionStart);
        }
    }
}
