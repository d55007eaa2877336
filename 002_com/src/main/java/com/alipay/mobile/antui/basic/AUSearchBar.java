package com.alipay.mobile.antui.basic;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.iconfont.AUIconView;

/**
 * The antui search bar: a back button (which goes back in its activity), a rounded input box with
 * a hint icon and a clear button that shows while there is text, and a search button; the two
 * buttons show their words. The children are built in code; the SearchBar attributes of a layout
 * give the back button's glyph (its word) and the input box's hint.
 */
public class AUSearchBar extends LinearLayout {

    private AUIconView mBackButton;
    private RelativeLayout mSearchBackgroundView;
    private AUIconView mHintIconView;
    private AUEditText mSearchEditView;
    private AUIconView mClearButton;
    private AUIconView mSearchButton;
    private View mSearchFlag;

    public AUSearchBar(Context context) {
        this(context, null);
    }

    public AUSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        initViews(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchBar);
        if (a.getString(R.styleable.SearchBar_backIconUnicode) != null) {
            mBackButton.setIconfontUnicode(a.getString(R.styleable.SearchBar_backIconUnicode));
        }
        mSearchEditView.setHint(a.getString(R.styleable.SearchBar_searchEditHint));
        a.recycle();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initViews(Context context) {
        mBackButton = new AUIconView(context);
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(mSearchEditView.getWindowToken(), 0);
                }
                Context context = getContext();
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
            }
        });
        showWord(mBackButton, "iconfont_back");
        addView(mBackButton, new LayoutParams(dp(40), LayoutParams.MATCH_PARENT));

        mSearchBackgroundView = new RelativeLayout(context);
        GradientDrawable box = new GradientDrawable();
        box.setColor(0xFFF5F5F5);
        box.setCornerRadius(dp(4));
        mSearchBackgroundView.setBackgroundDrawable(box);
        mHintIconView = new AUIconView(context);
        mHintIconView.setId(View.generateViewId());
        RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(dp(28), dp(28));
        hintParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        hintParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mSearchBackgroundView.addView(mHintIconView, hintParams);
        mClearButton = new AUIconView(context);
        mClearButton.setId(View.generateViewId());
        mClearButton.setVisibility(GONE);
        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchEditView.setText("");
            }
        });
        RelativeLayout.LayoutParams clearParams = new RelativeLayout.LayoutParams(dp(32), dp(32));
        clearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        clearParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mSearchBackgroundView.addView(mClearButton, clearParams);
        mSearchEditView = new AUEditText(context);
        mSearchEditView.setBackgroundColor(0);
        mSearchEditView.setSingleLine(true);
        mSearchEditView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mSearchEditView.addTextChangedListener(new TextWatcher() {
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
        inputParams.addRule(RelativeLayout.RIGHT_OF, mHintIconView.getId());
        inputParams.addRule(RelativeLayout.LEFT_OF, mClearButton.getId());
        inputParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mSearchBackgroundView.addView(mSearchEditView, inputParams);
        LayoutParams boxParams = new LayoutParams(0, dp(32), 1);
        boxParams.rightMargin = dp(8);
        addView(mSearchBackgroundView, boxParams);

        mSearchButton = new AUIconView(context);
        showWord(mSearchButton, "iconfont_search");
        addView(mSearchButton, new LayoutParams(dp(44), LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows a button's word (its iconfont string) in white on a placeholder: blue, deeper while
     * pressed.
     */
    private static void showWord(AUIconView button, String iconName) {
        button.setIconByName(iconName);
        button.setIconfontColor(Color.WHITE);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0xFF0B5E9B));
        background.addState(new int[0], new ColorDrawable(0xFF1677FF));
        button.setBackgroundDrawable(background);
    }

    public void setTextChangedListner(TextWatcher watcher) {
        mSearchEditView.addTextChangedListener(watcher);
    }

    /**
     * Puts a badge at the top right corner of the search button, replacing the one put there
     * before.
     */
    public void attachFlag2SearchBtn(View flagView) {
        if (mSearchFlag != null) {
            mSearchButton.removeView(mSearchFlag);
        }
        mSearchFlag = flagView;
        if (flagView != null) {
            mSearchButton.addView(flagView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        }
    }

    public AUIconView getBackButton() {
        return mBackButton;
    }

    public RelativeLayout getSearchBackgroundView() {
        return mSearchBackgroundView;
    }

    public AUIconView getHintIconView() {
        return mHintIconView;
    }

    public AUEditText getSearchEditView() {
        return mSearchEditView;
    }

    public AUIconView getClearButton() {
        return mClearButton;
    }

    public AUIconView getSearchButton() {
        return mSearchButton;
    }
}
