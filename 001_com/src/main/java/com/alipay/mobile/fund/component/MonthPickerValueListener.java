/*
 * NumberPicker change listener that copies each new value into the dialog's selectedDay, which the
 * dialog reports when the user confirms.
 */
package com.alipay.mobile.fund.component;

import android.widget.NumberPicker;
import android.widget.NumberPicker.OnValueChangeListener;

final class MonthPickerValueListener implements OnValueChangeListener {
	
	final MonthPickerDialog dialog;
	
	MonthPickerValueListener(MonthPickerDialog dialog)
	{
		this.dialog = dialog;
	}

	public final void onValueChange(NumberPicker picker, int before, int now)
	{
		dialog.selectedDay = now;
	}

}
