/*
 * NumberPicker formatter that turns each day number into the label built by
 * MonthPickerDialog.formatDayLabel.
 */
package com.alipay.mobile.fund.component;

import android.widget.NumberPicker.Formatter;

final class MonthPickerFormatter implements Formatter {
	
	final MonthPickerDialog dialog;
	
	MonthPickerFormatter(MonthPickerDialog dialog)
	{
		this.dialog = dialog;
	}
	
	public final String format(int value) {
		return MonthPickerDialog.formatDayLabel(value);
	}

}
