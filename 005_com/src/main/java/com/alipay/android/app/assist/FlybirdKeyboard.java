/*
 * Manages a custom on-screen keyboard for one text field found inside a host view. The constructor
 * gets the activity and the first EditText under the host, then loads five keyboard layouts.
 * Showing the keyboard posts work to the UI thread, and it reuses a layout held in a static field
 * shared by all instances when one is set. Static helpers change the letter case of the qwerty
 * layout and switch between the qwerty and symbol layouts.
 */
package com.alipay.android.app.assist;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView.OnKeyboardActionListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alipay.android.app.template.KeyboardType;
import com.alipay.android.app.ui.quickpay.keyboard.MiniKeyboard;
import com.alipay.android.app.ui.quickpay.keyboard.SymbolMap;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;

import java.util.List;
import java.util.Locale;

/**
 * Encapsulates the flow of quick pay keyboard selection.
 * 
 */
public class FlybirdKeyboard {
	EditText inputField = null;

	Keyboard qwertyKeyboard;
	Keyboard symbolsKeyboard;
	Keyboard moreSymbolsKeyboard;
	MiniKeyboard miniKeyboardView;
	/**
	 * Tracks whether the qwerty letter keys hold upper-case labels and codes; handleShift flips
	 * this flag together with the keys, so the two must stay in step.
	 */
	boolean shiftOn = false;

	SymbolMap symbolMap;
	private KeyboardType keyboardType = null;
	Activity activity;
	private View hostView;

	private boolean dialogMode;
	private Keyboard digitsKeyboard;
	private Keyboard moneyKeyboard;

	/**
	 * Create the new keyboard manager.
	 * 
	 * @param end
	 *            the view that hosts the input field
	 */
	public FlybirdKeyboard(View end) {
		hostView = end;
		dialogMode = false;

		if (inputField != null) {
			activity = (Activity) inputField.getContext();
		} else if (end != null) {
			activity = (Activity) end.getContext();
			// Only a LinearLayout host is searched for an input field; for any other host the
			// field stays null and no keyboards are loaded.
			if (null == inputField && end instanceof LinearLayout) {
				inputField = findEditText(end);
			}
		}

		// Keyboards are built only when both a field and an activity were found; otherwise every
		// keyboard field and symbolMap stay null.
		if (inputField != null && null != activity) {
			moneyKeyboard = new Keyboard(activity, ResUtils.j("mini_keyboard_money"));
			qwertyKeyboard = new Keyboard(activity, ResUtils.j("mini_keyboard_qwerty"));
			digitsKeyboard = new Keyboard(activity, ResUtils.j("mini_keyboard_digits"));
			symbolsKeyboard = new Keyboard(activity, ResUtils.j("mini_keyboard_symbols_normal"));
			moreSymbolsKeyboard = new Keyboard(activity, ResUtils.j("mini_keyboard_symbols_more"));

			symbolMap = new SymbolMap();
		}
	}

	/**
	 * Depth-first search in child order that returns the first EditText found, or null if there is
	 * none; the argument must be a ViewGroup because it is cast without a check.
	 */
	private EditText findEditText(View view) {
		ViewGroup group = (ViewGroup) view;
		int count = group.getChildCount();

		for (int i = 0; i < count; i++) {
			View child = group.getChildAt(i);
			if (child instanceof ViewGroup) {
				EditText edit = findEditText(child);
				if (edit != null) {
					return edit;
				}
			} else {
				if (child instanceof EditText) {
					return (EditText) child;
				}
			}
		}

		return null;
	}

	/**
	 * Call this to just show the keyboard.
	 */
	public final boolean showKeyboard() {
		boolean showingKeyboard = false;
		new StringBuilder("FlybirdKeyboard是否显示键盘:").append(showingKeyboard).append(" KeyboardType:")
				.append(keyboardType).append(" isDialog:").append(dialogMode);
		LogUtils.d();

		if (null == activity) {
			return showingKeyboard;
		}

		return attachKeyboard();
	}

