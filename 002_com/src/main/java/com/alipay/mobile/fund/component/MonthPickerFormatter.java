/*
 * NumberPicker formatter that produces each value's label through the static
 * MonthPickerDialog.formatDayOfMonth, so the label depends only on the value.
 */
package com.alipay.mobile.fund.component;

import android.widget.NumberPicker.Formatter;

import com.alipay.android.hackbyte.ClassVerifier;

final class MonthPickerFormatter implements Formatter {
    final MonthPickerDialog dialog;

    MonthPickerFormatter(MonthPickerDialog monthPickerDialog) {
        this.dialog = monthPickerDialog;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final String format(int i) {
        return MonthPickerDialog.formatDayOfMonth(i);
    }
}
