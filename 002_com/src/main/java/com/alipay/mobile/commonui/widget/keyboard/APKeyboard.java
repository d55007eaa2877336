/*
 * Provides a single shared on-screen keyboard for an APSafeEditText, with a letter and symbol
 * layout and a three-column numeric layout, built from inflated views and sized in code.
 * getInstance binds the instance to one field. init then inflates and sizes the keys, measures the
 * keyboard height, and creates the PopupWindow and a main-looper Handler. Key touches pass through
 * onTouch to onTouchDown, which rewrites the field's text with insertText or deleteCharAt and
 * shows a popup preview of the pressed label; the Handler repeats deletion while a delete key is
 * held and hides the preview after release. showKeyboard either grows a hosting dialog or
 * schedules parent-offset recomputation, and falls back to the system input method when
 * safeKeyboardEnabled is false. hideSafeKeyboardAndDestroy dismisses the windows, restores the
 * field's key listener and clears the singleton, in that order.
 */
package com.alipay.mobile.commonui.widget.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.mobile.ui.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves both as the Handler callback for its own delayed messages (what 1 and 4) and as the touch
 * listener installed on every key view.
 */
public class APKeyboard implements Handler.Callback, View.OnTouchListener {

	/**
	 * Shared instance; getInstance replaces it when asked for a different field, and destroy sets
	 * it back to null.
	 */
	private static APKeyboard instance = null;
	public static final int QWER_KEYBOARD = 1;
	public static final int NUM_KEYBOARD = 2;
	public static KeyboardBehavor kb = null;
	private int screenWidth;
	private int screenHeight;
	private double density;
	private int keyGap = 0;
	private TextView previewText, okButton, key123, switch1Key, switch2Key, numEnterKey;
	private PopupWindow previewPopup;
	PopupWindow popupWindow;
	private Handler handler = null;
	private FrameLayout rootView, abcKeyFrame;
	/**
	 * Sized to the key counts the layouts are expected to hold: layoutAbcKeys and layoutNumKeys
	 * store views here by child index, so a row with more keys than its array would overflow it.
	 */
	private TextView[] row1Keys = new TextView[10];
	private TextView[] row2Keys = new TextView[9];
	private TextView[] row3Keys = new TextView[7];
	private TextView[] row1NumKeys = new TextView[3];
	private TextView[] row2NumKeys = new TextView[3];
	private TextView[] row3NumKeys = new TextView[3];
	private TextView[] row4NumKeys = new TextView[1];
	private ImageButton deleteKey, numDeleteKey;
	private TextView popupText;
	/**
	 * Reused buffers for getLocationOnScreen, filled on each character key press in onTouchDown.
	 */
	private int[] keyLocation = new int[2];
	private int[] rootLocation = new int[2];
	ViewGroup parentLayout;
	private WindowManager.LayoutParams dialogLayoutParams;
	private int keyboardHeight;
	private View.OnLayoutChangeListener layoutChangeListener;
	/**
	 * Set on a delete-key press and cleared on release; handleMessage checks it before each
	 * repeated deletion, so clearing it stops the repeat loop.
	 */
	private boolean deleteRepeating = false;
	/**
	 * Letter or symbol mode of the full keyboard, toggled by the 123 key; this is separate from
	 * keyboardInputType, which chooses between the full and numeric layouts.
	 */
	private APKeyboard.Keyboard_Type keyboardType = APKeyboard.Keyboard_Type.abc;
	private APKeyboard.Keyboard_Shift_State shiftState = APKeyboard.Keyboard_Shift_State.Shift_up;
	APSafeEditText editText;
	/**
	 * Amount by which the field's bottom plus a margin would overlap the keyboard, as computed by
	 * computeParentOffset; zero when there is no overlap.
	 */
	int parentOffset = 0;
	int dialogOffset = 0;
	/**
	 * Grown dialog height, computed once per showing while dialogOffsetSet is false and reused on
	 * later showKeyboard calls.
	 */
	private int dialogHeight = 0;
	private int keyboardInputType = 1; // 1 abc,2 num
	private ViewGroup abcKeyArea = null, numKeyArea = null;
	/**
	 * popupShowing and dialogOffsetSet are reset together by destroy and init; dialogOffsetSet
	 * also records that dialogLayoutParams holds the dialog's original attributes.
	 */
	private AtomicBoolean popupShowing = new AtomicBoolean(false),
			dialogOffsetSet = new AtomicBoolean(false);
	APKeyboard.OnOkClickedListener okListener;

	AtomicBoolean dismissing = new AtomicBoolean(false);
	Activity activity;
	/**
	 * Set to true by the switch keys when the system input method replaces this keyboard; the hide
	 * methods read it to decide which keyboard to hide, and hideSystemKeyboard resets it.
	 */
	AtomicBoolean useDefaultKeyboard = new AtomicBoolean(false);
	/**
	 * The field's own key listener, saved by init so that dismissPopups can put it back after
	 * setBlockingKeyListener replaced it.
	 */
	private KeyListener originalKeyListener = null;

	/**
	 * State of the delayed offset recomputation in showKeyboard: retryScheduled stops a second
	 * schedule, and retryCount and lastDelay set the delays.
	 */
	boolean retryScheduled = false;
	int retryCount = 1;
	long lastDelay = 0;
	Runnable retryRunnable = null;

	/**
	 * Gates init and the custom-keyboard branch of showKeyboard; when false, showKeyboard only
	 * asks the system input method to show.
	 */
	private boolean safeKeyboardEnabled = false;

	private APKeyboard() {
		super();

		// Read once per instance, so a new value takes effect only for instances created
		// afterwards.
		this.safeKeyboardEnabled = isUseSafeKeyboard();
	}

	/**
	 * Returns a constant false; the constructor copies this result into safeKeyboardEnabled.
	 */
	public static boolean isUseSafeKeyboard() {
		return false;
	}

	/**
	 * Synchronizes on the class so that creating, replacing and binding the singleton happen as
	 * one step for concurrent callers.
	 */
	public static APKeyboard getInstance(final APSafeEditText edit) {
		synchronized (APKeyboard.class) {

			if (instance == null) {
				synchronized (APKeyboard.class) {
					if (instance == null) {
						instance = new APKeyboard();
					}
				}
			} else {
				// A different field is taking over: hide the current keyboard, drop the instance
				// and recurse, so the recursive call creates a fresh instance for the new field.
				if (instance.editText != null && !instance.editText.equals(edit)) {
					instance.hideKeyboard(false);
					instance = null;
					instance = getInstance(edit);
				}
			}
			// Binds only an unbound instance; a second call with the same field returns the
			// existing binding without running init again.
			if (instance.editText == null) {
				instance.init(edit);
			}
			return instance;
		}
	}

