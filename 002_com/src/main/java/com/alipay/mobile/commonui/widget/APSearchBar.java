package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.mobile.ui.R;

/**
 * Search bar: an input box with a clear button that shows while there is text, and a search
 * button beside it. The children are built in code (the bar is this view's first child); the
 * SearchBar attributes of a layout set the input's longest text.
 */
public class APSearchBar extends LinearLayout {

    private final APEditText mSearchBarInputBox;
    private final APImageButton mBtnSearchBarClear;
    private final APButton mSearchBarButton;

    public APSearchBar(Context context) {
        this(context, null);
    }

    public APSearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public APSearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (8 * density);
        bar.setPadding(padding, padding, padding, padding);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout inputBox = new LinearLayout(context);
        inputBox.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable box = new GradientDrawable();
        box.setColor(0xFFF5F5F5);
        box.setCornerRadius(4 * density);
        inputBox.setBackgroundDrawable(box);
        mSearchBarInputBox = new APEditText(context);
        mSearchBarInputBox.setBackgroundColor(Color.TRANSPARENT);
        mSearchBarInputBox.setSingleLine(true);
        mSearchBarInputBox.setHint(android.R.string.search_go);
        mSearchBarInputBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        inputBox.addView(mSearchBarInputBox, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mBtnSearchBarClear = new APImageButton(context);
        mBtnSearchBarClear.setBackgroundColor(Color.TRANSPARENT);
        mBtnSearchBarClear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mBtnSearchBarClear.setVisibility(GONE);
        mBtnSearchBarClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchBarInputBox.setText("");
            }
        });
        inputBox.addView(mBtnSearchBarClear, new LayoutParams((int) (32 * density), (int) (32 * density)));
        bar.addView(inputBox, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSearchBarButton = new APButton(context);
        mSearchBarButton.setBackgroundColor(Color.TRANSPARENT);
        mSearchBarButton.setText(android.R.string.search_go);
        bar.addView(mSearchBarButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mSearchBarInputBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mBtnSearchBarClear.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }
        });

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchBar);
        int maxLength = a.getInt(R.styleable.SearchBar_maxlength, 0);
        if (maxLength > 0) {
            mSearchBarInputBox.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        a.recycle();
    }

    public APEditText getmSearchBarInputBox() {
        return mSearchBarInputBox;
    }

    public APButton getmSearchBarButton() {
        return mSearchBarButton;
    }

    public APImageButton getBtnSearchBarClear() {
        return mBtnSearchBarClear;
    }
}
