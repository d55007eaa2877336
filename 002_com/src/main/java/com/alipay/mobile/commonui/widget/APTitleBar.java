package com.alipay.mobile.commonui.widget;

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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alipay.mobile.common.listener.ScrollTitleChangeListener;
import com.alipay.mobile.ui.R;

/**
 * The common title bar: a back button (which goes back in its activity) with its word (the back text)
 * and a line, a title with an optional second line and a progress indicator, a switch container of
 * a left and a right button, and a generic button at the right end. The children are built in
 * code; the titleBar attributes of a layout set their initial state.
 */
public class APTitleBar extends RelativeLayout {

    private static final int BLUE = 0xFF108EE9;

    /** Scroll distance over which handleScrollChange takes the bar from transparent to opaque. */
    protected int mDefaultScrollHeight;

    private RelativeLayout mTitlebarBg;
    private APImageButton mImageBackButton;
    private APTextView mBackTextView;
    private View mLeftLine;
    private ProgressBar mProgressBar;
    private APTextView mTitleTextView;
    private APTextView mSecondTitleTextView;
    private LinearLayout mSwitchContainer;
    private FrameLayout mLeftButtonParent;
    private FrameLayout mRightButtonParent;
    private APButton mLeftButton;
    private APButton mRightButton;
    private View mGenericButtonLeftLine;
    private RelativeLayout mGenericButtonParent;
    private APButton mGenericButton;
    private View mNewFlagView;

    public APTitleBar(Context context) {
        this(context, null);
    }

    public APTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public APTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDefaultScrollHeight = dp(100);
        initViews(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.titleBar);
        String titleText = a.getString(R.styleable.titleBar_titleText);
        String genericButtonText = a.getString(R.styleable.titleBar_genericButtonText);
        int genericButtonIcon = a.getResourceId(R.styleable.titleBar_genericButtonIcon, 0);
        int leftButtonIcon = a.getResourceId(R.styleable.titleBar_leftButtonIcon, 0);
        String leftText = a.getString(R.styleable.titleBar_leftText);
        int rightButtonIcon = a.getResourceId(R.styleable.titleBar_rightButtonIcon, 0);
        String rightText = a.getString(R.styleable.titleBar_rightText);
        boolean showGenericButton = a.getBoolean(R.styleable.titleBar_showGenericButton, false);
        boolean showSwitch = a.getBoolean(R.styleable.titleBar_showSwitch, false);
        boolean showBackButton = a.getBoolean(R.styleable.titleBar_showBackButton, true);
        int backButtonIcon = a.getResourceId(R.styleable.titleBar_backButtonIcon, 0);
        int titleTextColor = a.getColor(R.styleable.titleBar_titleTextColor, Color.BLACK);
        a.recycle();