	/**
	 * Example with density 2, field top 1500, field height 100, screenHeight 1920 and
	 * keyboardHeight 500: 1500 + 100 + 220 = 1820, minus (1920 - 500) = 1420, gives 400. A field
	 * top of 1000 gives -100, which is stored as 0.
	 */
	final void computeParentOffset() {// input text至键盘距离
		int[] dialogLocation = new int[2];
		editText.getLocationOnScreen(dialogLocation);
		int editHeight = editText.getMeasuredHeight();
		int offset = (int) (dialogLocation[1] + editHeight + 110 * density)
				- (this.screenHeight - this.keyboardHeight);
		if (offset > 0) {
			this.parentOffset = offset;
		} else {
			parentOffset = 0;
		}
	}

	/**
	 * Removes the character just before cursoPos and places the cursor there. For example, "abcd"
	 * with the cursor at 2 becomes "acd" with the cursor at 1. A position of 0, or a negative one
	 * when there is no selection, changes nothing.
	 */
	private void deleteCharAt(int cursoPos) {
		if (editText != null && editText.getSafeText() != null && editText.getTextSize() > 0) {
			String str = editText.getSafeText().toString();
			if (str != null && str.length() > 0 && cursoPos > 0) {
				// The whole text is replaced through setText instead of being edited in place, so
				// the selection has to be set again afterwards.
				editText.setText(
						str.substring(0, cursoPos - 1) + str.substring(cursoPos, str.length()));
				setSafeSelection(editText, cursoPos - 1);

			}
		}
	}

