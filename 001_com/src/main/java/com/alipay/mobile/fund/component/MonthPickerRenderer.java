/*
 * APNumberPicker renderer that shows each day number with MonthPickerDialog.formatDayLabel, the
 * same label that is later reported to the selection listener.
 */
package com.alipay.mobile.fund.component;

import com.alipay.mobile.common.misc.APNumberPicker.NumberDisplayRenderer;

final class MonthPickerRenderer implements NumberDisplayRenderer {
    
    final MonthPickerDialog dialog;
    
    MonthPickerRenderer(MonthPickerDialog dialog)
    {
        this.dialog = dialog;
    }

    public final String render(int value) {
        return MonthPickerDialog.formatDayLabel(value);
    }

}
