/*
 * Shows a one-line announcement bar with a speaker icon on the left, scrolling text in the middle
 * and an optional right icon that works as a close button or an arrow. setAnnouncement stores the
 * text. setAnnouncementType or applyStyle then reads a set of bit flags to wire up the right icon,
 * the tap on the whole bar, an auto-hide timer and a countdown that ticks once a second. The three
 * Runnables share hoverTime, startTime, styleFlags and announcementText with applyStyle.
 * cancelCallbacks removes all three before each restyle and on detach, so none fires twice or
 * after the view leaves its window. User actions and timed hides are reported through
 * UserBehaviorCallBack.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.impl.AdContentBuilder;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.ServerTimeUtil;
import com.alipay.android.phone.businesscommon.advertisement.log.ViewUtil2;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.ui.R;

import java.util.HashMap;
import java.util.Map;

public class APAnnouncementView  extends APRelativeLayout {

    /**
     * Bit flags that callers combine with | and pass as styleFlags. Each is tested with (flags &
     * X) == X, so several can be active at once: 2 | 4 = 6 shows the close icon and also hides the
     * bar automatically.
     */
    public static final int STYLE_HIDE_NONE = 1;
    public static final int STYLE_HIDE_BY_CLICK_CLOSE = 2;
    public static final int STYLE_HIDE_AUTO = 4;
    public static final int STYLE_HIDE_BY_CLICK = 8;
    public static final int STYLE_COUNT_DOWN = 32;
    public static final int STYLE_JUMP_ENABLE = 16;
    public static final String COLORPRESS = "";
    public static final String COLORNORMAL = "#FEFCEC";

    APTextView contentView;
    private APTextView speakerIcon;
    private APTextView rightIcon;

    /**
     * Starts as the close-button style, so onLayout widens the right icon's touch area even before
     * applyStyle has run.
     */
    int styleFlags = STYLE_HIDE_BY_CLICK_CLOSE;
    /**
     * The message with each % doubled, used as the String.format pattern for the countdown; it
     * stays null until setAnnouncement is called.
     */
    String announcementText;
    /**
     * Server-clock time in ms when the current announcement type was set; the countdown measures
     * elapsed seconds from it, and zero or less means it has not been set.
     */
    long startTime;
    /**
     * Seconds the bar stays up; it serves as both the auto-hide delay and the starting value of
     * the countdown.
     */
    int hoverTime = 0;

    UserBehaviorCallBack callBack;

    /**
     * Posted once by applyStyle when STYLE_HIDE_AUTO is set; it tells the callback first and then
     * hides the bar.
     */
    private Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            if (callBack != null) {
                callBack.onAutoHide();
            }
            hideAnnoucement();
        }
    };
    private Runnable countDownRunnable = new Runnable() {

        @Override
        public void run() {
            long nowTime = ServerTimeUtil.getServerTime();
            // The cast applies to the ms difference before the division: start 10000 and now 13500
            // give 3500 / 1000 = 3 s elapsed, so with hoverTime 10 the text shows 7.
            int nofityTime = (int) (nowTime - startTime) / 1000;
            int countTime = hoverTime - nofityTime;
            // Clamped so that a tick arriving late never shows a negative number.
            if (countTime < 0) {
                countTime = 0;
            }
            contentView.setText(String.format(announcementText, countTime));
            // Reschedules itself every second until the count reaches zero, then hides the bar;
            // this path does not call onAutoHide.
            if (countTime > 0) {
                postDelayed(this, 1000);
            }else{
                hideAnnoucement();
            }
        }
    };
    /**
     * Posted by setAnnouncementType when a delay is requested; it reapplies the flags and hover
     * time stored at that point.
     */
    private Runnable delayedShowRunnable = new Runnable() {
        @Override
        public void run() {
            applyStyle(styleFlags, hoverTime);
        }
    };

    public APAnnouncementView(Context context) {
        super(context);
        initViews();
    }

    public APAnnouncementView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public APAnnouncementView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public APAnnouncementView(Context context, boolean showDividedLine) {
        super(context);
        // showDividedLine is only logged; initViews adds the divider lines in every case.
        AdLog.logDebug("APAnnouncementView showDividedLine:" + showDividedLine);
        initViews();
    }

    /**
     * Builds the children once per instance. The fixed ids 801 and 802 place the content wrapper
     * RIGHT_OF the speaker icon and LEFT_OF the right icon, so long text is squeezed between them
     * instead of overlapping them.
     */
    private void initViews(){
        // icon container
        speakerIcon = new APTextView(getContext());
        speakerIcon.setId(801);
        speakerIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        setIconFont(speakerIcon, "speaker", "");

        RelativeLayout.LayoutParams speakerIconLayouterLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        speakerIconLayouterLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        speakerIconLayouterLp.addRule(RelativeLayout.CENTER_VERTICAL);
        speakerIconLayouterLp.leftMargin = DensityUtil.dip2px(getContext(), 14);
        speakerIconLayouterLp.rightMargin = DensityUtil.dip2px(getContext(), 6);

        rightIcon = new APTextView(getContext());
        rightIcon.setId(802);

        RelativeLayout.LayoutParams rightIconLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rightIconLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightIconLp.addRule(RelativeLayout.CENTER_VERTICAL);
        rightIconLp.rightMargin = DensityUtil.dip2px(getContext(), 14);

        // content container
        contentView = new APTextView(getContext());
        RelativeLayout.LayoutParams contentLayoutLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentLayoutLp.addRule(RelativeLayout.CENTER_VERTICAL);
        contentLayoutLp.addRule(RelativeLayout.RIGHT_OF, 801);
        contentLayoutLp.addRule(RelativeLayout.LEFT_OF, 802);
        contentLayoutLp.rightMargin = DensityUtil.dip2px(getContext(), 13);

        // Focus plus single-line marquee ellipsizing let the text scroll; applyStyle also selects
        // the view, which the marquee needs before it starts.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        contentView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        contentView.setSingleLine();
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        // The text sits inside a wrapper layout, and the wrapper is what takes the
        // relative-position rules.
        APLinearLayout tempContenView = new APLinearLayout(getContext());
        tempContenView.addView(contentView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        addView(speakerIcon, speakerIconLayouterLp);
        addView(rightIcon, rightIconLp);
        addView(tempContenView, contentLayoutLp);

        // hide icon from talkback
        ViewUtil2.hideFromAccessibility(speakerIcon);
        ViewUtil2.hideFromAccessibility(rightIcon);
        // The bar itself is hidden from accessibility as well; applyStyle later marks the right
        // icon as important again on API 16 and up.
        ViewUtil2.hideFromAccessibility(this);
        // set background
        setBackgroundColor(Color.parseColor("#FEFCEC"), Color.parseColor(""));

        //top divide line
        View topDividedLine = AdContentBuilder.getSpacerView(getContext());
        // The dividers are one pixel high and are added after the content, so they draw above it.
        RelativeLayout.LayoutParams topDividerLayoutParam = new RelativeLayout.LayoutParams(-1, 1);
        topDividerLayoutParam.addRule(10);
        addView(topDividedLine, topDividerLayoutParam);
        //bottom divide line
        View bottomDividedLine = AdContentBuilder.getSpacerView(getContext());
        RelativeLayout.LayoutParams bottomDividerLayoutParam = new RelativeLayout.LayoutParams(-1, 1);
        bottomDividerLayoutParam.addRule(12);
        addView(bottomDividedLine, bottomDividerLayoutParam);
    }

    /**
     * Shared by all instances and keyed by icon prefix, so a font asset is loaded once and then
     * reused. A failed load throws before put, so it is retried on the next call.
     */
    private static Map typefaceCache = new HashMap();
    /**
     * Loads an icon font from the assets and sets the glyph text. It returns without change when
     * the view is null or either string is empty, and it swallows any exception, so a missing font
     * leaves the view as it was.
     */
    private void setIconFont(TextView view, String iconPrefix, String iconName) {
        if(view == null || StringUtils.isEmpty(iconPrefix) || StringUtils.isEmpty(iconName)){
            return;
        }
        try {
            Typeface typeface;
            if (typefaceCache.get(iconPrefix) == null) {
                String fontFamily = "iconfont/com.alipay.android.phone.wallet.advertisement/" + iconPrefix + "";
                typeface = Typeface.createFromAsset(getResources().getAssets(), fontFamily);
                typefaceCache.put(iconPrefix, typeface);
            } else {
                typeface = (Typeface) typefaceCache.get(iconPrefix);
            }
            if (typeface != null) {
                view.setTypeface(typeface);
                view.setText(iconName);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Makes the bar visible and rewires it for the given flags; hoverTime is in seconds. It is
     * safe to call repeatedly: it first cancels pending timers and resets the right icon to hidden
     * with no listener, then turns features back on flag by flag.
     */
    final void applyStyle(int styleFlags, int hoverTime){
        // cancel count down
        cancelCallbacks();

        setVisibility(VISIBLE);
        this.hoverTime = hoverTime;
        this.styleFlags = styleFlags;

        rightIcon.setVisibility(GONE);
        rightIcon.setOnClickListener(null);
        rightIcon.setClickable(false);
        // The whole bar always forwards taps to onJump, whatever the flags are. The close icon has
        // its own listener, so a tap on it is handled there and does not reach this one.
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onJump();
                }
            }
        });
        if ((styleFlags & STYLE_JUMP_ENABLE) == STYLE_JUMP_ENABLE) {
            rightIcon.setVisibility(VISIBLE);
            setIconFont(rightIcon, "arrow", "");
            rightIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }
        // Checked after STYLE_JUMP_ENABLE, so when both flags are set the close setup wins: text
        // size 10 and a listener that reports the tap and hides the bar. STYLE_HIDE_BY_CLICK,
        // checked below, resets the size to 13 but keeps this listener.
        if ((styleFlags & STYLE_HIDE_BY_CLICK_CLOSE) == STYLE_HIDE_BY_CLICK_CLOSE) {
            rightIcon.setVisibility(VISIBLE);
            setIconFont(rightIcon, "", "");
            rightIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            rightIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callBack != null){
                        callBack.onCloseButtonClick();
                    }

                    hideAnnoucement();
                }
            });
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rightIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        ViewUtil2.setAccessibilityDescription(rightIcon, "");

        if ((styleFlags & STYLE_HIDE_BY_CLICK) == STYLE_HIDE_BY_CLICK) {
            rightIcon.setVisibility(VISIBLE);
            setIconFont(rightIcon, "arrow", "");
            rightIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }
        // A negative hoverTime counts as 0, so the hide is posted with no delay; hoverTime 5 posts
        // it after 5000 ms.
        if ((styleFlags & STYLE_HIDE_AUTO) == STYLE_HIDE_AUTO) {
            // hide automatically after hoverTime seconds
            postDelayed(autoHideRunnable, hoverTime <0? 0: (1000 * hoverTime));
        }

        // Selecting the view starts the marquee, and a repeat limit of -1 keeps it scrolling
        // without end. This also overrides any ellipsize set earlier through setContentEllipsize
        // or setTextEllipsize.
        this.contentView.setSelected(true);
        contentView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        contentView.setMarqueeRepeatLimit(-1);

        // The countdown edits announcementText, so setAnnouncement must have been called first, or
        // replaceFirst runs on null.
        if ((styleFlags & STYLE_COUNT_DOWN) == STYLE_COUNT_DOWN) {
            // Branches on how many digits hoverTime has: 100 or more, 10 to 99, or under 10.
            if(hoverTime/100 > 0){
                announcementText = announcementText.replaceFirst("#cdtime#", "");
            }else if(hoverTime/10 > 0){
                announcementText = announcementText.replaceFirst("#cdtime#", "");
            }else{
                announcementText = announcementText.replaceFirst("#cdtime#", "");
            }
            if (hoverTime > 0) {
                // setAnnouncementType normally sets startTime already, so time spent waiting for a
                // delayed show counts against the countdown: hoverTime 10 shown 3 s late starts at
                // 7. The time is only read fresh here when applyStyle runs without an earlier
                // start.
                if(startTime <= 0) {
                    startTime = ServerTimeUtil.getServerTime();
                }
                if(startTime > 0) {
                    long nowTime = ServerTimeUtil.getServerTime();
                    long nofityTime = nowTime - startTime;
                    int countTime = hoverTime - ((int) nofityTime) / 1000;
                    if (countTime < 0) {
                        countTime = 0;
                    }
                    // The first value is drawn at once, and countDownRunnable takes over one
                    // second later.
                    contentView.setText(String.format(announcementText, countTime));
                    postDelayed(countDownRunnable, 1000);
                }
            }
        }
    }

    /**
     * Removing runnables that are not queued has no effect, so this is called without checking
     * which timers are pending.
     */
    private void cancelCallbacks(){
        removeCallbacks(autoHideRunnable);
        removeCallbacks(countDownRunnable);
        removeCallbacks(delayedShowRunnable);
    }

    /**
     * The view's context must be an Activity, or the cast throws. The method hides any view in
     * that activity whose id equals this object's hash code, then hides the bar itself.
     */
    protected void hideAnnoucement() {
        Activity activity = (Activity) this.getContext();
        View viewGroup = activity.findViewById(this.hashCode());
        if (viewGroup != null) {
            viewGroup.setVisibility(View.GONE);
        }

        setVisibility(View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops every pending runnable so that none of them runs against a detached view.
        cancelCallbacks();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // On each layout pass, passes the bar's height from the new bounds as both amounts by
        // which to widen the close icon's touch area.
        if ((styleFlags & STYLE_HIDE_BY_CLICK_CLOSE) == STYLE_HIDE_BY_CLICK_CLOSE) {
            AdvertisementUtils.expandTouchArea(rightIcon,
                    (b - t) , (b - t));
        }
    }

    /**
     * The view shows the raw message, while the stored pattern has each % doubled so that
     * String.format in the countdown prints it as text: '50% off' is stored as '50%% off' and
     * formats back to '50% off'.
     */
    public void setAnnouncement(String message) {
        this.contentView.setText(message);
        this.announcementText = message == null ? null : message.replace("%", "%%");
    }

    /**
     * partName is the set of style flags and duration is the hover time in seconds. The method
     * resets colours and background, hides the bar and records startTime, then shows the bar at
     * once or after the delay. The delay goes to postDelayed unchanged, so it is counted in
     * milliseconds.
     */
    public void setAnnouncementType(int partName, int duration, int delaySeconds) {
        // cancel all way
        cancelCallbacks();

        // Replaces any state-list background that setBackgroundColor has set.
        setBackgroundResource(R.drawable.announcement_bg);
        this.contentView.setTextColor(0xfff85800);
        this.rightIcon.setTextColor(0xfff85800);
        rightIcon.postInvalidate();
        setVisibility(View.GONE);
        this.hoverTime = duration;
        this.styleFlags = partName;
        this.startTime = ServerTimeUtil.getServerTime();

        if (delaySeconds > 0) {
            postDelayed(delayedShowRunnable, delaySeconds);
        } else {
            applyStyle(partName, duration);
        }
    }

    /**
     * StateListDrawable uses the first entry whose states all match, so order decides the colour:
     * pressed or focused states get colorPress, other enabled states get colorNormal, and the
     * empty set at the end is the fallback.
     */
    @SuppressWarnings("deprecation")
	public void setBackgroundColor(int colorNormal, int colorPress)
    {
        StateListDrawable stateDrawable = new StateListDrawable();
        Drawable normalDrawable = new ColorDrawable(colorNormal);
        Drawable pressedDrawable = new ColorDrawable(colorPress);
        stateDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressedDrawable);
        stateDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, pressedDrawable);
        stateDrawable.addState(new int[]{android.R.attr.state_enabled}, normalDrawable);
        stateDrawable.addState(new int[]{android.R.attr.state_focused}, pressedDrawable);
        stateDrawable.addState(new int[]{}, normalDrawable);
        setBackgroundDrawable(stateDrawable);
    }

    public void setBtnColor(int color) {
        this.speakerIcon.setTextColor(color);
        this.rightIcon.setTextColor(color);
    }

    public void setCallBack(UserBehaviorCallBack backCall) {
        this.callBack = backCall;
    }

    public void setContentEllipsize(TextUtils.TruncateAt ellipsize) {
        this.contentView.setEllipsize(ellipsize);
    }

    /**
     * Values are in dp and are converted to pixels; a view that has no layout params is left
     * alone.
     */
    public void setHorizontalMargin(float leftMargin, float rightMargin) {
        RelativeLayout.LayoutParams contentLayoutLp = (RelativeLayout.LayoutParams) this.contentView.getLayoutParams();
        if(contentLayoutLp != null) {
            contentLayoutLp.leftMargin = DensityUtil.dip2px(getContext(), leftMargin);
        }
        RelativeLayout.LayoutParams rightIconLl = (RelativeLayout.LayoutParams) rightIcon.getLayoutParams();
        if(rightIconLl != null) {
            rightIconLl.rightMargin = DensityUtil.dip2px(getContext(), rightMargin);
        }
    }

    /**
     * Only stores the value. The countdown reads it on every tick, but the auto-hide delay picks
     * it up only at the next applyStyle.
     */
    public void setHoverTime(int hoverTime) {
        this.hoverTime = hoverTime;
    }

    public void setSpeakerIconVisibility(int visibility) {
        if(this.speakerIcon != null) {
            this.speakerIcon.setVisibility(visibility);
        }
    }

    public void setTextColor(int color) {
        this.contentView.setTextColor(color);
    }

    /**
     * Unlike setContentEllipsize, this ignores null.
     */
    public void setTextEllipsize(TextUtils.TruncateAt marquee) {
        if(this.contentView != null && marquee != null) {
            this.contentView.setEllipsize(marquee);
        }
    }

    /**
     * Sizes of zero or less are ignored; the size is in dp.
     */
    public void setTextSize(double size) {
        if(this.contentView != null && size > 0) {
            this.contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) size);
        }
    }


    /**
     * onCloseButtonClick and onAutoHide are reported before the bar hides; onJump fires on any tap
     * on the bar outside the close icon.
     */
    public interface UserBehaviorCallBack {
        public void onCloseButtonClick();
        public void onJump();
        public void onAutoHide();
    }

}