	/**
	 * Installs a listener that reports TYPE_NULL and consumes every key event, so key events
	 * cannot edit the field; text then changes only through insertText and deleteCharAt.
	 */
	private void setBlockingKeyListener(EditText dummy) {
		// set empty key listener
		dummy.setKeyListener(new KeyListener() {

			public int getInputType() {
				return InputType.TYPE_NULL;
			}

			public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
				return true;
			}

			public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
				return true;
			}

			public boolean onKeyOther(View view, Editable text, KeyEvent event) {
				return true;
			}

			public void clearMetaKeyState(View view, Editable content, int states) {
			}
		});
	}

	/**
	 * Disables the key and greys its text; the colour changes only while an activity is bound.
	 */
	private void disableKey(TextView key) {
		if (key != null) {
			key.setClickable(false);
			key.setEnabled(false);
			if (this.activity != null) {
				key.setTextColor(Color.GRAY);
			}
		}
	}

	/**
	 * Restores the key and sets the white colour resource, which needs a bound activity to
	 * resolve.
	 */
	private void enableKey(TextView key) {
		if (key != null) {
			key.setClickable(true);
			key.setEnabled(true);
			if (this.activity != null) {
				key.setTextColor(activity.getResources().getColor(R.color.C_white));
			}
		}
	}

	// true when the editor action should be treated as pressing OK
	private boolean isOkAction(int actionId, KeyEvent event) {
		log(new StringBuilder("actionId:").append(actionId).toString());
		// A null event always yields false, even for IME_ACTION_DONE, and a match also requires an
		// OK listener, so onEditorAction can call it without a null check.
		if (event != null) {
			log(new StringBuilder(" keyevent:").append(event.getKeyCode()).toString());
			if (okListener != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
					|| actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
					|| actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_NONE
					|| actionId == EditorInfo.IME_ACTION_SEND)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Fills the three letter rows with the resource labels for the chosen mode and shift state,
	 * and toggles the two children of the shift key frame and the label of the 123 key.
	 */
	private void updateKeyLabels(APKeyboard.Keyboard_Type keytype,
			APKeyboard.Keyboard_Shift_State shiftStatus) {
		int i = 0;
		String[] row2 = null;
		String[] row3 = null;
		String keyLabels[] = null;
		String[] row2Description = null;
		String[] row3Description = null;
		if (keytype == APKeyboard.Keyboard_Type.abc) {
			// Child 0 of the shift frame is the shift image, shown only in letter mode; child 1
			// replaces it in symbol mode.
			abcKeyFrame.getChildAt(0).setVisibility(View.VISIBLE);
			abcKeyFrame.getChildAt(1).setVisibility(View.GONE);
			key123.setText("123"); // 123键
			key123.setContentDescription(activity.getString(R.string.keyboard_123)); // 为123键设置contentDescription，讲 123 理解为123按键
			if (shiftStatus == APKeyboard.Keyboard_Shift_State.Shift_up) {
				((ImageView) abcKeyFrame.getChildAt(0)).setImageResource(R.drawable.keyboard_key_shift_up);
				keyLabels = activity.getResources()
						.getStringArray(R.array.keyboard_row1_abc_shift_up);
				row2 = activity.getResources().getStringArray(R.array.keyboard_row2_abc_shift_up);
				row3 = activity.getResources().getStringArray(R.array.keyboard_row3_abc_shift_up);
			} else {
				((ImageView) abcKeyFrame.getChildAt(0))
						.setImageResource(R.drawable.keyboard_key_shift_down);
				keyLabels = activity.getResources()
						.getStringArray(R.array.keyboard_row1_abc_shift_down);
				row2 = activity.getResources().getStringArray(R.array.keyboard_row2_abc_shift_down);
				row3 = activity.getResources().getStringArray(R.array.keyboard_row3_abc_shift_down);
			}
		} else {
			abcKeyFrame.getChildAt(0).setVisibility(View.GONE);
			abcKeyFrame.getChildAt(1).setVisibility(View.VISIBLE);
			key123.setText("abc"); // abc键为123键设置contentDescription：讲理解为按下 abc ，进入输入字母的状态
			key123.setContentDescription(activity.getString(R.string.keyboard_abc));
			if (shiftStatus == APKeyboard.Keyboard_Shift_State.Shift_up) {
				keyLabels = activity.getResources()
						.getStringArray(R.array.keyboard_row1_num_shift_up);
				row2 = activity.getResources().getStringArray(R.array.keyboard_row2_num_shift_up);
				row3 = activity.getResources().getStringArray(R.array.keyboard_row3_num_shift_up);
				row2Description = activity.getResources()
						.getStringArray(R.array.keyboard_row2_num_shift_up_des);
				row3Description = activity.getResources()
						.getStringArray(R.array.keyboard_row3_num_shift_up_des);
			} else {
				keyLabels = activity.getResources()
						.getStringArray(R.array.keyboard_row1_num_shift_down);
				row2 = activity.getResources().getStringArray(R.array.keyboard_row2_num_shift_down);
				row3 = activity.getResources().getStringArray(R.array.keyboard_row3_num_shift_down);
				row2Description = activity.getResources()
						.getStringArray(R.array.keyboard_row2_num_shift_down_des);
				row3Description = activity.getResources()
						.getStringArray(R.array.keyboard_row3_num_shift_down_des);
			}
		}
		// Display all labels
		int count = keyLabels.length;
		// Each label array must be no longer than its row array (10, 9 and 7 entries), or the
		// indexing below goes out of bounds.
		for (i = 0; i < count; i++) {
			row1Keys[i].setText(keyLabels[i]);
		}
		count = row2.length;
		for (i = 0; i < count; i++) {
			row2Keys[i].setText(row2[i]);
			// Descriptions exist only in symbol mode; when present, each description array must be
			// at least as long as its label array.
			if (row2Description != null && row2Description[i] != null) {
				row2Keys[i].setContentDescription(row2Description[i]);
			}
		}
		count = row3.length;
		for (i = 0; i < count; i++) {
			row3Keys[i].setText(row3[i]);
			if (row3Description != null && row3Description[i] != null) {
				row3Keys[i].setContentDescription(row3Description[i]);
			}
		}
	}

	/**
	 * Any position outside 0..length, including the -1 that insertText passes, moves the cursor to
	 * the end of the text.
	 */
	private static void setSafeSelection(APSafeEditText editText, int position) {
		if (editText != null) {
			Editable editable = editText.getSafeText();
			if (editable != null) {
				int length = editable.length();

				if ((position < 0) || (position > length)) {
					// set the default position to the end of the text
					Selection.setSelection(editable, length);
				} else {
					Selection.setSelection(editable, position);
				}
			}
		}
	}

	/**
	 * Splices insertString in at cursorPos and moves the cursor past it. For example, "ac" with
	 * "b" at 1 becomes "abc" with the cursor at 2. A negative cursorPos, or a missing text,
	 * replaces the whole text with insertString and puts the cursor at the end.
	 */
	private void insertText(String insertString, int cursorPos) {
		if (editText != null) {
			if (editText.getSafeText() != null) {
				String str = editText.getSafeText().toString();
				if (str != null) {
					if (cursorPos >= 0) {
						String str2 = str.substring(0, cursorPos) + insertString
								+ str.substring(cursorPos, str.length());
						editText.setText(str2);
						setSafeSelection(editText, cursorPos + insertString.length());
					} else {
						editText.setText(insertString);
						setSafeSelection(editText, -1);
					}
				} else {
					editText.setText(insertString);
					setSafeSelection(editText, -1);
				}
			} else {
				editText.setText(insertString);
				setSafeSelection(editText, -1);
			}
		}
	}

	/**
	 * Sizes every key of the full keyboard from the screen width and attaches this class as the
	 * touch listener on each key.
	 */
	private void layoutAbcKeys() {
		int keyWidth = 0, keyHeight = 0, wordKeyWidth = 0, deleteKeyWidth = 0;
		// Example with screenWidth 1080, density 3 and keyGap 12: 1080 - 31.98 - 108 = 940.02,
		// which truncates to 940, and 940 / 10 gives a keyWidth of 94. keyHeight is (int) (94 *
		// 1.6) = 150.
		keyWidth = (int) (this.screenWidth - 5.33 * this.density * 2 - keyGap * 9) / 10;
		keyHeight = (int) (keyWidth * 1.6);
		LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.row1_frame);
		int count = layout.getChildCount();
		LinearLayout.LayoutParams lp = null;
		for (int i = 0; i < count; i++) {
			row1Keys[i] = (TextView) layout.getChildAt(i);
			row1Keys[i].setOnTouchListener(this);
			row1Keys[i].setClickable(true);
			row1Keys[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			lp = (LinearLayout.LayoutParams) row1Keys[i].getLayoutParams();
			lp.width = keyWidth;
			lp.height = keyHeight;
			lp.weight = 0f;
			if (i != 0) {
				lp.setMargins(keyGap, 0, 0, 0);
			}
		}
		// row 2
		layout = (LinearLayout) rootView.findViewById(R.id.row2_frame);
		lp = (LinearLayout.LayoutParams) layout.getLayoutParams();
		lp.setMargins(0, (int) (8 * this.density), 0, 0);
		count = layout.getChildCount();
		for (int i = 0; i < count; i++) {
			row2Keys[i] = (TextView) layout.getChildAt(i);
			row2Keys[i].setOnTouchListener(this);
			row2Keys[i].setClickable(true);
			row2Keys[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			lp = (LinearLayout.LayoutParams) row2Keys[i].getLayoutParams();
			lp.width = keyWidth;
			lp.height = keyHeight;
			lp.weight = 0f;
			if (i != 0) {
				lp.setMargins(keyGap, 0, 0, 0);
			}
		}
		layout = (LinearLayout) rootView.findViewById(R.id.row3_frame);
		// Example: a keyWidth of 94 gives ceil(47.0) = 47, so the shift key is 141 wide.
		double wordKeyWidthDouble = Math.ceil(keyWidth / 2.0);
		wordKeyWidth = (int) wordKeyWidthDouble + keyWidth;
		abcKeyFrame = (FrameLayout) rootView.findViewById(R.id.key_ABC);
		deleteKey = (ImageButton) rootView.findViewById(R.id.key_del1);
		abcKeyFrame.setClickable(true);
		deleteKey.setClickable(true);
		lp = (LinearLayout.LayoutParams) abcKeyFrame.getLayoutParams();
		lp.width = wordKeyWidth;
		lp.height = keyHeight;
		lp.weight = 0f;
		lp = (LinearLayout.LayoutParams) deleteKey.getLayoutParams();
		// Gives the delete key whatever is left of row 3 after the shift key, the seven letter
		// keys and eight gaps. With the example numbers: 1080 - 31.98 - 96 - 658 - 141 = 153.02,
		// so 153.
		deleteKeyWidth = ((int) (this.screenWidth - 5.33 * this.density * 2 - keyGap * 8
				- keyWidth * 7 - wordKeyWidth));
		lp.width = deleteKeyWidth;
		lp.height = keyHeight;
		lp.gravity = Gravity.RIGHT;
		lp.weight = 0f;
		// row 3
		count = layout.getChildCount();
		// Skips the first child (the shift frame) and the last child (delete), so only the letter
		// keys land in row3Keys.
		for (int i = 1; i < count - 1; i++) {
			row3Keys[i - 1] = (TextView) layout.getChildAt(i);
			row3Keys[i - 1].setOnTouchListener(this);
			row3Keys[i - 1].setClickable(true);
			row3Keys[i - 1].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			lp = (LinearLayout.LayoutParams) row3Keys[i - 1].getLayoutParams();
			lp.width = keyWidth;
			lp.height = keyHeight;
			lp.weight = 0f;
			// The last letter key also gets a right margin, which is the eighth gap counted in
			// deleteKeyWidth.
			if (i == count - 2) {
				lp.setMargins(keyGap, 0, keyGap, 0);
			} else {
				lp.setMargins(keyGap, 0, 0, 0);
			}
		}
		layout = (LinearLayout) rootView.findViewById(R.id.key_bottom);
		count = layout.getChildCount();
		// With the example numbers this wide key is 4 * 94 + 36 = 412.
		int key123KeyWidth = 4 * keyWidth + keyGap * 3;
		for (int i = 0; i < count; i++) {
			View key = layout.getChildAt(i);
			key.setOnTouchListener(this);
			key.setClickable(true);
			if (i == 0) {
				lp = (LinearLayout.LayoutParams) key.getLayoutParams();
				lp.width = wordKeyWidth;
				lp.height = keyHeight;
				lp.weight = 0f;
			} else if (i == 1) {
				lp = (LinearLayout.LayoutParams) key.getLayoutParams();
				lp.width = keyWidth;
				lp.height = keyHeight;
				lp.weight = 0f;
				lp.setMargins(keyGap, 0, 0, 0);
			} else if (i == 2) {
				lp = (LinearLayout.LayoutParams) key.getLayoutParams();
				lp.width = key123KeyWidth;
				lp.height = keyHeight;
				lp.weight = 0f;
				lp.setMargins(keyGap, 0, 0, 0);
			} else if (i == 3) {
				lp = (LinearLayout.LayoutParams) key.getLayoutParams();
				lp.width = keyWidth;
				lp.height = keyHeight;
				lp.weight = 0f;
				lp.gravity = Gravity.LEFT | Gravity.TOP;
				lp.setMargins(keyGap, 0, 0, 0);
			} else if (i == 4) {
				lp = (LinearLayout.LayoutParams) key.getLayoutParams();
				// With the example numbers this key is 12 + 153 + 94 = 259 wide.
				lp.width = keyGap + deleteKeyWidth + keyWidth;
				lp.height = keyHeight;
				lp.weight = 0f;
				lp.gravity = Gravity.RIGHT;
			}
		}
		key123 = (TextView) layout.findViewById(R.id.key_123);
		key123.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		okButton = (TextView) layout.findViewById(R.id.key_enter);
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		abcKeyFrame.setOnTouchListener(this);
		deleteKey.setOnTouchListener(this);
		switch1Key = (TextView) rootView.findViewById(R.id.key_switch1);
		switch1Key.setOnTouchListener(this);
	}

	/**
	 * Clears all view and activity references and resets the offsets and the singleton, so the
	 * next getInstance builds a new instance. It does not dismiss windows, which is why
	 * hideSafeKeyboardAndDestroy calls dismissPopups first.
	 */
	public void destroy() {
		synchronized (APKeyboard.this) {
			if (handler != null) {
				handler = null;
			}
			if (this.editText != null) {
				editText = null;
			}
			if (this.rootView != null) {
				rootView = null;
			}
			if (this.previewText != null) {
				previewText = null;
			}
			if (this.popupWindow != null) {
				popupWindow = null;
			}
			if (this.previewPopup != null) {
				previewPopup = null;
			}
			if (this.parentLayout != null) {
				parentLayout = null;
			}
			if (this.activity != null) {
				activity = null;
			}

			keyboardHeight = 0;

			popupShowing.set(false);
			parentOffset = 0;
			dialogOffset = 0;

			dialogOffsetSet.set(false);
			dialogHeight = 0;
			if (instance != null) {
				instance = null;
			}
		}
	}

	/**
	 * Applies to both the full-keyboard and numeric OK keys, so both layouts stay in the same
	 * state.
	 */
	public void disableOk() {
		disableKey(okButton);
		disableKey(numEnterKey);
	}

	public void enableOk() {
		enableKey(okButton);
		enableKey(numEnterKey);
	}

	public AtomicBoolean getIsUseDefaultKeyboard() {
		return this.useDefaultKeyboard;
	}

	public int getKeyboardType() {
		return this.keyboardInputType;
	}

	public FrameLayout getRootView() {
		return rootView;
	}

	public TextView getTv_ok() {
		return okButton;
	}

	// hadler init are in main thread,so handle message in main thread
	public boolean handleMessage(Message msg) {
		boolean handled = false;
		switch (msg.what) {
			// Message 1 is the delete repeat: while the key is held, it deletes one character
			// before the cursor and posts itself again.
			case 1:
				handled = true;
				if (deleteRepeating) {
					if (this.editText != null) {
						int cursorPos = this.editText.getSelectionStart();
						deleteCharAt(cursorPos);
					}
					if (this.handler != null) {
						// Repeats every 200 ms until onTouch clears deleteRepeating and removes
						// the pending message.
						handler.sendEmptyMessageDelayed(1, 200);
					}
				}
				break;
			// Message 4 hides the key preview; onTouch posts it 100 ms after release, and the next
			// character press cancels it.
			case 4:
				handled = true;
				if (this.previewText != null) {
					previewText.setVisibility(View.GONE);
				}
				if (this.previewPopup != null && this.previewPopup.isShowing()) {
					previewPopup.dismiss();
				}
				break;
		}
		return handled;
	}

	/**
	 * Posting to parentLayout runs the hide on that view's thread after the current event; both
	 * the custom keyboard and the system input method are hidden.
	 */
	public void hideAllKeyboard() {
		synchronized (this) {
			if (this.parentLayout != null) {
				parentLayout.postDelayed(new Runnable() {
					public void run() {
						hideSafeKeyboardAndDestroy();
						hideSystemKeyboard();
					}
				}, 0);
			}
		}
	}

	/**
	 * Posted with a 1 ms delay. It hides only the keyboard currently in use, as recorded by
	 * useDefaultKeyboard.
	 */
	public void hideKeyboard() {
		synchronized (this) {
			if (parentLayout != null) {
				parentLayout.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (useDefaultKeyboard.get()) {
							hideSystemKeyboard();
						} else {
							hideSafeKeyboardAndDestroy();
						}
					}
				}, 1);
			}
		}
	}

	/**
	 * Runs immediately on the calling thread instead of being posted; getInstance uses it when
	 * another field takes over.
	 */
	public void hideKeyboard(boolean isByte) {
		synchronized (this) {
			if (useDefaultKeyboard.get()) {
				hideSystemKeyboard();
			} else {
				hideSafeKeyboardAndDestroy();
			}
		}
	}

	/**
	 * dismissPopups needs editText, the popup windows and the handler, so it has to run before
	 * destroy clears them.
	 */
	public void hideSafeKeyboardAndDestroy() {
		log("hide call");
		dismissPopups();
		destroy();
	}

	/**
	 * Needs both activity and parentLayout, since the window token comes from parentLayout.
	 */
	final void hideSystemKeyboard() {
		if (activity != null && parentLayout != null) {
			useDefaultKeyboard.set(false);
			log("hide system called");
			InputMethodManager inputMethodManager = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputMethodManager != null) {
				// 取消应用中打开的系统默认输入法
				boolean hideSoftInputFromWindow = inputMethodManager.hideSoftInputFromWindow(
						parentLayout.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
				// When the implicit-only hide reports failure, it retries once with
				// HIDE_NOT_ALWAYS.
				if (!hideSoftInputFromWindow) {
					log("hide first time fail");
					inputMethodManager.hideSoftInputFromWindow(parentLayout.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					log("hide second try");
				}
			}
		}
	}

	/**
	 * Does nothing unless the safe keyboard is enabled and a field is given. Otherwise it binds
	 * the field and its activity, blocks key input, builds both layouts, measures the keyboard
	 * height and creates the popup window and handler.
	 */
	void init(APSafeEditText editText) {
		if (this.safeKeyboardEnabled && editText != null) {
			this.dismissing.set(false);
			this.editText = editText;
			// The field's context must be an Activity, or this cast fails.
			this.activity = (Activity) editText.getContext();
			this.parentLayout = (ViewGroup) activity.findViewById(android.R.id.content);

			originalKeyListener = editText.getKeyListener();

			setBlockingKeyListener(this.editText);

			LayoutInflater inflate = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.density = activity.getResources().getDisplayMetrics().density;
			this.screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
			this.screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
			// always width < height
			if (this.screenWidth > this.screenHeight) {
				// Swapping makes screenWidth the shorter side, so keys are sized for portrait even
				// when the activity is in landscape.
				int temp = screenHeight;
				screenHeight = screenWidth;
				screenWidth = temp;
			}
			this.keyGap = (int) (4 * density);
			if (rootView == null) {
				rootView = (FrameLayout) inflate.inflate(R.layout.keyboard, null)
						.findViewById(R.id.keyboard);
			}
			Activity context = activity;
			// Keeps an existing preview view; otherwise it builds one that starts hidden.
			if (this.previewText != null) {
				previewText = this.previewText;
			} else {
				previewText = new TextView(context);
				WindowManager.LayoutParams lp = null;
				// Example: with density 3 the preview is 195 by 234 pixels; onTouchDown uses this
				// width to centre it and this size for the preview popup.
				lp = new WindowManager.LayoutParams((int) (65 * this.density),
						(int) (78 * this.density));
				lp.gravity = Gravity.LEFT | Gravity.TOP;
				lp.height = (int) (78 * this.density);
				lp.width = (int) (65 * this.density);
				previewText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
				previewText.setLayoutParams(lp);
				previewText.setTextColor(Color.WHITE);
				previewText.setBackgroundResource(R.drawable.keyborad_show);
				previewText.setGravity(Gravity.CENTER);
				previewText.setVisibility(View.GONE);
			}
			abcKeyArea = (ViewGroup) rootView.findViewById(R.id.ll_key_area);
			numKeyArea = (ViewGroup) rootView.findViewById(R.id.ll_key_area_num);
			// Both layouts are built every time, so switching keyboards later needs no further
			// layout work.
			layoutAbcKeys();
			layoutNumKeys();

			int keyboardInputtype = editText.getSafeKeyboardInputType();
			this.setKeyboardType(keyboardInputtype);
			if (NUM_KEYBOARD == this.getKeyboardType()) {
				abcKeyArea.setVisibility(View.GONE);
				numKeyArea.setVisibility(View.VISIBLE);
			} else {
				abcKeyArea.setVisibility(View.VISIBLE);
				numKeyArea.setVisibility(View.GONE);
			}

			int keyboardH = 0;
			// The spec names are crossed, but measure receives screenWidth as the width spec and
			// screenHeight as the height spec, both UNSPECIFIED.
			int wSpec = View.MeasureSpec.makeMeasureSpec(this.screenHeight,
					View.MeasureSpec.UNSPECIFIED);
			int hSpec = View.MeasureSpec.makeMeasureSpec(this.screenWidth,
					View.MeasureSpec.UNSPECIFIED);
			rootView.measure(hSpec, wSpec);
			if (NUM_KEYBOARD == this.getKeyboardType()) {
				rootView.findViewById(R.id.ll_key_area_num).measure(hSpec, wSpec);
				keyboardH = rootView.findViewById(R.id.ll_key_area_num).getMeasuredHeight();
			} else {
				rootView.findViewById(R.id.ll_key_area).measure(hSpec, wSpec);
				keyboardH = rootView.findViewById(R.id.ll_key_area).getMeasuredHeight();
			}
			// The height comes only from the visible key area, so a numeric field gets the shorter
			// numeric keyboard.
			this.keyboardHeight = keyboardH;
			FrameLayout.LayoutParams frameLp = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, keyboardH);
			frameLp.gravity = Gravity.BOTTOM;

			rootView.setLayoutParams(frameLp);

			rootView.measure(0, 0);
			popupWindow = new PopupWindow(rootView, this.screenWidth, this.keyboardHeight);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setClippingEnabled(true);
			// Must run after keyboardHeight is set, because the offset depends on it.
			this.computeParentOffset();
			// The main looper makes handleMessage run on the UI thread, so it can touch views.
			handler = new Handler(Looper.getMainLooper(), this);
			popupShowing.set(false);
			dialogOffsetSet.set(false);
			useDefaultKeyboard.set(false);
			editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

				@Override
				public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
					// Lets Enter or an IME action on the field trigger the OK listener; isOkAction
					// has already checked that okListener is set.
					if (isOkAction(actionId, event)) {
						okListener.onOkClicked();
						return true;
					}
					return false;
				}

			});

		}
	}

	/**
	 * Sizes the numeric keys as three columns, each with a left margin of keyGap, and attaches the
	 * touch listener.
	 */
	private void layoutNumKeys() {
		int keyWidth = 0, keyHeight = 0;
		// Example with screenWidth 1080 and keyGap 12: (1080 - 48) / 3 = 344 wide and (int) 137.6
		// = 137 high.
		keyWidth = (this.screenWidth - keyGap * 4) / 3;
		keyHeight = (int) (keyWidth * 0.4);
		LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.row1_frame_num);
		LinearLayout.LayoutParams lp = null;
		lp = (LinearLayout.LayoutParams) layout.getLayoutParams();
		lp.setMargins(0, (int) (2 * density), 0, 0);
		int count = layout.getChildCount();
		for (int i = 0; i < count; i++) {
			row1NumKeys[i] = (TextView) layout.getChildAt(i);
			row1NumKeys[i].setOnTouchListener(this);
			row1NumKeys[i].setClickable(true);
			row1NumKeys[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
			lp = (LinearLayout.LayoutParams) row1NumKeys[i].getLayoutParams();
			lp.width = keyWidth;
			lp.height = keyHeight;
			lp.weight = 0f;
			lp.setMargins(keyGap, 0, 0, 0);
		}
		// row 2
		layout = (LinearLayout) rootView.findViewById(R.id.row2_frame_num);
		lp = (LinearLayout.LayoutParams) layout.getLayoutParams();
		lp.setMargins(0, (int) (2 * density), 0, 0);
		count = layout.getChildCount();
		for (int i = 0; i < count; i++) {
			row2NumKeys[i] = (TextView) layout.getChildAt(i);
			row2NumKeys[i].setOnTouchListener(this);
			row2NumKeys[i].setClickable(true);
			row2NumKeys[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
			lp = (LinearLayout.LayoutParams) row2NumKeys[i].getLayoutParams();
			lp.width = keyWidth;
			lp.height = keyHeight;
			lp.weight = 0f;
			lp.setMargins(keyGap, 0, 0, 0);
		}
		layout = (LinearLayout) rootView.findViewById(R.id.row3_frame_num);
		lp = (LinearLayout.LayoutParams) layout.getLayoutParams();
		lp.setMargins(0, (int) (2 * density), 0, 0);
		// row 3
		count = layout.getChildCount();
		for (int i = 0; i < count; i++) {
			row3NumKeys[i] = (TextView) layout.getChildAt(i);
			row3NumKeys[i].setOnTouchListener(this);
			row3NumKeys[i].setClickable(true);
			row3NumKeys[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
			lp = (LinearLayout.LayoutParams) row3NumKeys[i].getLayoutParams();
			lp.width = keyWidth;
			lp.height = keyHeight;
			lp.weight = 0f;
			lp.setMargins(keyGap, 0, 0, 0);
		}
		// row 4
		layout = (LinearLayout) rootView.findViewById(R.id.row4_frame_num);
		lp = (LinearLayout.LayoutParams) layout.getLayoutParams();
		lp.setMargins(0, (int) (2 * density), 0, 0);
		numDeleteKey = (ImageButton) rootView.findViewById(R.id.key_num_del1);
		numDeleteKey.setClickable(true);
		numDeleteKey.setOnTouchListener(this);
		lp = (LinearLayout.LayoutParams) numDeleteKey.getLayoutParams();
		lp.width = keyWidth;
		lp.height = keyHeight;
		lp.weight = 0f;
		lp.setMargins(keyGap, 0, 0, 0);
		count = layout.getChildCount();
		// Skips the first and last children of row 4, so at most one key may lie between them,
		// since row4NumKeys holds a single entry.
		for (int i = 1; i < count - 1; i++) {
			row4NumKeys[i - 1] = (TextView) layout.getChildAt(i);
			row4NumKeys[i - 1].setOnTouchListener(this);
			row4NumKeys[i - 1].setClickable(true);
			row4NumKeys[i - 1].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
			lp = (LinearLayout.LayoutParams) row4NumKeys[i - 1].getLayoutParams();
			lp.width = keyWidth;
			lp.height = keyHeight;
			lp.weight = 0f;
			lp.setMargins(keyGap, 0, 0, 0);
		}
		numEnterKey = (TextView) layout.findViewById(R.id.key_num_enter);
		numEnterKey.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
		numEnterKey.setClickable(true);
		numEnterKey.setOnTouchListener(this);
		lp = (LinearLayout.LayoutParams) numEnterKey.getLayoutParams();
		lp.width = keyWidth;
		lp.height = keyHeight;
		lp.weight = 0f;
		lp.setMargins(keyGap, 0, 0, 0);
		switch2Key = (TextView) rootView.findViewById(R.id.key_switch2);
		switch2Key.setOnTouchListener(this);
	}

	/**
	 * On API 11 and later, detaches the layout listener from the field and cancels any pending
	 * offset recomputation.
	 */
	final void removeLayoutListener() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			if (editText != null) {
				editText.removeOnLayoutChangeListener(layoutChangeListener);
				layoutChangeListener = null;
			}
			if (handler != null) {
				if (this.retryRunnable != null) {
					handler.removeCallbacks(retryRunnable);
					this.retryRunnable = null;
				}
			}
		}
	}

	/**
	 * Runs its check on parentLayout's thread and returns early once the activity is gone or
	 * finishing.
	 */
	private void postLayoutUpdate() {
		if (this.parentLayout != null) {
			Runnable layoutUpdater = new Runnable() {
				public void run() {
					if (activity == null || activity.isFinishing()) {
						return;
					}
					int[] dialogLocation = new int[2];
					parentLayout.getLocationOnScreen(dialogLocation);
				}
			};
			parentLayout.post(layoutUpdater);
		}
	}

	/**
	 * Always restores the field's original key listener, even when the keyboard window is not
	 * showing.
	 */
	private void dismissPopups() {
		this.removeLayoutListener();
		if (this.editText != null) {
			editText.setKeyListener(originalKeyListener);
		}
		// Everything below runs only while the keyboard window is showing; otherwise the layout
		// is left as it is.
		if (this.popupWindow != null && this.popupWindow.isShowing()) {
			this.dismissing.set(false);
			if (popupWindow.isShowing()) {
				try {
					popupWindow.dismiss();
				} catch (Exception e) {
					new StringBuilder("popupWindow dissmiss err:").append(e.getMessage());
				}
			}
			if (previewPopup != null && previewPopup.isShowing()) {
				try {
					previewPopup.dismiss();
				} catch (Exception e) {
					new StringBuilder("popupSingle dissmiss err:").append(e.getMessage());
				}
			}

			// Puts back the dialog attributes saved by showKeyboard, which undoes the height
			// growth and the bottom gravity.
			if (editText != null && editText.getDialog() != null) {
				editText.getDialog().getWindow().setAttributes(this.dialogLayoutParams);
				dialogOffsetSet.set(false);
				dialogHeight = 0;

			} else {
				this.log("no dialog hide");
				this.log(new StringBuilder("this.parentViewOffset ").append(this.parentOffset)
						.toString());
				// Clears any margins on the content's first child when a positive dialogOffset is
				// recorded.
				if (dialogOffset > 0 && parentLayout != null) {
					FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) parentLayout
							.getChildAt(0).getLayoutParams();
					lp.setMargins(0, 0, 0, 0);
					parentLayout.getChildAt(0).setLayoutParams(lp);
				}
			}
			this.parentOffset = 0;
			this.dialogOffset = 0;
			this.popupShowing.set(false);
		}
	}

	void log(String content) {

	}

	// result of touch event listener also handle in handler
	public boolean onTouch(View v, MotionEvent event) {
		// For delete keys, onTouchDown deletes one character at once, and the message posted below
		// starts repeating 200 ms later.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			onTouchDown(v);
			if (v.getId() == R.id.key_del1 || v.getId() == R.id.key_num_del1) {
				this.deleteRepeating = true;
				if (handler != null) {
					handler.sendEmptyMessageDelayed(1, 200);
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (handler != null) {
				// The preview is hidden 100 ms after release or cancel, unless another character
				// press cancels the hide first.
				this.handler.sendEmptyMessageDelayed(4, 100);
			}
			if (v.getId() == R.id.key_del1 || v.getId() == R.id.key_num_del1) {
				deleteRepeating = false;
				if (handler != null) {
					handler.removeMessages(1);
				}
			}
		}
		// Returns false so the key views still handle the touch in their own way.
		return false;
	}

	public void onTouchDown(View key) {
		// Touches before init has built the popup window are ignored.
		if (key == null || popupWindow == null) {
			return;
		}
		int cursorPos = 0;
		if (editText != null) {
			cursorPos = editText.getSelectionStart();
		}
		int primaryCode = key.getId();
		if (primaryCode == R.id.key_del1 || primaryCode == R.id.key_num_del1) {
			deleteCharAt(cursorPos);
		} else if (primaryCode == R.id.key_123) {
			if (this.keyboardType == Keyboard_Type.abc) {
				this.keyboardType = Keyboard_Type.num;
			} else {
				this.keyboardType = Keyboard_Type.abc;
			}
			shiftState = Keyboard_Shift_State.Shift_up;
			updateKeyLabels(keyboardType, shiftState);
		} else if (primaryCode == R.id.key_space) {
			insertText(" ", cursorPos);
		} else if (primaryCode == R.id.key_ABC) {
			if (shiftState == Keyboard_Shift_State.Shift_up) {
				shiftState = Keyboard_Shift_State.Shift_down;
			} else {
				shiftState = Keyboard_Shift_State.Shift_up;
			}
			updateKeyLabels(this.keyboardType, shiftState);
		} else if (primaryCode == R.id.key_enter || primaryCode == R.id.key_num_enter) {
			if (okListener != null) {
				okListener.onOkClicked();
			}
			hideKeyboard();
		} else if (primaryCode == R.id.key_switch1 || primaryCode == R.id.key_switch2) {
			log("call open default");
			this.dismissPopups();
			useDefaultKeyboard.set(true);
			if (activity != null && this.parentLayout != null && editText != null) {
				log("in call open default");
				InputMethodManager m = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				boolean show = m.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
				if (!show) {
					log("show sys keyboard first time fail");
					m.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
				}
			}
		} else {
			// Any other view is treated as a character key: it must be a TextView, and its trimmed
			// label is previewed and inserted.
			this.popupText = (TextView) key;
			key.getLocationOnScreen(keyLocation);
			String mbuser = this.popupText.getText().toString().trim();
			int[] viewLocation = new int[2];
			key.getLocationOnScreen(viewLocation);
			rootView.getLocationOnScreen(rootLocation);
			int previewLeft;
			ViewGroup.LayoutParams lp1 = this.previewText.getLayoutParams();
			// Centres the preview over the key, using the first key's width as the key width. For
			// example, a key at x 200, width 94 and preview width 195 gives 200 + (-101 / 2) =
			// 150.
			previewLeft = viewLocation[0]
					+ (this.row1Keys[0].getWidth() - lp1.width)
					/ 2;

			if (NUM_KEYBOARD == this.getKeyboardType()) {
				previewLeft = viewLocation[0]
						+ (this.row1NumKeys[0].getWidth() - lp1.width) / 2;
			}
			// The popup is anchored with BOTTOM gravity, so this is the distance from the screen
			// bottom up to the key's top, less 2 dp. For example, 1920 - 6 - 1500 = 414.
			int previewTop = (this.screenHeight - (int) (density * 2) - viewLocation[1]);
			if (previewLeft <= 0) {
				previewLeft = 0;
			}
			// Clamps the left edge so the preview stays inside the keyboard's width.
			if (previewLeft >= rootView.getWidth() - (int) (this.density * 62.6)) {// 左右位置调整
				previewLeft = rootView.getWidth() - (int) (this.density * 62.6) - 1;
			}
			previewText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
			previewText.setText(mbuser);
			// Cancels a pending hide from the previous key, so a fast press does not lose its new
			// preview.
			handler.removeMessages(4);
			previewText.setVisibility(View.VISIBLE);
			if (previewPopup == null) {
				previewPopup = new PopupWindow(previewText, lp1.width, lp1.height);
				previewPopup.setOutsideTouchable(true);
				previewPopup.setClippingEnabled(true);
				previewPopup.showAtLocation(parentLayout, Gravity.LEFT | Gravity.BOTTOM,
						previewLeft, previewTop);
			} else {
				if (previewPopup.isShowing()) {
					try {
						// A preview that is already showing is dismissed and shown again, so it
						// moves to the new key's position.
						previewPopup.dismiss();
					} catch (Exception e) {
						new StringBuilder("popupSingle dissmiss err:").append(e.getMessage());
					}
				}
				previewPopup.showAtLocation(parentLayout, Gravity.LEFT | Gravity.BOTTOM,
						previewLeft, previewTop);
			}
			// Inserts the same trimmed label that the preview shows, at the cursor position read
			// before any change.
			insertText(popupText.getText().toString().trim(), cursorPos);
		}
	}

	/**
	 * Takes 1 for the full keyboard and 2 for the numeric one (NUM_KEYBOARD); init sets it from
	 * the field before choosing which area to show.
	 */
	public void setKeyboardType(int keyboardType) {
		this.keyboardInputType = keyboardType;
	}

	public void setOKListener(APKeyboard.OnOkClickedListener okListener) {
		this.okListener = okListener;
	}

	/**
	 * Null or empty text is ignored; otherwise both OK keys get the same label.
	 */
	public void setOKText(String text) {
		if (rootView != null && !TextUtils.isEmpty(text)) {
			TextView okBut = (TextView) rootView.findViewById(R.id.key_enter);
			okBut.setText(text);

			TextView okBut2 = (TextView) rootView.findViewById(R.id.key_num_enter);
			okBut2.setText(text);
		}
	}

	public void setOkEnabled(boolean b) {
		if (b) {
			enableOk();
		} else {
			disableOk();
		}
	}

	/**
	 * Replaces the view that enableOk and disableOk act on for the full keyboard.
	 */
	public void setTv_ok(TextView tv_ok) {
		this.okButton = tv_ok;
	}

	/**
	 * The custom-keyboard path continues only when the popup window exists and is not showing, the
	 * activity is alive and a field is bound; other calls do nothing.
	 */
	public void showKeyboard() {
		synchronized (APKeyboard.this) {
			if (this.safeKeyboardEnabled) {
				this.hideSystemKeyboard();
				if (popupWindow != null && !popupWindow.isShowing() && activity != null
						&& !activity.isFinishing() && editText != null) {
					// Reinstalled here because dismissPopups restored the original listener when
					// the keyboard was last hidden.
					setBlockingKeyListener(this.editText);
					if (editText.getDialog() != null) {
						Window dialogW = editText.getDialog().getWindow();
						if (dialogW == null) {
							return;
						}
						WindowManager.LayoutParams lp = dialogW.getAttributes();
						if (lp == null) {
							return;
						}
						// The dialog's attributes are copied only once per showing, so a later
						// call cannot overwrite the originals with already-grown values.
						if (!dialogOffsetSet.get()) {
							dialogLayoutParams = new WindowManager.LayoutParams();
							dialogLayoutParams.copyFrom(lp);
						}
						View content = dialogW.getDecorView().findViewById(
								android.R.id.content);
						int[] location = new int[2];
						content.getLocationOnScreen(location);
						// Grows a dialog shorter than the screen by the keyboard height plus 50
						// dp, once per showing. For example, 800 + 500 + 150 = 1450 at density 3;
						// later calls reuse dialogHeight.
						if (content.getMeasuredHeight() < this.screenHeight) {
							int newH = dialogHeight;
							log(new StringBuilder("new height:").append(newH)
									.append(" isDialogOffsetSetted:")
									.append(dialogOffsetSet.get()).toString());
							if (!dialogOffsetSet.get()) {
								newH = (int) (content.getMeasuredHeight() + keyboardHeight
										+ 50 * density);
								dialogHeight = newH;
								dialogOffsetSet.set(true);
							}
							lp.height = newH;
						}
						lp.gravity = Gravity.BOTTOM;
						dialogW.setAttributes(lp);
						// From here on the dialog's content view is the parent for preview
						// placement and offset work.
						parentLayout = (ViewGroup) content;
						postLayoutUpdate();
					} else {
						if (popupWindow == null || parentLayout == null) {
							return;
						}
						dialogOffset = 0;
						postLayoutUpdate();
						// Scheduled only once, because retryScheduled is never cleared in this
						// class. The first run is posted after 100 ms, and the post step moves
						// retryCount from 1 to 2.
						if (parentLayout != null && !retryScheduled) {
							retryCount = 1;
							retryScheduled = true;
							retryRunnable = new Runnable() {
								@Override
								public void run() {
									if (activity == null || activity.isFinishing()) {
										return;
									}
									// Trace: the first run sees count 2, sets a 200 ms delay,
									// moves the count to 3, recomputes the offset and reposts; the
									// second run sees 3 and stops. So the offset is recomputed
									// once.
									if (retryCount > 2) {
										return;
									}
									lastDelay = 100 * retryCount++;
									postLayoutUpdate();
									APKeyboard.this.computeParentOffset();
									if (handler != null) {
										handler.postDelayed(this, lastDelay);
									}
								}
							};
							if (handler != null) {
								handler.postDelayed(retryRunnable, 100L * retryCount++);
							}
						}
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							// The listener is created on first use and reused afterwards; it
							// recomputes the offset only while the keyboard window is showing and
							// the field has focus.
							layoutChangeListener = layoutChangeListener == null
									? new View.OnLayoutChangeListener() {

										@Override
										public void onLayoutChange(View v, int left, int top,
												int right, int bottom, int oldLeft, int oldTop,
												int oldRight, int oldBottom) {
											if (activity != null && !activity.isFinishing()
													&& popupWindow != null
													&& popupWindow.isShowing()) {
												if (editText != null && editText.hasFocus()) {
													postLayoutUpdate();
													APKeyboard.this.computeParentOffset();
												}
											}
										}
									}
									: layoutChangeListener;
							if (editText != null) {
								editText.addOnLayoutChangeListener(layoutChangeListener);
							}

						}
					}
					// The callback, when present, overrides the field's own OK setting, because it
					// is applied last.
					setOkEnabled(editText.isOnShowEnableOk());
					OkButtonIsShowCallback kc = editText.getOkButtonIsShowCallback();
					if (kc != null) {
						setOkEnabled(kc.isEnableOkButton());
					}
				}
			} else {
				// When the safe keyboard is off, it asks the system input method to show:
				// implicitly first, then forced if that fails.
				if (this.editText != null) {
					InputMethodManager m = (InputMethodManager) editText.getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					boolean show = m.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
					if (!show) {
						log("show sys keyboard first time fail");
						m.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
					}
				}
			}
		}
	}

	/**
	 * Compares ma, ignoring case, against the trimmed manufacturer or brand of the device. A null
	 * ma returns false.
	 */
	public static boolean isSpecialManuFacturer(String ma) {
		boolean isSA = false;
		String manufactory = android.os.Build.MANUFACTURER;
		String brand = android.os.Build.BRAND;
		if ((manufactory != null && manufactory.trim().equalsIgnoreCase(ma))
				|| (brand != null && brand.trim().equalsIgnoreCase(ma))) {
			isSA = true;
		}
		return isSA;
	}

	private enum Keyboard_Shift_State {
		Shift_up, Shift_down;
	}

	private enum Keyboard_Type {
		abc, num;
	}

	/**
	 * Called on the OK key, and on Enter or an IME action in the field, once a listener has been
	 * set.
	 */
	public interface OnOkClickedListener {
		void onOkClicked();
	}

	/**
	 * Queried by showKeyboard after the field's own OK setting, so its answer decides the final
	 * state of the OK keys.
	 */
	public interface OkButtonIsShowCallback {
		boolean isEnableOkButton();
	}

}
