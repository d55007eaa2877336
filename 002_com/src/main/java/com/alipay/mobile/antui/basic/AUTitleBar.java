package com.alipay.mobile.antui.basic;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.api.ScrollTitleChangeListener;
import com.alipay.mobile.antui.iconfont.AUIconView;

/**
 * The antui title bar: a back button (which goes back in its activity) with its word, a title with a progress
 * indicator, and at the right end a left and a right button, each showing an icon (an icon-font
 * glyph or an image) or a text. The children are built in code; the titleBar attributes of a
 * layout give the left and right buttons a word shown after their icon (leftText, rightText).
 */
public class AUTitleBar extends RelativeLayout {

    /** Scroll distance over which handleScrollChange takes the bar from transparent to opaque. */
    protected int mDefaultScrollHeight;

    private AURelativeLayout mTitleBarRelative;
    private AUImageView mBackButton;
    private AUTextView mBackText;
    private ProgressBar mProgressBar;
    private AUTextView mTitleText;
    private AURelativeLayout mLeftButton;
    private AUIconView mLeftIcon;
    private AUTextView mLeftText;
    private AURelativeLayout mRightButton;
    private AUIconView mRightIcon;
    private AUTextView mRightText;
    /** The right button's word from the layout, shown after its icon. */
    private String mRightWord;
    private View mRightFlag;

    public AUTitleBar(Context context) {
        this(context, null);
    }

