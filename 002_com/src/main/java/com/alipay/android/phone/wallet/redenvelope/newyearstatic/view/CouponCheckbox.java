/*
 * Compound check control: inflates a layout holding a CheckBox and a label into this LinearLayout
 * and makes the whole row clickable, so a tap anywhere toggles the inner box. The checked state
 * lives only in that CheckBox, and the Checkable methods pass through to it. The label text, color
 * and size and the box background come from styled attributes, with resource defaults.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;

public class CouponCheckbox extends LinearLayout implements OnClickListener, Checkable {
	private CheckBox		checkBox;
	private TextView		textView;
	private String			text;
	private int				textColor;
	private float			textSize;
	private int				checkBgId;
	public CouponCheckbox(Context context) {
		this(context, null);
	}

	public CouponCheckbox(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_coupon_checkbox, this, true);
		checkBox = (CheckBox) findViewById(R.id.chk_box);
		textView = (TextView) findViewById(R.id.text);
		
		// Registers the layout itself as its click listener, so a tap on any part of the row
		// reaches onClick.
		setOnClickListener(this);
		
		// Attributes are read by index into the CouponCheckBox styleable: 0 is the text, 1 the
		// color, 2 the size and 3 the background resource.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CouponCheckBox);
		checkBgId = typedArray.getResourceId(3, R.drawable.check_bg);
		text = typedArray.getString(0);
		textColor = typedArray.getColor(1,
				getResources().getColor(R.color.word_yellow));
		textSize = typedArray.getDimension(2, getResources()
				.getDimensionPixelSize(R.dimen.def_text_size));
		typedArray.recycle();
		
		textView.setText(text);
		textView.setTextColor(textColor);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		checkBox.setBackgroundDrawable(getResources().getDrawable(checkBgId));
	}
	
	public boolean isChecked() {
		return checkBox.isChecked();
	}

	public void onClick(View v) {
		checkBox.toggle();
	}

	public void setChecked(boolean checked) {
		checkBox.setChecked(checked);
	}

	/**
	 * Updates only the label; the text field keeps the value read from the attributes.
	 */
	public void setText(String text) {
		textView.setText(text);
	}

	public void toggle() {
		checkBox.toggle();
	}
}
