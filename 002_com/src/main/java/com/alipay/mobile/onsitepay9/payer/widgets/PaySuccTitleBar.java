/*
 * A title bar for the payment success screen with a title, an ad button sharing the title's slot,
 * a badge, left and right buttons, and a bottom line. Its layout is inflated into itself, and
 * child references are taken in onFinishInflate(). Setting title text hides the ad button and
 * setting ad text hides the title; setters given empty text change nothing. setAlpha() is
 * overridden to fade colours instead of the whole view.
 */
package com.alipay.mobile.onsitepay9.payer.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.onsitepay.IdResources;
import com.alipay.mobile.onsitepay.LayoutResources;

public class PaySuccTitleBar extends RelativeLayout {

    public PaySuccTitleBar(Context context) {
        super(context);
        initView(context);
    }

    public PaySuccTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaySuccTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context c) {
        LayoutInflater.from(c).inflate(LayoutResources.pay_succ_title_bar, this, true);
    }

    public APButton getLeftButton() {
        return leftButton;
    }

    public APButton getRightButton() {
        return rightButton;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (APTextView) findViewById(IdResources.title_bar_title);
        adButton = (APButton) findViewById(IdResources.title_bar_ad_btn);
        badgeView = (BadgeView) findViewById(IdResources.title_bar_badge_view);
        leftButton = (APButton) findViewById(IdResources.title_bar_left_btn);
        rightButton = (APButton) findViewById(IdResources.title_bar_right_btn);
        bottomLine = findViewById(IdResources.title_bar_bottom_line);
    }

    public void setAdButtonListener(View.OnClickListener listener) {
        adButton.setOnClickListener(listener);
    }

    /**
     * Empty or null text keeps the current state; otherwise the ad button replaces the title.
     */
    public void setAdButtonText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            adButton.setText(text);
            adButton.setVisibility(VISIBLE);
            titleView.setVisibility(GONE);
        }
    }

    @Override
    public void setAlpha(float alpha) {
        // Writes alpha into the top colour byte: 0.5 gives (int)127.5 = 127, so the background is
        // 0x7FFFFFFF, half-transparent white. super.setAlpha() is not called, so the view's own
        // alpha stays unchanged.
        setBackgroundColor((int) (255 * alpha) << 24 | 0xffffff);
        // The same alpha is applied over the line's fixed RGB value.
        bottomLine.setBackgroundColor((int) (255 * alpha) << 24 | 0xbabcbd);
        // The low 24 bits are zero, so the title is black at that alpha; alpha 1 gives 255 << 24 =
        // 0xFF000000.
        titleView.setTextColor((int) (255 * alpha) << 24);
    }
    
    /**
     * Maps "redpoint", "new" and "discount", ignoring case, to badge styles; null or any other
     * style is logged and leaves the badge unchanged.
     */
    public void setBadgeViewStyle(String style) {
        BadgeStyle badgeStyle = null;
        if ("redpoint".equalsIgnoreCase(style)) {
            badgeStyle = BadgeStyle.POINT;
        } else if ("new".equalsIgnoreCase(style)) {
            badgeStyle = BadgeStyle.NEW;
        } else if ("discount".equalsIgnoreCase(style)) {
            badgeStyle = BadgeStyle.HUI;
        }
        
        if (null == badgeStyle) {
            LoggerFactory.getTraceLogger().debug(TAG, "invalid badge style: " + style);
            return;
        }
        
        // The message count is fixed at 1.
        badgeView.setStyleAndMsgCount(badgeStyle, 1);
        badgeView.setVisibility(VISIBLE);
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    /**
     * Shows the button only for non-empty text; nothing in this class hides it again.
     */
    public void setLeftButtonText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            leftButton.setVisibility(VISIBLE);
            leftButton.setText(text);
        }
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void setRightButtonText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            rightButton.setVisibility(VISIBLE);
            rightButton.setText(text);
        }
    }

    /**
     * Non-empty text shows the title and hides the ad button, undoing setAdButtonText().
     */
    public void setTitleText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(text);
            adButton.setVisibility(GONE);
        }
    }

    private APTextView titleView;
    private APButton adButton;
    private APButton leftButton;
    private APButton rightButton;
    private View bottomLine;
    private BadgeView badgeView;
    private static final String TAG = "PaySuccTitleBar";
}
