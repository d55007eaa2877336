/*
 * Compound control that joins a CheckBox and a label, inflated from a layout, and acts as one
 * checkable view. A click anywhere on the layout toggles the inner checkbox, and every Checkable
 * method delegates to it, so the checkbox holds the only checked state. The label text, colour and
 * size and the checkbox background come from styled attributes, with resource defaults when they
 * are unset.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;

public class CouponCheckbox extends LinearLayout implements View.OnClickListener, Checkable {
    
    private CheckBox checkBox;
    
    private TextView textView;
    
    private int backgroundResId;
    
    private int textColor;
    
    private float textSize;
    
    private String text;
    
    public CouponCheckbox(Context context) {
        this(context, null);
    }
    
    public CouponCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this layout must come first, because both child lookups below search the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_coupon_checkbox, this, true);
        checkBox = (CheckBox)findViewById(R.id.chk_box);
        textView = (TextView)findViewById(R.id.text);
        // The whole layout is the click target, not only the small checkbox.
        setOnClickListener(this);
        
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CouponCheckBox);
        // Attribute indices: 0 text, 1 colour, 2 size, 3 checkbox background.
        backgroundResId = attributes.getResourceId(3, R.drawable.check_bg);
        text = attributes.getString(0);
        textColor = attributes.getColor(1, getResources().getColor(R.color.word_yellow));
        // getDimension already returns pixels, which is why the size is applied in px units and
        // not scaled again.
        textSize = attributes.getDimension(2,  getResources().getDimensionPixelSize(R.dimen.def_text_size));
        attributes.recycle();
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        checkBox.setBackgroundDrawable(getResources().getDrawable(backgroundResId));
    }

    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void onClick(View v) {
        // The layout keeps no state of its own; clicking flips the inner checkbox.
        checkBox.toggle();
    }

    @Override
    public void setChecked(boolean check) {
        checkBox.setChecked(check);        
    }

    @Override
    public void toggle() {
        checkBox.toggle();
    }
    
    /**
     * Changes only the label; the text field read from the attributes keeps its old value.
     */
    public void setText(String text) {
        textView.setText(text);
    }

}
