/*
 * Compound account input row: it inflates an optional flag icon, a label, an auto-complete field,
 * a clear button and a dropdown arrow. The attribute constructor wires focus and text listeners
 * that show the clear button only for non-empty text. On focus changes it also switches the host
 * Activity's soft-input mode. Styled attributes set the icon, label, arrow visibility, colors and
 * hint. Clicking clear empties the field, then forwards the click to the listener given to
 * setCleanButtonOnClickListener.
 */
package com.ali.user.mobile.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.user.mobile.security.ui.R;

public class AUAutoCompleteTextView extends LinearLayout implements View.OnClickListener {
	private ImageView flagImage;
	private TextView nameFlag;
	AUAccountAutoCompleteTextView accountInput;
	ImageButton cleanButton;
	private ImageView downArrow;
	private AdapterView.OnItemClickListener itemClickListener;
	private View.OnClickListener cleanClickListener;

	/**
	 * Does not inflate the layout, so every child field and getter stays null.
	 */
	public AUAutoCompleteTextView(Context context) {
		super(context);
	}

	public AUAutoCompleteTextView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.autocompletetextview, this);

		flagImage  = (ImageView)findViewById(R.id.accountNameFlagImage);
		nameFlag = (TextView)findViewById(R.id.accountNameFlag);
		accountInput = (AUAccountAutoCompleteTextView)findViewById(R.id.accountCompleteTextView);
		cleanButton = (ImageButton)findViewById(R.id.accountClearButton);
		downArrow = (ImageView)findViewById(R.id.accountSwithArrow);
		
		// The arrow's clicks go to onClick, which acts only on the clear button id, so they change
		// nothing here.
		downArrow.setOnClickListener(this);
		
		cleanButton.setOnClickListener(this);
		accountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				Context act = getContext();
				// Only an Activity context has its window adjusted. In any other context, focus
				// changes leave the clear button as it is.
				if (act != null && act instanceof Activity) {
					if (!hasFocus) {
						((Activity)act).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
						cleanButton.setVisibility(View.GONE);
					} else {
						((Activity)act).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
						// On focus the clear button shows only when text exists: "abc" shows it,
						// "" hides it.
						if (accountInput.getText().length() != 0) {
							cleanButton.setVisibility(View.VISIBLE);
						} else {
							cleanButton.setVisibility(View.GONE);
						}
					}
				}
			}
		});
		
		accountInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs whatever the focus state: typing "a" shows the button, and deleting back to
				// "" hides it.
				cleanButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
			}
		});

		// Values are read by index in the styleable: 0 icon, 1 label, 2 text color, 3 arrow flag,
		// 4 hint, 5 hint color.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.autoCompleteTextView);
		Drawable img = a.getDrawable(0);
		if (img != null) {
			flagImage.setImageDrawable(img);
			flagImage.setVisibility(View.VISIBLE);
		} else {
			flagImage.setVisibility(View.GONE);
		}

		String text = a.getString(1);
		boolean show = !TextUtils.isEmpty(text);
		if (show)
			nameFlag.setText(text);
		nameFlag.setVisibility(show ? View.VISIBLE : View.GONE);

		// The arrow stays hidden unless the attribute is set to true.
		show = a.getBoolean(3, false);
		downArrow.setVisibility(show ? View.VISIBLE : View.GONE);

		// default colors are color values, not resource ids
		int defaultColor = context.getResources().getColor(R.color.colorccc);

		// Both the hint color and the text color fall back to colorccc when unset.
		int color = a.getColor(5, defaultColor);
		accountInput.setHintTextColor(color);

		color = a.getColor(2, defaultColor);
		accountInput.setTextColor(color);

		String hint = a.getString(4);
		accountInput.setHint(hint);
		// Must come after the last read from the array.
		a.recycle();
	}

	public AUAccountAutoCompleteTextView getInputView() {
		return accountInput;
	}

	public ImageButton getCleanButton() {
		return cleanButton;
	}

	public ImageView getDownArrowView() {
		return downArrow;
	}
	
	public void setNameFlagText(String text) {
		nameFlag.setText(text);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.accountClearButton) {
			// Clearing the field also fires the text watcher, which hides the clear button.
			accountInput.setText("");
			if (cleanClickListener != null) {
				cleanClickListener.onClick(cleanButton);
			}
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		itemClickListener = listener;
		// The listener is stored and passed straight to the field's dropdown.
		accountInput.setOnItemClickListener(itemClickListener);
	}
	
	public void setCleanButtonOnClickListener(View.OnClickListener listener) {
		cleanClickListener = listener;
	}
}