    public AUTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AUTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDefaultScrollHeight = dp(100);
        initViews(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.titleBar);
        mLeftText.setText(a.getString(R.styleable.titleBar_leftText));
        mLeftText.setVisibility(TextUtils.isEmpty(mLeftText.getText()) ? GONE : VISIBLE);
        mRightWord = a.getString(R.styleable.titleBar_rightText);
        a.recycle();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initViews(Context context) {
        mTitleBarRelative = new AURelativeLayout(context);
        // The bar's own background, which the pages fade with the scroll (getTitleBarRelative).
        mTitleBarRelative.setBackgroundColor(0xFFFFFFFF);
        addView(mTitleBarRelative, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        // Left: the back button's icon and, beside it, its word, which comes and goes with it. The
        // left end takes the touches and clicks the button, which shows the left end's state.
        LinearLayout left = new LinearLayout(context);
        left.setId(View.generateViewId());
        left.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new AUImageView(context) {
            @Override
            public void setVisibility(int visibility) {
                super.setVisibility(visibility);
                if (mBackText != null) {
                    mBackText.setVisibility(visibility);
                }
            }

            @Override
            public void setOnClickListener(View.OnClickListener listener) {
                super.setOnClickListener(listener);
                setClickable(false);
            }
        };
        mBackButton.setId(View.generateViewId());
        mBackButton.setScaleType(AUImageView.ScaleType.CENTER);
        mBackButton.setDuplicateParentStateEnabled(true);
        mBackButton.setImageResource(R.drawable.au_title_bar_back);
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(v);
            }
        });
        left.addView(mBackButton, new LinearLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT));
        mBackText = new AUTextView(context);
        mBackText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mBackText.setTextColor(0xFF333333);
        mBackText.setText(R.string.back);
        left.addView(mBackText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackButton.isEnabled()) {
                    mBackButton.performClick();
                }
            }
        });
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        mTitleBarRelative.addView(left, leftParams);

        LinearLayout right = new LinearLayout(context);
        right.setId(View.generateViewId());
        right.setGravity(Gravity.CENTER_VERTICAL);
        mLeftButton = new AURelativeLayout(context);
        mLeftButton.setVisibility(GONE);
        mLeftIcon = new AUIconView(context);
        mLeftText = new AUTextView(context);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mLeftText.setTextColor(0xFF333333);
        mLeftButton.addView(iconAndWord(context, mLeftIcon, mLeftText), centered());
        mLeftButton.setMinimumWidth(dp(44));
        right.addView(mLeftButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRightButton = new AURelativeLayout(context);
        mRightButton.setVisibility(GONE);
        mRightIcon = new AUIconView(context);
        mRightText = new AUTextView(context);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mRightText.setVisibility(GONE);
        mRightButton.addView(iconAndWord(context, mRightIcon, mRightText), centered());
        mRightButton.setMinimumWidth(dp(44));
        LinearLayout.LayoutParams rightButtonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightButtonParams.rightMargin = dp(4);
        right.addView(mRightButton, rightButtonParams);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        mTitleBarRelative.addView(right, rightParams);

        LinearLayout middle = new LinearLayout(context);
        middle.setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(GONE);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(dp(16), dp(16));
        progressParams.rightMargin = dp(4);
        middle.addView(mProgressBar, progressParams);
        mTitleText = new AUTextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleText.setTextColor(0xFF333333);
        mTitleText.setSingleLine(true);
        middle.addView(mTitleText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutParams middleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        middleParams.addRule(RIGHT_OF, left.getId());
        middleParams.addRule(LEFT_OF, right.getId());
        mTitleBarRelative.addView(middle, middleParams);
    }

    /** A row of a button's icon and, after it, its word. */
    private LinearLayout iconAndWord(Context context, View icon, View word) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(word, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static LayoutParams centered() {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        return params;
    }

    /**
     * Hides the soft keyboard and goes back in the activity that holds the bar.
     */
    private void goBack(View v) {
        Context context = getContext();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }

    public AURelativeLayout getTitleBarRelative() {
        return mTitleBarRelative;
    }

    public AUImageView getBackButton() {
        return mBackButton;
    }

    public void setBackButtonGone() {
        mBackButton.setVisibility(GONE);
    }

    public AUTextView getTitleText() {
        return mTitleText;
    }

    public void setTitleText(String text) {
        mTitleText.setText(text);
    }

    /**
     * Sets the title with a size in pixels (0 keeps the size) and a colour.
     */
    public void setTitleText(String text, int size, int color) {
        mTitleText.setText(text);
        if (size > 0) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        mTitleText.setTextColor(color);
    }

    public void startProgressBar() {
        mProgressBar.setVisibility(VISIBLE);
    }

    public void stopProgressBar() {
        mProgressBar.setVisibility(GONE);
    }

    public AURelativeLayout getLeftButton() {
        return mLeftButton;
    }

    public AURelativeLayout getRightButton() {
        return mRightButton;
    }

    public AUIconView getRightButtonIconView() {
        return mRightIcon;
    }

    /**
     * Shows the left button with this icon-font glyph.
     */
    public void setLeftButtonIcon(String unicode) {
        mLeftIcon.setIconfontUnicode(unicode);
        mLeftButton.setVisibility(VISIBLE);
    }

    /**
     * Shows the left button with this image; null hides the button.
     */
    public void setLeftButtonIcon(Drawable drawable) {
        if (drawable == null) {
            mLeftButton.setVisibility(GONE);
            return;
        }
        mLeftIcon.setImageDrawable(drawable);
        mLeftButton.setVisibility(VISIBLE);
    }

    /**
     * Size in pixels (0 keeps the size) of the left button's glyph, and colour of its glyph and word;
     * bold is not applied.
     */
    public void setLeftButtonFont(int size, int color, boolean bold) {
        if (size > 0) {
            mLeftIcon.setIconfontSize(size);
        }
        mLeftIcon.setIconfontColor(color);
        mLeftText.setTextColor(color);
    }

    /**
     * Shows the right button with this icon-font glyph, and the word its layout gives it after it.
     */
    public void setRightButtonIcon(String unicode) {
        mRightIcon.setIconfontUnicode(unicode);
        mRightIcon.setVisibility(VISIBLE);
        mRightText.setText(mRightWord);
        mRightText.setVisibility(TextUtils.isEmpty(mRightWord) ? GONE : VISIBLE);
        mRightButton.setVisibility(VISIBLE);
    }

    /**
     * Shows the right button with this image, and the word its layout gives it after it; null hides
     * the button.
     */
    public void setRightButtonIcon(Drawable drawable) {
        if (drawable == null) {
            mRightButton.setVisibility(GONE);
            return;
        }
        mRightIcon.setImageDrawable(drawable);
        mRightIcon.setVisibility(VISIBLE);
        mRightText.setText(mRightWord);
        mRightText.setVisibility(TextUtils.isEmpty(mRightWord) ? GONE : VISIBLE);
        mRightButton.setVisibility(VISIBLE);
    }

    /**
     * Shows the right button with this text in place of an icon.
     */
    public void setRightButtonText(String text) {
        mRightText.setText(text);
        mRightText.setVisibility(VISIBLE);
        mRightIcon.setVisibility(GONE);
        mRightButton.setVisibility(VISIBLE);
    }

    /**
     * Size in pixels (0 keeps the size) and colour of the right button's glyph and text, and
     * whether the text is bold.
     */
    public void setRightButtonFont(int size, int color, boolean bold) {
        if (size > 0) {
            mRightIcon.setIconfontSize(size);
            mRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        mRightIcon.setIconfontColor(color);
        mRightText.setTextColor(color);
        mRightText.getPaint().setFakeBoldText(bold);
        mRightText.invalidate();
    }

    /**
     * Puts a badge at the top right corner of the right button, replacing the one put there
     * before.
     */
    public void attachFlagToRightBtn(View flagView) {
        if (mRightFlag != null) {
            mRightButton.removeView(mRightFlag);
        }
        mRightFlag = flagView;
        if (flagView != null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_TOP);
            params.addRule(ALIGN_PARENT_RIGHT);
            params.topMargin = dp(6);
            mRightButton.addView(flagView, params);
        }
    }

    /**
     * White style, for a bar over a dark or coloured background: white title, glyphs and text.
     */
    public void setColorWhiteStyle() {
        mTitleText.setTextColor(Color.WHITE);
        mBackText.setTextColor(Color.WHITE);
        mLeftIcon.setIconfontColor(Color.WHITE);
        mLeftText.setTextColor(Color.WHITE);
        mRightIcon.setIconfontColor(Color.WHITE);
        mRightText.setTextColor(Color.WHITE);
    }

    /**
     * Fades the bar's background in over the first mDefaultScrollHeight pixels of scrolling.
     */
    public void handleScrollChange(int scrollY) {
        handleScrollChange(mDefaultScrollHeight, scrollY, null);
    }

    /**
     * Fades the bar's background in over scrollHeight pixels of scrolling; the listener hears
     * whether the bar is now fully shown (true) or not.
     */
    public void handleScrollChange(int scrollHeight, int scrollY, ScrollTitleChangeListener listener) {
        float ratio = scrollHeight <= 0 ? 1f : Math.min(1f, Math.max(0f, (float) scrollY / scrollHeight));
        Drawable background = mTitleBarRelative.getBackground();
        if (background != null) {
            background.mutate().setAlpha(Math.round(255 * ratio));
        }
        if (listener != null) {
            listener.onChange(ratio >= 1f);
        }
    }
}
