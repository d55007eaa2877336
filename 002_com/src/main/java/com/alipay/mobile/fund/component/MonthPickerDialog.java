/*
 * Dialog for picking a day of the month from 1 to 28, with a title, an ensure button and a cancel
 * button. The constructor clamps the starting day, inflates the picker layout and configures
 * whichever picker the layout holds: an APNumberPicker with a custom renderer, or the platform
 * NumberPicker with ordinal labels. On the positive button the chosen day and its formatted label
 * go to the SelectNumberListener; cancel reports nothing.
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

/**
 * 选择每月日期的弹窗
 *
 */

public class MonthPickerDialog implements DialogInterface.OnClickListener {
	private Context context;
	private String title;
	private final View monthPicker;
	private final SelectNumberListener listener;
	private final View contentView;

	/**
	 * Clamped into minDay..maxDay by the constructor and by setDay.
	 */
	int currentDay = -1;
	private int maxDay = 0;
	private int minDay = 0;

	/**
	 * @param title  标题
	 * @param context context
	 * @param currentDay 默认hightLight的日期
	 * @param listener  选择day后的listener
	 */
	public MonthPickerDialog(String title, Context context, int currentDay, SelectNumberListener listener) {
		this.listener = listener;
		int maxDay = 28;
		int minDay = 1;
		// For example, 31 becomes 28, and 0 or a negative day becomes 1.
		if (currentDay > maxDay) {
			this.currentDay = maxDay;
		} else if (currentDay <= 0) {
			this.currentDay = minDay;
		} else {
			this.currentDay = currentDay;
		}

		contentView = LayoutInflater.from(context).inflate(R.layout.fund_month_picker, null, false);
		monthPicker = contentView.findViewById(R.id.monthPicker);

		this.maxDay = maxDay;
		this.minDay = minDay;
		setupPicker(minDay, maxDay);

		this.context = context;
		this.title = title;
	}

	public static String formatDayOfMonth(int day) {
		String suffix = "";
		// A suffix is added only when the locale flag equals 4; otherwise the format gets an empty
		// suffix. Example: 22 gives 22 % 10 = 2 and so nd, while 11, 12 and 13 always take th.
		if (LocaleHelper.getInstance().getAlipayLocaleFlag() == 4) {
			if (day < 11 || day > 13) {//11，12，13是比较特殊的
				switch (day % 10) {
				case 1:
					suffix = "st";
					break;
				case 2:
					suffix = "nd";
					break;
				case 3:
					suffix = "rd";
					break;
				default:
					suffix = "th";
				}
			} else {
				suffix = "th";
			}
		}
		return ResourcesUtil.getFormattedString(R.string.fund_day_of_month, day, suffix);
	}

	private void setupPicker(int minDay, int maxDay) {
		if (monthPicker instanceof APNumberPicker) {
			final int val = currentDay;
			APNumberPicker dayPicker = (APNumberPicker) contentView.findViewById(R.id.monthPicker);
			dayPicker.setRenderer(new MonthPickerNumberRenderer(this));
			dayPicker.setNumberLimit(minDay, maxDay);
			dayPicker.setCurrentValue(val);
		} else {
			// 使用系统NumberPicker
			final int val = currentDay;

			NumberPicker dayPicker = (NumberPicker) monthPicker;
			dayPicker.setMinValue(minDay);
			dayPicker.setMaxValue(maxDay);
			dayPicker.clearFocus();

			// 加后缀信息，显示 1st 2nd 3rd 4th
			final String[] displayVal = new String[31];
			for (int i = 1; i <= 31; i++) {
				displayVal[i - 1] = formatDayOfMonth(i);
			}

			dayPicker.setDisplayedValues(displayVal);
			dayPicker.setValue(val);
			dayPicker.setOnValueChangedListener(new MonthPickerValueListener(this));
			dayPicker.setFormatter(new MonthPickerFormatter(this));
			dayPicker.setOnLongPressUpdateInterval(100);
		}
	}

	public final void show() {
		// Detaches the content view from the dialog it was last shown in, because adding a view
		// that already has a parent throws; this lets show be called again.
		ViewParent contentParent = contentView.getParent();
		if (contentParent instanceof ViewGroup) {
			((ViewGroup) contentParent).removeView(contentView);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setView(contentView);
		builder.setPositiveButton(R.string.ensure, this);
		builder.setNegativeButton(R.string.cancel, this);
		builder.show();
	}

	/**
	 * 设置maxDay以及minDay之间hightLight
	 *
	 * @param day
	 */
	public final void setDay(int day) {
		if (day > maxDay) {
			this.currentDay = maxDay;
		} else if (day < minDay) {
			this.currentDay = minDay;
		} else {
			this.currentDay = day;
		}
		// Reapplies the limits and the current value to the picker so the new day is highlighted.
		setupPicker(minDay, maxDay);
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		if (monthPicker instanceof APNumberPicker) {
			if (listener != null && which == DialogInterface.BUTTON_POSITIVE) {
				// This branch reads the selection from the picker; the other branch reports
				// currentDay as it stands.
				currentDay = ((APNumberPicker) monthPicker).getSelectValue();
				listener.onNumberSelected(currentDay, formatDayOfMonth(currentDay));
			}
		} else {
			if (listener != null && DialogInterface.BUTTON_POSITIVE == which) {
				listener.onNumberSelected(currentDay, formatDayOfMonth(currentDay));
			}
		}
	}
}