        setTitleText(titleText);
        mTitleTextView.setTextColor(titleTextColor);
        setGenericButtonText(genericButtonText);
        if (genericButtonIcon != 0) {
            setGenericButtonIconResource(genericButtonIcon);
        }
        mLeftButton.setText(leftText);
        if (leftButtonIcon != 0) {
            setLeftButtonIconResource(leftButtonIcon);
        }
        mRightButton.setText(rightText);
        if (rightButtonIcon != 0) {
            setRightButtonIconResource(rightButtonIcon);
        }
        if (backButtonIcon != 0) {
            setImageBackButtonIcon(backButtonIcon);
        }
        setGenericButtonVisiable(showGenericButton);
        setSwitchContainerVisiable(showSwitch);
        if (!showBackButton) {
            hideBackButton();
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initViews(Context context) {
        mTitlebarBg = new RelativeLayout(context);
        addView(mTitlebarBg, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        // Left: back button, back text and the line after them.
        LinearLayout left = new LinearLayout(context);
        left.setId(View.generateViewId());
        left.setGravity(Gravity.CENTER_VERTICAL);
        // The back button shows its icon and, beside it, its word; its end takes the touches.
        APImageButtonEnd backEnd = new APImageButtonEnd(context, dp(48), ViewGroup.LayoutParams.MATCH_PARENT);
        mImageBackButton = backEnd.getButton();
        mImageBackButton.setImageResource(R.drawable.title_bar_back_btn_selector);
        mBackTextView = backEnd.getWord();
        mBackTextView.setText(R.string.title_bar_back);
        left.addView(backEnd, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLeftLine = new View(context);
        mLeftLine.setBackgroundColor(0xFFDDDDDD);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(1, dp(24));
        lineParams.rightMargin = dp(8);
        left.addView(mLeftLine, lineParams);
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        mTitlebarBg.addView(left, leftParams);
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(v);
            }
        };
        mImageBackButton.setOnClickListener(back);

        // Right: the switch container (left and right buttons), then the generic button.
        LinearLayout right = new LinearLayout(context);
        right.setId(View.generateViewId());
        right.setGravity(Gravity.CENTER_VERTICAL);
        mSwitchContainer = new LinearLayout(context);
        mSwitchContainer.setGravity(Gravity.CENTER_VERTICAL);
        mLeftButtonParent = new FrameLayout(context);
        mLeftButton = newButton(context);
        mLeftButtonParent.addView(mLeftButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mSwitchContainer.addView(mLeftButtonParent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRightButtonParent = new FrameLayout(context);
        mRightButton = newButton(context);
        mRightButtonParent.addView(mRightButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mSwitchContainer.addView(mRightButtonParent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        right.addView(mSwitchContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mGenericButtonLeftLine = new View(context);
        mGenericButtonLeftLine.setBackgroundColor(0xFFDDDDDD);
        mGenericButtonLeftLine.setVisibility(GONE);
        right.addView(mGenericButtonLeftLine, new LinearLayout.LayoutParams(1, dp(24)));
        mGenericButtonParent = new RelativeLayout(context);
        mGenericButton = newButton(context);
        LayoutParams genericParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        genericParams.addRule(CENTER_IN_PARENT);
        genericParams.rightMargin = dp(12);
        mGenericButtonParent.addView(mGenericButton, genericParams);
        right.addView(mGenericButtonParent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        mTitlebarBg.addView(right, rightParams);

        // Middle: progress and title, with the second title below.
        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(LinearLayout.VERTICAL);
        middle.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(GONE);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(dp(16), dp(16));
        progressParams.rightMargin = dp(4);
        titleRow.addView(mProgressBar, progressParams);
        mTitleTextView = new APTextView(context);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleTextView.setSingleLine(true);
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleRow.addView(mTitleTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        middle.addView(titleRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mSecondTitleTextView = new APTextView(context);
        mSecondTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mSecondTitleTextView.setSingleLine(true);
        mSecondTitleTextView.setVisibility(GONE);
        middle.addView(mSecondTitleTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutParams middleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        middleParams.addRule(RIGHT_OF, left.getId());
        middleParams.addRule(LEFT_OF, right.getId());
        mTitlebarBg.addView(middle, middleParams);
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

    public void setTitleText(CharSequence text) {
        mTitleTextView.setText(text);
    }

    public APTextView getTitleTextView() {
        return mTitleTextView;
    }

    public APTextView getSecondTitleTextView() {
        return mSecondTitleTextView;
    }

    /**
     * Shows the second title line with this text, or hides it for empty text.
     */
    public void setSecondTitleTextView(CharSequence text) {
        mSecondTitleTextView.setText(text);
        mSecondTitleTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setTitleTextClickListener(View.OnClickListener listener) {
        mTitleTextView.setOnClickListener(listener);
    }

    public void clearTitleTextClickListener() {
        mTitleTextView.setOnClickListener(null);
        mTitleTextView.setClickable(false);
    }

    public RelativeLayout getTitlebarBg() {
        return mTitlebarBg;
    }

    public APImageButton getImageBackButton() {
        return mImageBackButton;
    }

    public APImageButton getBackButton() {
        return mImageBackButton;
    }

    public void setImageBackButtonIcon(int resId) {
        mImageBackButton.setImageResource(resId);
    }

    /**
     * Sets the back text next to the back button; empty text leaves it as it was.
     */
    public void setBackButtonText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mBackTextView.setText(text);
        }
    }

    /**
     * Shows the back button and replaces its default action (going back) with this listener.
     */
    public void setBackButtonListener(View.OnClickListener listener) {
        mImageBackButton.setVisibility(VISIBLE);
        mImageBackButton.setOnClickListener(listener);
    }

    public void hideBackButton() {
        mImageBackButton.setVisibility(GONE);
        mLeftLine.setVisibility(GONE);
    }

    public void showBackButton() {
        mImageBackButton.setVisibility(VISIBLE);
        mLeftLine.setVisibility(VISIBLE);
    }

    public View getLeftLine() {
        return mLeftLine;
    }

    public void startProgressBar() {
        mProgressBar.setVisibility(VISIBLE);
    }

    public void stopProgressBar() {
        mProgressBar.setVisibility(GONE);
    }

    public APButton getGenericButton() {
        return mGenericButton;
    }

    public RelativeLayout getGenericButtonParent() {
        return mGenericButtonParent;
    }

    public View getGenericButtonLeftLine() {
        return mGenericButtonLeftLine;
    }

    public void setGenericButtonVisiable(boolean visiable) {
        mGenericButton.setVisibility(visiable ? VISIBLE : GONE);
    }

    /**
     * This bar has no third button beside the right and the generic one: there is nothing to show.
     */
    public void setThirdButtonVisiable(boolean visiable) {
    }

    public void setGenericButtonListener(View.OnClickListener listener) {
        mGenericButton.setOnClickListener(listener);
    }

    /**
     * Null or empty text leaves the current label unchanged.
     */
    public void setGenericButtonText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mGenericButton.setText(text);
        }
    }

    public void setGenericButtonIcon(Drawable drawable) {
        layoutButton(drawable, mGenericButton);
    }

    public void setGenericButtonIconResource(int resId) {
        setGenericButtonIcon(getResources().getDrawable(resId));
    }

    /**
     * Puts a badge (a "new" flag) at the top right corner of the generic button, replacing the
     * one put there before.
     */
    public void attachNewFlagView(View flagView) {
        if (mNewFlagView != null) {
            mGenericButtonParent.removeView(mNewFlagView);
        }
        mNewFlagView = flagView;
        if (flagView != null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_TOP);
            params.addRule(ALIGN_PARENT_RIGHT);
            params.topMargin = dp(6);
            params.rightMargin = dp(6);
            mGenericButtonParent.addView(flagView, params);
        }
    }

    public void setSwitchContainerVisiable(boolean visiable) {
        mSwitchContainer.setVisibility(visiable ? VISIBLE : GONE);
    }

    public APButton getLeftButton() {
        return mLeftButton;
    }

    /**
     * The button at the right end of the bar: the generic button.
     */
    public APButton getRightButton() {
        return mGenericButton;
    }

    public APButton getContainerRightButton() {
        return mRightButton;
    }

    public FrameLayout getLeftButtonParent() {
        return mLeftButtonParent;
    }

    public RelativeLayout getRightButtonParent() {
        return mGenericButtonParent;
    }

    public void setLeftButtonIcon(Drawable drawable) {
        layoutButton(drawable, mLeftButton);
    }

    public void setLeftButtonIconResource(int resId) {
        setLeftButtonIcon(getResources().getDrawable(resId));
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        mLeftButton.setOnClickListener(listener);
    }

    public void setRightButtonIcon(Drawable drawable) {
        layoutButton(drawable, mRightButton);
    }

    public void setRightButtonIconResource(int resId) {
        setRightButtonIcon(getResources().getDrawable(resId));
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        mRightButton.setOnClickListener(listener);
    }

    /**
     * A button of the bar; one without a word of its own shows its content description as its word.
     */
    private static APButton newButton(Context context) {
        return new APButton(context) {
            @Override
            public void setContentDescription(CharSequence contentDescription) {
                super.setContentDescription(contentDescription);
                if (TextUtils.isEmpty(getText())) {
                    setText(contentDescription);
                }
            }
        };
    }

    /**
     * Shows the icon before the button's word at its own size, at most 24dp wide (wider icons
     * keep their aspect ratio), on the bar's own background. A null drawable leaves the button
     * unchanged.
     */
    private void layoutButton(Drawable drawable, APButton button) {
        if (drawable == null) {
            return;
        }
        int maxWidth = dp(24);
        int height = drawable.getCurrent().getIntrinsicHeight();
        int width = drawable.getCurrent().getIntrinsicWidth();
        if (width > maxWidth) {
            height = height * maxWidth / width;
            width = maxWidth;
        }
        drawable.setBounds(0, 0, width > 0 ? width : maxWidth, height > 0 ? height : maxWidth);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Blue style: blue bar with white title and texts.
     */
    public void changeBlue() {
        mTitlebarBg.setBackgroundColor(BLUE);
        mTitleTextView.setTextColor(Color.WHITE);
        mSecondTitleTextView.setTextColor(Color.WHITE);
        mBackTextView.setTextColor(Color.WHITE);
        mGenericButton.setTextColor(Color.WHITE);
        mLeftButton.setTextColor(Color.WHITE);
        mRightButton.setTextColor(Color.WHITE);
    }

    /**
     * Fades the bar's background in over the first mDefaultScrollHeight pixels of scrolling. The
     * listener hears whether the bar is now fully shown (true) or not.
     */
    public void handleScrollChange(int scrollY, ScrollTitleChangeListener listener) {
        handleScrollChange(mDefaultScrollHeight, scrollY, listener);
    }

    /**
     * As handleScrollChange(int, ScrollTitleChangeListener), fading over scrollHeight pixels.
     */
    public void handleScrollChange(int scrollHeight, int scrollY, ScrollTitleChangeListener listener) {
        float ratio = scrollHeight <= 0 ? 1f : Math.min(1f, Math.max(0f, (float) scrollY / scrollHeight));
        Drawable background = mTitlebarBg.getBackground();
        if (background != null) {
            background.mutate().setAlpha(Math.round(255 * ratio));
        }
        if (listener != null) {
            listener.onChange(ratio >= 1f);
        }
    }
}
