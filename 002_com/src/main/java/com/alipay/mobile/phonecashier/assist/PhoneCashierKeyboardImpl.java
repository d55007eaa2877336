/*
 * Adapts an AlipayKeyboard to the PhoneCashierKeyboard contract by forwarding each call to the
 * wrapped keyboard. A cashier listener is wrapped in an AlipayKeyboardActionListener so that ok,
 * input and delete events reach it. The cashier keyboard type is mapped to the matching
 * AliKeyboardType before showing.
 */
package com.alipay.mobile.phonecashier.assist;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.alipay.android.app.safepaybase.alikeyboard.AliKeyboardType;
import com.alipay.android.app.safepaybase.alikeyboard.AlipayKeyboard;
import com.alipay.android.app.safepaybase.alikeyboard.AlipayKeyboardActionListener;

public class PhoneCashierKeyboardImpl extends PhoneCashierKeyboard {

	/**
	 * Set once in the constructor; every method dereferences it, so a null keyboard fails on the
	 * first call.
	 */
	private AlipayKeyboard keyboard = null;

	public PhoneCashierKeyboardImpl(AlipayKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public View getKeyboardView() {
		// The AlipayKeyboard itself is the view, so callers add the wrapped keyboard to their
		// layout.
		return keyboard;
	}

	@Override
	public void hideKeyboard() {
		keyboard.hideKeyboard();
	}

	@Override
	public void initializeKeyboard(FrameLayout rootView) {
		keyboard.initializeKeyboard(rootView);
	}

	@Override
	public boolean isShowKeyboard() {
		return keyboard.isShowKeyboard();
	}

	@Override
	public void setKeyboardActionListener(PhoneCashierKeyboardActionListener actionListener) {
		// A null listener clears the keyboard's listener rather than being wrapped, because a
		// wrapper around null would fail on the first key event.
		if (actionListener == null) {
			keyboard.setKeyboardActionListener(null);
		}
		else {
			final PhoneCashierKeyboardActionListener listener = actionListener;
			AlipayKeyboardActionListener alActionListener = new AlipayKeyboardActionListener() {
				@Override
				public void onDel() {
					listener.onDel();
				}
				@Override
				public void onInput(String input) {
					listener.onInput(input);
				}
				@Override
				public void onOk() {
					listener.onOk();
				}};
			
			keyboard.setKeyboardActionListener(alActionListener);
		}
		
	}

	@Override
	public void showKeyboard(PhoneCashierKeyboardType type,
			EditText inputBox, long timeOut) {
		// Types other than abc, num and money, including null, fall back to AliKeyboardType.none;
		// for example, num maps to AliKeyboardType.num.
		AliKeyboardType alType = AliKeyboardType.none;
		if (type == PhoneCashierKeyboardType.abc) alType = AliKeyboardType.abc;
		if (type == PhoneCashierKeyboardType.num) alType = AliKeyboardType.num;
		if (type == PhoneCashierKeyboardType.money) alType = AliKeyboardType.money;
		
		keyboard.showKeyboard(alType, inputBox, timeOut);
	}

}
