/*
 * A single-line notice strip: an icon at the left, ellipsized white text in the middle, and a
 * small close button in a full-height tap area on the right. Callers set the content, colors and a
 * type bit mask before the view is attached. Attaching runs a 500 ms grow-in and, when the
 * auto-hide bit is set, posts NotifyHideTask. That task plays the 500 ms shrink; the shrink's
 * listener hides the view and asks AdvertisementService for the next notify space, so notices can
 * follow one another. Taps on the close area and on the strip both go to the shared callBack
 * field.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APSelfDrawIconButton;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.ui.R;

public class APNotifyView extends APFrameLayout {
    public static final String COLORNORMAL = "#801b1b11";

    public static final String DEFAULT_NOTIFY_SPACECODE = "CDP_NOTIFY";

    /**
     * Package-visible so the close and jump listeners can read it. Both listeners skip the call
     * when it is null, so leaving it unset only drops the events.
     */
    APAnnouncementView.UserBehaviorCallBack callBack;

    private APSelfDrawIconButton closeButton;

    private APTextView contentText;

    /**
     * Package-visible so NotifyHideTask can start it. Its listener is the only route shown here
     * that leads to checkHasMoreNotify.
     */
    ScaleAnimation hideAnimation;

    /**
     * One instance per view, created in each constructor before initViews. onAttachedToWindow
     * posts this Runnable.
     */
    private Runnable hideRunnable;

    private APImageView iconView;

    private ScaleAnimation showAnimation;

    /**
     * Display time in seconds, stored by setType. onAttachedToWindow reads zero or less as one
     * second.
     */
    private int showSeconds;

    /**
     * Bit mask stored by setType: bit 0x2 shows the close button and bit 0x4 turns on auto-hide.
     */
    private int type;

    public APNotifyView(final Context context) {
        super(context);
        this.hideRunnable = new NotifyHideTask(this);
        this.initViews(context);
    }

    public APNotifyView(final Context context, final AttributeSet set) {
        super(context, set);
        this.hideRunnable = new NotifyHideTask(this);
        this.initViews(context);
    }

    /**
     * Sizes are converted from dp, so the layout scales with screen density. The text's 42 dp left
     * margin clears the 18 dp icon at its 14 dp inset, and its 32 dp right margin clears the 32 dp
     * close area.
     */
    private void initViews(final Context context) {
        (this.iconView = new APImageView(context)).setImageResource(R.drawable.default_notice_icon);
        final FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(DensityUtil.dip2px(context, 18.0f), DensityUtil.dip2px(context, 18.0f));
        iconParams.leftMargin = DensityUtil.dip2px(context, 14.0f);
        iconParams.gravity = 19;
        this.addView(this.iconView, iconParams);
        (this.contentText = new APTextView(context)).setTextColor(Color.parseColor("#ffffff"));
        this.contentText.setTextSize(12.0f);
        this.contentText.setSingleLine(true);
        this.contentText.setEllipsize(TextUtils.TruncateAt.END);
        final FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(-2, -2);
        contentParams.leftMargin = DensityUtil.dip2px(context, 42.0f);
        contentParams.rightMargin = DensityUtil.dip2px(context, 32.0f);
        contentParams.gravity = 19;
        this.addView(this.contentText, contentParams);
        // The 8 dp button is centered in this wrapper, and the wrapper carries the click listener.
        // Taps anywhere in the 32 dp strip edge therefore count, not only taps on the glyph.
        final FrameLayout frameLayout = new FrameLayout(context);
        (this.closeButton = new APSelfDrawIconButton(context)).setColor(-1);
        final FrameLayout.LayoutParams closeButtonParams = new FrameLayout.LayoutParams(DensityUtil.dip2px(context, 8.0f), DensityUtil.dip2px(context, 8.0f));
        closeButtonParams.gravity = 17;
        frameLayout.addView(this.closeButton, closeButtonParams);
        final FrameLayout.LayoutParams closeAreaParams = new FrameLayout.LayoutParams(DensityUtil.dip2px(context, 32.0f), -1);
        closeAreaParams.gravity = 21;
        this.addView(frameLayout, closeAreaParams);
        ((View)this.closeButton.getParent()).setOnClickListener(new CloseClickListener(this));
        // Taps elsewhere on the strip reach this listener, which leads to onJump rather than
        // close.
        this.setOnClickListener(new JumpClickListener(this));
        (this.showAnimation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f)).setDuration(500L);
        (this.hideAnimation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f)).setDuration(500L);
        // Both animations scale only the height, 0 to full on show and full to 0 on hide, over 500
        // ms. onAttachedToWindow subtracts those 500 ms from its hide delay.
        this.hideAnimation.setAnimationListener(new NotifyAnimationListener(this));
    }

    /**
     * Asks for the space coded "CDP_NOTIFY", the same value as DEFAULT_NOTIFY_SPACECODE. The
     * answer arrives in SpaceInfoCallback, which shows it only when its list has entries. A
     * missing service is logged and nothing more happens.
     */
    public void checkHasMoreNotify() {
        AdLogger.debug("checkHasMoreNotify");
        AdvertisementService advertisementService;
        if ((advertisementService = ServiceLocator.getExtService(AdvertisementService.class)) == null) {
            AdLogger.error("advertisementService == null");
            return;
        }
        advertisementService.getSpaceInfoByCode("CDP_NOTIFY", null, false, new SpaceInfoCallback(this, advertisementService));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-hide flag: schedule the hide so the animation ends with the display time
        if ((this.type & 0x4) == 0x4) {
            final Runnable hideRunnable = this.hideRunnable;
            int showSeconds;
            // Example: showSeconds 3 posts the hide after 2500 ms, so the 500 ms shrink ends at
            // 3000 ms. A value of 0 or less becomes 1, which gives a 500 ms delay.
            if (this.showSeconds <= 0) {
                showSeconds = 1;
            }
            else {
                showSeconds = this.showSeconds;
            }
            this.postDelayed(hideRunnable, showSeconds * 1000 - 500);
        }
        // The grow-in runs on every attach, whether or not auto-hide is set.
        this.startAnimation(this.showAnimation);
    }

    /**
     * Color n goes to the enabled-only and empty-state entries, and n2 to the rest. A
     * StateListDrawable uses the first entry whose states all match, so the two-state entries must
     * stay ahead of the single-state ones, and the empty array must stay last as the fallback.
     */
    public void setBackgroundColor(final int n, final int n2) {
        final StateListDrawable stateListDrawable = new StateListDrawable();
        final ColorDrawable colorDrawable = new ColorDrawable(n);
        final ColorDrawable colorDrawable2 = new ColorDrawable(n2);
        stateListDrawable.addState(new int[] { 16842919, 16842910 }, colorDrawable2);
        stateListDrawable.addState(new int[] { 16842910, 16842908 }, colorDrawable2);
        stateListDrawable.addState(new int[] { 16842910 }, colorDrawable);
        stateListDrawable.addState(new int[] { 16842908 }, colorDrawable2);
        stateListDrawable.addState(new int[0], colorDrawable);
        this.setBackgroundDrawable(stateListDrawable);
    }

    public void setCallBack(final APAnnouncementView.UserBehaviorCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Changes only the button's own visibility. Its wrapper and the wrapper's click listener stay
     * in place.
     */
    public void setColseBtnVisable(final boolean b) {
        if (b) {
            this.closeButton.setVisibility(0);
            return;
        }
        this.closeButton.setVisibility(8);
    }

    public void setContent(final String s) {
        this.contentText.setText(s);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot parse. setRightIconColor
     * passes its string through the same call.
     */
    public void setContentColor(final String s) {
        this.contentText.setTextColor(Color.parseColor(s));
    }

    public void setIcon(final int imageResource) {
        this.iconView.setImageResource(imageResource);
    }

    public void setRightIconColor(final String s) {
        this.closeButton.setColor(Color.parseColor(s));
    }

    /**
     * Example: type 6 has both bits, so the close button shows and attaching schedules the hide.
     * Type 4 auto-hides with no close button. The mask is read only on attach, so call this first.
     */
    public void setType(final int type, final int showSeconds) {
        boolean colseBtnVisable;
        if ((type & 0x2) == 0x2) {
            colseBtnVisable = true;
        }
        else {
            colseBtnVisable = false;
        }
        this.setColseBtnVisable(colseBtnVisable);
        this.type = type;
        this.showSeconds = showSeconds;
    }
}
