/*
 * Shows an AlertDialog for choosing a day of the month from 1 to 28 and reports the choice through
 * SelectNumberListener. The constructor inflates the layout and sets up whichever picker it
 * contains. An APNumberPicker gets a renderer, and its value is read only when the user confirms.
 * A plain NumberPicker gets a formatter and a change listener that keeps selectedDay current.
 * Every show() reuses the same content view, and onClick reports the day and its label for the
 * positive button only.
 */
package com.alipay.mobile.fund.component;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.NumberPicker;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.misc.APNumberPicker;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.fund.util.ResourcesUtil;

public class MonthPickerDialog implements DialogInterface.OnClickListener {
	
	private int maxDay = 0;
	private int minDay = 0;
	
	private Context context;
	private final View contentView;
	private final View picker;
	private final SelectNumberListener listener;
	int selectedDay = -1;
	private String title;
	
	public MonthPickerDialog(String title, Context context, int selectedDay, SelectNumberListener listener) {
		this.listener = listener;
		// Clamps the starting day to 1..28, so 31 becomes 28 and 0 or -5 becomes 1.
		this.selectedDay = selectedDay > 28 ? 28 : (selectedDay <= 0 ? 1 : selectedDay);
		this.contentView = LayoutInflater.from(context).inflate(R.layout.fund_month_picker, null, false);
		this.picker = contentView.findViewById(R.id.monthPicker);
		this.maxDay = 28;
		this.minDay = 1;
		this.setupPicker(1, 28);
		this.context = context;
		this.title = title;
	}
	private void setupPicker(int minDay, int maxDay) {
		if (this.picker instanceof APNumberPicker) {
			int selectedDay = this.selectedDay;
			final APNumberPicker picker = (APNumberPicker)contentView.findViewById(R.id.monthPicker);
			picker.setRenderer(new MonthPickerRenderer(this));
			picker.setNumberLimit(minDay, maxDay);
			picker.setCurrentValue(selectedDay);
		} else {
			int selectedDay = this.selectedDay;
			final NumberPicker picker = (NumberPicker)this.picker;
			picker.setMinValue(minDay);
			picker.setMaxValue(maxDay);
			picker.clearFocus();
			// Labels are indexed by day minus one, so day 1 is values[0] and day 28 is values[27].
			String[] values = new String[31];
			for (int i = 1; i <= 31; i++) {
				values[i-1] = formatDayLabel(i);
			}
			picker.setDisplayedValues(values);
			picker.setValue(selectedDay);
			picker.setOnValueChangedListener(new MonthPickerValueListener(this));
			picker.setFormatter(new MonthPickerFormatter(this));
			picker.setOnLongPressUpdateInterval(100);
		}
	}
	
	public static String formatDayLabel(int day) {
		// Outside that locale the suffix argument stays empty.
		String result = "";
		// English locale: append an ordinal suffix
		if (LocaleHelper.getInstance().getAlipayLocaleFlag() == 4) {
			String ex;
			// 11, 12 and 13 are checked before the last-digit rule, so 12 gives "th" and not "nd",
			// while 21 gives "st" and 23 gives "rd".
			if (day >= 11 && day<=13) {
				ex = "th";
			} else {
				switch (day%10) {
				case 1:
					ex = "st";
					break;
				case 2:
					ex = "nd";
					break;
				case 3:
					ex = "rd";
					break;
				default:
					ex = "th";
					break;
				}
			}
			result = ex;
		}
		return ResourcesUtil.getFormattedString(R.string.fund_day_of_month, day, result);
	}
	
	public final void show() {
		// A view can have only one parent, so the reused content view is detached from the
		// previous dialog before it is shown again.
		ViewParent parent = contentView.getParent();
		if (parent instanceof ViewGroup) {
			((ViewGroup)parent).removeView(contentView);
		}
		// setup dialog builder
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setView(contentView);
		// Both buttons route to onClick below, which tells them apart by the which argument.
		builder.setPositiveButton(R.string.ensure, this);
		builder.setNegativeButton(R.string.cancel, this);
		builder.show();
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (this.picker instanceof APNumberPicker) {
		    if (listener != null && which == DialogInterface.BUTTON_POSITIVE) {
		        // This picker has no change listener attached, so its value is read from it at
		        // confirm time.
		        this.selectedDay  = ((APNumberPicker)picker).getSelectValue();
		        listener.onNumberSelected(this.selectedDay, formatDayLabel(this.selectedDay));
		    }
		} else {
		    if (listener != null && which == DialogInterface.BUTTON_POSITIVE) {
		        // Here selectedDay was already kept up to date by MonthPickerValueListener on each
		        // change.
		        listener.onNumberSelected(this.selectedDay, formatDayLabel(this.selectedDay));
		        return;
		    }
		}
	}
	
	public final void setSelectedDay(int day) {
		// Clamps to minDay..maxDay and then rebuilds the picker so it shows the new day. For
		// example, 30 becomes 28.
		this.selectedDay = day > maxDay ? maxDay : (day < minDay ? minDay : day);
		this.setupPicker(minDay, maxDay);
	}
	
	public interface SelectNumberListener {
		void onNumberSelected(int day, String dayLabel);
	}
	
}
