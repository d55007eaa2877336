/*
 * Fills a tab's list area with one of three states: a loading spinner with a fixed message, a
 * search-empty block, or a caller-given message for the other reasons. setBlankReason switches
 * which children are visible. The rotation animator is started only for Loading and is cancelled
 * on other reasons or on detach. onAttachedToWindow restarts it when the view returns while still
 * Loading.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.o2ointl.R;

/**
 * 列表为空或加载中时的显示
 */
public class CommonTabBlankLayout extends FrameLayout {
    /** Why the tab list shows no items. */
    public enum BlankReason {
        Loading,
        Empty,
        LoadFailed,
        SearchEmpty
    }

    private View emptyBlock;
    private View loadingIcon;
    private TextView informationText;
    private ObjectAnimator rotationAnimator;
    private BlankReason blankReason;

    public CommonTabBlankLayout(Context context) {
        super(context);
        init(context);
    }

    public CommonTabBlankLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonTabBlankLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(-657927);
        inflate(context, R.layout.layout_common_tab_blank_layout, this);
        this.emptyBlock = findViewById(R.id.empty_block);
        this.loadingIcon = findViewById(R.id.loading_icon);
        this.informationText = (TextView) findViewById(R.id.information);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.blankReason == BlankReason.Loading) {
            startLoadingAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoadingAnimation();
    }

    /**
     * Loading and SearchEmpty ignore information; Empty and LoadFailed show it as the message
     * text.
     */
    public void setBlankReason(BlankReason reason, String information) {
        this.blankReason = reason;
        if (this.blankReason == BlankReason.Loading) {
            this.emptyBlock.setVisibility(View.GONE);
            this.loadingIcon.setVisibility(View.VISIBLE);
            this.informationText.setVisibility(View.VISIBLE);
            this.informationText.setText(R.string.common_tab_loading);
            startLoadingAnimation();
        } else if (this.blankReason == BlankReason.SearchEmpty) {
            this.emptyBlock.setVisibility(View.VISIBLE);
            this.loadingIcon.setVisibility(View.GONE);
            this.informationText.setVisibility(View.GONE);
            stopLoadingAnimation();
        } else {
            this.emptyBlock.setVisibility(View.GONE);
            this.loadingIcon.setVisibility(View.GONE);
            this.informationText.setVisibility(View.VISIBLE);
            this.informationText.setText(information);
            stopLoadingAnimation();
        }
    }

    /**
     * When no params exist yet, params with width MATCH_PARENT (-1) and height WRAP_CONTENT (-2)
     * are created before the height is overridden.
     */
    public void setBlankContentHeight(int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    /**
     * Does nothing while an animator exists, so repeated Loading calls don't stack animations. The
     * icon turns 360 degrees every 2000 ms and repeats indefinitely (-1).
     */
    private void startLoadingAnimation() {
        if (this.rotationAnimator == null) {
            this.rotationAnimator = ObjectAnimator.ofFloat(this.loadingIcon, "rotation", new float[]{0.0f, 360.0f});
            this.rotationAnimator.setDuration(2000);
            this.rotationAnimator.setRepeatCount(-1);
            this.rotationAnimator.start();
        }
    }

    /**
     * Cancels and drops the animator, so the next start builds a new one that begins again from 0
     * degrees.
     */
    private void stopLoadingAnimation() {
        if (this.rotationAnimator != null) {
            this.rotationAnimator.cancel();
            this.rotationAnimator = null;
        }
    }
}
