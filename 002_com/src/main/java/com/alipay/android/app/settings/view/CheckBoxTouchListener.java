/*
 * Controls the settings main page's switch from touch events. When the finger lifts, it toggles
 * the check box and notifies the page, with taps limited to one per second.
 */
package com.alipay.android.app.settings.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.CheckBox;

final class CheckBoxTouchListener implements OnTouchListener{

	final FlybirdLocalViewSettingMain settingsMain;

	CheckBoxTouchListener(FlybirdLocalViewSettingMain flybirdLocalViewSettingMain) {
		settingsMain = flybirdLocalViewSettingMain;
	}

	public boolean onTouch(View view, MotionEvent event) {
		boolean flag = false;
		// Every ACTION_UP is consumed, throttled or not, so that lift does not also reach the
		// check box's own click handling. Other actions return false and pass through as normal.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			flag = true;
			// ignore taps that come within a second of the last handled one
			if (System.currentTimeMillis() - settingsMain.lastClickTime >= 1000) {
				settingsMain.lastClickTime = System.currentTimeMillis();
				CheckBox box = settingsMain.switchBox;
				box.setChecked(!settingsMain.switchChecked);
				settingsMain.onSwitchClicked();
			}
		}

		return flag;
	}
}
