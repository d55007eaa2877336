package com.alipay.mobile.commonui.widget;

import android.app.Activity;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.mobile.ui.R;

/**
 * Search bar of the social pages: a back button (which goes back in its activity) with its word,
 * an input box with a clear button that shows while there is text, an optional voice button and an
 * optional search button. The children are built in code; the SocialSearchBar attributes of a
 * layout set their initial state.
 */
public class APSocialSearchBar extends LinearLayout {

    private APImageButton mBackButton;
    private RelativeLayout mSearchRelativeLayout;
    private APEditText mSearchInputEdit;
    private APImageButton mClearButton;
    private APImageButton mVoiceButton;
    private APButton mSearchButton;

    public APSocialSearchBar(Context context) {
        this(context, null);
    }

    public APSocialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        initViews(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SocialSearchBar);
        String text = a.getString(R.styleable.SocialSearchBar_ssInputText);
        if (text != null) {
            mSearchInputEdit.setText(text);
        }
        String hint = a.getString(R.styleable.SocialSearchBar_ssInputHint);
        mSearchInputEdit.setHint(hint != null ? hint : context.getString(android.R.string.search_go));
        int maxLength = a.getInt(R.styleable.SocialSearchBar_ssInputMaxLength, 0);
        if (maxLength > 0) {
            mSearchInputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        String buttonText = a.getString(R.styleable.SocialSearchBar_ssSearchButtonText);
        if (buttonText != null) {
            mSearchButton.setText(buttonText);
        }
        mSearchButton.setVisibility(a.getBoolean(R.styleable.SocialSearchBar_ssShowSearchButton, true) ? VISIBLE : GONE);
        mVoiceButton.setVisibility(a.getBoolean(R.styleable.SocialSearchBar_ssShowVoiceSearch, false) ? VISIBLE : GONE);
        int backIcon = a.getResourceId(R.styleable.SocialSearchBar_ssBackIcon, 0);
        if (backIcon != 0) {
            mBackButton.setImageResource(backIcon);
        }
        a.recycle();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initViews(Context context) {
        // The back button shows its icon and, beside it, its word; its end takes the touches.
        APImageButtonEnd back = new APImageButtonEnd(context, dp(40), LayoutParams.MATCH_PARENT);
        back.getWord().setText(R.string.title_bar_back);
        mBackButton = back.getButton();
        mBackButton.setImageResource(R.drawable.title_bar_back_btn_selector);
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                Context context = getContext();
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        mSearchRelativeLayout = new RelativeLayout(context);
        GradientDrawable box = new GradientDrawable();
        box.setColor(0xFFF5F5F5);
        box.setCornerRadius(dp(4));
        mSearchRelativeLayout.setBackgroundDrawable(box);
        mClearButton = new APImageButton(context);
        mClearButton.setId(View.generateViewId());
        mClearButton.setBackgroundColor(Color.TRANSPARENT);
        mClearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mClearButton.setVisibility(GONE);
        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchInputEdit.setText("");
            }
        });
        RelativeLayout.LayoutParams clearParams = new RelativeLayout.LayoutParams(dp(32), dp(32));
        clearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        clearParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mSearchRelativeLayout.addView(mClearButton, clearParams);
        mSearchInputEdit = new APEditText(context);
        mSearchInputEdit.setBackgroundColor(Color.TRANSPARENT);
        mSearchInputEdit.setSingleLine(true);
        mSearchInputEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mSearchInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mClearButton.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }
        });
        RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        inputParams.addRule(RelativeLayout.LEFT_OF, mClearButton.getId());
        inputParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mSearchRelativeLayout.addView(mSearchInputEdit, inputParams);
        LayoutParams boxParams = new LayoutParams(0, dp(32), 1);
        boxParams.rightMargin = dp(8);
        addView(mSearchRelativeLayout, boxParams);

        // The voice button shows its word (its content description) beside it, as the back button.
        APImageButtonEnd voice = new APImageButtonEnd(context, dp(40), LayoutParams.MATCH_PARENT);
        mVoiceButton = voice.getButton();
        mVoiceButton.setImageResource(android.R.drawable.ic_btn_speak_now);
        addView(voice, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        mSearchButton = new APButton(context);
        mSearchButton.setBackgroundColor(Color.TRANSPARENT);
        mSearchButton.setText(android.R.string.search_go);
        addView(mSearchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(mSearchInputEdit.getWindowToken(), 0);
        }
    }

    public APEditText getSearchInputEdit() {
        return mSearchInputEdit;
    }

    public APButton getSearchButton() {
        return mSearchButton;
    }

    public APImageButton getVoiceButton() {
        return mVoiceButton;
    }

    public APImageButton getClearButton() {
        return mClearButton;
    }

    public APImageButton getBackButton() {
        return mBackButton;
    }

    public RelativeLayout getSearchRelativeLayout() {
        return mSearchRelativeLayout;
    }
}
