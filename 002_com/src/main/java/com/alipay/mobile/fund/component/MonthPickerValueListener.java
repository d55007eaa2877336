/*
 * Listener that keeps MonthPickerDialog.currentDay in step with a NumberPicker by storing the
 * value after every change.
 */
package com.alipay.mobile.fund.component;

import android.widget.NumberPicker;
import android.widget.NumberPicker.OnValueChangeListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class MonthPickerValueListener implements OnValueChangeListener {
    final MonthPickerDialog dialog;

    MonthPickerValueListener(MonthPickerDialog monthPickerDialog) {
        this.dialog = monthPickerDialog;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        // Only the new value is kept: scrolling from 5 to 6 sets currentDay to 6 and discards the
        // old value.
        this.dialog.currentDay = i2;
    }
}