	/**
	 * When the keyboard isn't entirely shown, show it.
	 */
	protected final boolean attachKeyboard() {
		if (null == activity) {
			return false;
		}

		// A layout cached by an earlier attach is shown again instead of being looked up and built
		// from the content view.
		if (null != cachedLayout) {
			activity.runOnUiThread(new ShowCachedKeyboardRunnable(this));
			return true;
		}

		ViewGroup vg = (ViewGroup) activity.findViewById(android.R.id.content);
		LinearLayout keyboardContainer = (LinearLayout) vg.findViewById(ResUtils.a("keyboard_layout"));
		if (null == keyboardContainer) {
			return false;
		}
		// Returning true here means the attach was posted to the UI thread, not that the keyboard
		// is already visible.
		activity.runOnUiThread(new AttachKeyboardRunnable(this, keyboardContainer, vg));

		return true;
	}

	private OnKeyboardActionListener actionListener = new FlybirdKeyboardActionListener(this);

	/**
	 * Static, so the cached layout is shared by every FlybirdKeyboard instance until
	 * clearCachedLayout resets it to null.
	 */
	static LinearLayout cachedLayout = null;

	/**
	 * Toggles the letter case of the qwerty keyboard and updates the shift key icon.
	 */
	static void handleShift(FlybirdKeyboard keyboard) {
		List<Keyboard.Key> keys = keyboard.qwertyKeyboard.getKeys();
		if (keyboard.shiftOn) {
			keyboard.shiftOn = false;
			for (Keyboard.Key key : keys) {
				if (key.label != null && isLetter(key.label.toString())) {
					key.label = key.label.toString().toLowerCase(Locale.getDefault());
					// Upper-case and lower-case ASCII letters differ by 32, so 'A' (65) plus 32
					// gives 'a' (97); this relies on letter codes being ASCII and matching the
					// current shift state.
					key.codes[0] = key.codes[0] + 32;
				}
			}
		} else {
			keyboard.shiftOn = true;
			for (Keyboard.Key key : keys) {
				if (key.label != null && isLetter(key.label.toString())) {
					key.label = key.label.toString().toUpperCase(Locale.getDefault());
					key.codes[0] = key.codes[0] - 32;
				}
			}
		}

		// Only the first shift key in the keyboard now shown gets its icon updated, and
		// miniKeyboardView must already be set.
		for (Keyboard.Key key : keyboard.miniKeyboardView.getKeyboard().getKeys()) {
			if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
				if (keyboard.shiftOn) {
					key.icon = keyboard.activity.getResources()
							.getDrawable(ResUtils.e("mini_keyboard_key_shift_down"));
					return;
				}
				key.icon = keyboard.activity.getResources().getDrawable(ResUtils.e("mini_keyboard_key_shift_up"));
				return;
			}
		}
	}

	static void clearCachedLayout() {
		cachedLayout = null;
	}

	/**
	 * Switches between the qwerty keyboard and the symbol keyboards.
	 */
	static void toggleSymbols(FlybirdKeyboard keyboard) {
		// Both symbol pages go back to qwerty; the digits or money layout, or a view that is not
		// yet set, leaves the keyboard unchanged.
		if (keyboard.miniKeyboardView != null) {
			if (keyboard.miniKeyboardView.getKeyboard() == keyboard.qwertyKeyboard) {
				keyboard.miniKeyboardView.setPreviewEnabled(true);
				keyboard.miniKeyboardView.setKeyboard(keyboard.symbolsKeyboard);
			} else if (keyboard.miniKeyboardView.getKeyboard() == keyboard.symbolsKeyboard) {
				keyboard.miniKeyboardView.setPreviewEnabled(true);
				keyboard.miniKeyboardView.setKeyboard(keyboard.qwertyKeyboard);
			} else if (keyboard.miniKeyboardView.getKeyboard() == keyboard.moreSymbolsKeyboard) {
				keyboard.miniKeyboardView.setPreviewEnabled(true);
				keyboard.miniKeyboardView.setKeyboard(keyboard.qwertyKeyboard);
			}
		}
	}

	private static boolean isLetter(String str) {
		String wordStr = "abcdefghijklmnopqrstuvwxyz";
		// Matches any label that, after lowercasing, appears as a substring of the alphabet, so
		// "q" passes and "@" fails.
		if (wordStr.indexOf(str.toLowerCase(Locale.getDefault())) >= 0) {
			return true;
		}
		return false;
	}
}
