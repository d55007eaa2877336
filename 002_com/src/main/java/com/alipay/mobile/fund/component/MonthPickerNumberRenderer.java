package com.alipay.mobile.fund.component;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.misc.APNumberPicker.NumberDisplayRenderer;

/**
 * Uses the same formatDayLabel as MonthPickerFormatter, so the APNumberPicker display matches
 * the standard picker labels.
 */
final class MonthPickerNumberRenderer implements NumberDisplayRenderer {
    final MonthPickerDialog dialog;

    MonthPickerNumberRenderer(MonthPickerDialog monthPickerDialog) {
        this.dialog = monthPickerDialog;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final String render(int i) {
        return MonthPickerDialog.formatDayLabel(i);
    }
}
