/*
 * Builds a notice banner: a speaker icon-font glyph, a single-line marquee text and a trailing
 * action glyph, between 1-pixel dividers. The caller sets the text with setAnnouncement and then
 * calls setAnnouncementType. That call hides the banner, records a server-time start, and shows it
 * at once or after a delay. showAnnouncement reads the style bit flags to choose the close or
 * arrow glyph, an auto-hide timer, and a countdown. For the countdown, "#cdtime#" becomes a format
 * specifier that is refreshed every second. Three runnables posted on this view do the timed work;
 * cancelPendingTasks removes them before each new show and on detach. A UserBehaviorCallBack hears
 * banner clicks (onJump) and close-button clicks.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.advertisement.impl.AdContentViews;
import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.util.AccessibilityHelper;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.android.phone.businesscommon.advertisement.util.TimeUtil;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.ui.R;

import java.util.HashMap;
import java.util.Map;

public class APAnnouncementView extends APRelativeLayout{

    /**
     * Normal and pressed background colors applied in initViews.
     */
    public static final String COLORNORMAL = "#FEFCEC";
    public static final String COLORPRESS = "#FEF7D5";
    /**
     * 不隐藏
     */
    public static final int STYLE_HIDE_NONE = 0x01;

    /**
     * 显示关闭按钮，点击后隐藏
     */
    public static final int STYLE_HIDE_BY_CLICK_CLOSE = 0x02;

    /**
     * 自动隐藏标志位
     */
    public static final int STYLE_HIDE_AUTO = 0x04;

    /**
     * 显示箭头图标
     */
    public static final int STYLE_HIDE_BY_CLICK = 0x08;

    /**
     * 可跳转，显示箭头图标
     */
    public static final int STYLE_JUMP_ENABLE = 0x10;

    /**
     * 倒计时，文案中的#cdtime#替换为剩余秒数
     */
    public static final int STYLE_COUNT_DOWN = 0x20;

    /**
     * Shared by all instances and keyed by font name, so each font file is loaded from assets
     * once. A load that throws is not stored, so it is retried on the next call.
     */
    private static Map<String, Typeface> typefaceCache   = new HashMap<String, Typeface>();

    private APTextView              speakerView;
    private APTextView              actionView;
    APTextView              contentView;
    String                          announcement;
    /**
     * The default style, which onLayout consults even before any show.
     */
    int                             style                = STYLE_HIDE_BY_CLICK_CLOSE;
    /**
     * Seconds: multiplied by 1000 for the hide delay and used directly as the countdown length.
     */
    int                             hoverTime            = 0;
    /**
     * Server time in milliseconds from setAnnouncementType; the countdown is measured from it, and
     * 0 or less means not yet set.
     */
    long                            startTime;

    UserBehaviorCallBack            callBack;

    public APAnnouncementView(Context context) {
        super(context);
        initViews();
    }

    public APAnnouncementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public APAnnouncementView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public APAnnouncementView(Context context, boolean showDividedLine) {
        super(context);
        AdLogger.info("APAnnouncementView showDividedLine:"
                + showDividedLine);
        initViews();
    }

    private void initViews(){
        speakerView = new APTextView(getContext());
        // Ids 801 and 802 are what the content view's RIGHT_OF and LEFT_OF rules point to, placing
        // the text between the two glyphs.
        speakerView.setId(801);
        speakerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        setIconFont(speakerView, "speaker", "\ue6dc");

        LayoutParams speakerLp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        speakerLp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        speakerLp1.addRule(RelativeLayout.CENTER_VERTICAL);
        speakerLp1.leftMargin = DensityUtil.dip2px(getContext(), 14);
        speakerLp1.rightMargin = DensityUtil.dip2px(getContext(), 6);

        actionView = new APTextView(getContext());
        actionView.setId(802);
        LayoutParams actionViewLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        actionViewLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        actionViewLp.addRule(RelativeLayout.CENTER_VERTICAL);
        actionViewLp.rightMargin = DensityUtil.dip2px(getContext(), 14);

        contentView = new APTextView(getContext());
        LayoutParams contentViewLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentViewLp.addRule(RelativeLayout.CENTER_VERTICAL);
        contentViewLp.addRule(RelativeLayout.RIGHT_OF, 801);
        contentViewLp.addRule(RelativeLayout.LEFT_OF, 802);
        contentViewLp.rightMargin = DensityUtil.dip2px(getContext(), 13);

        // Focusability together with the later setSelected(true) is what lets the marquee scroll.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        contentView.setEllipsize(TruncateAt.MARQUEE);
        contentView.setSingleLine();
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

        addView(speakerView, speakerLp1);
        addView(actionView, actionViewLp);
        addView(contentView, contentViewLp);

        AccessibilityHelper.hideFromAccessibility(speakerView);
        AccessibilityHelper.hideFromAccessibility(actionView);
        AccessibilityHelper.hideFromAccessibility(this);

        int normalColor = Color.parseColor(COLORNORMAL);
        int pressColor = Color.parseColor(COLORPRESS);
        setBackgroundColor(normalColor, pressColor);
        View topView = AdContentViews.getDividerView(getContext());
        // Both dividers are 1 pixel high and added last, so they draw over the other children.
        LayoutParams topViewLp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        topViewLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(topView, topViewLp);
        View bottomView = AdContentViews.getDividerView(getContext());
        LayoutParams bottomViewLp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        bottomViewLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(bottomView, bottomViewLp);
    }

    final void showAnnouncement(int style, int hoverTime){
        //先取消所有待执行的任务
        cancelPendingTasks();
        this.setVisibility(View.VISIBLE);
        this.hoverTime = hoverTime;
        this.style = style;
        // The action glyph is reset each time, so flags from a previous style do not carry over.
        actionView.setVisibility(View.GONE);
        actionView.setOnClickListener(null);
        actionView.setClickable(false);
        // A click anywhere on the banner reports onJump, whatever the style.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onJump();
                }
            }
        });
        if ((style & STYLE_JUMP_ENABLE) == STYLE_JUMP_ENABLE) {
            actionView.setVisibility(View.VISIBLE);
            setIconFont(actionView, "arrow", "\ue639");
            actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        }
        // The flags are applied in order, and later ones overwrite the glyph. With style 0x02|0x08
        // the arrow from the HIDE_BY_CLICK block is shown, but the close listener set here stays
        // on it.
        if ((style & STYLE_HIDE_BY_CLICK_CLOSE) == STYLE_HIDE_BY_CLICK_CLOSE) {
            actionView.setVisibility(View.VISIBLE);
            setIconFont(actionView, "x", "\ue675");
            actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            actionView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onCloseButtonClick();
                    }
                    hideAnnoucement();
                }
            });
        }
       if ((style & STYLE_HIDE_BY_CLICK) == STYLE_HIDE_BY_CLICK) {
            actionView.setVisibility(View.VISIBLE);
           setIconFont(actionView, "arrow", "\ue639");
           actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
       }

        if ((style & STYLE_HIDE_AUTO) == STYLE_HIDE_AUTO) {
            if(hoverTime < 0)
                hoverTime = 0;
            // For example, hoverTime 5 hides the banner after 5000 ms; a negative value is clamped
            // locally to 0.
            postDelayed(hideRunnable, hoverTime * 1000);
        }
        contentView.setSelected(true);
        contentView.setEllipsize(TruncateAt.MARQUEE);
        contentView.setMarqueeRepeatLimit(-1);

        if ((style & STYLE_COUNT_DOWN) == STYLE_COUNT_DOWN) {
            //字符串中的时间标识替换为%d格式，位数随停留时间而定
            if (hoverTime / 100 > 0) {
                announcement = announcement.replaceFirst("#cdtime#", "%03d");
            } else if (hoverTime / 10 > 0) {
                announcement = announcement.replaceFirst("#cdtime#", "%02d");
            } else {
                announcement = announcement.replaceFirst("#cdtime#", "%d");
            }
            if (hoverTime > 0) {
                // startTime is normally set by setAnnouncementType; this covers a show reached
                // without it.
                if (startTime <= 0) {
                    startTime = TimeUtil.currentServerTime();
                }
                if (startTime > 0) {
                    // For example, hoverTime 10 with 3400 ms elapsed gives interval 3 and shows 7.
                    int interval = (int) (TimeUtil.currentServerTime() - startTime) /1000;
                    int leftTime = hoverTime - interval;
                    if (leftTime < 0) {
                        //Time already elapsed, show 0
                        leftTime = 0;
                    }
                    contentView.setText(String.format(announcement, leftTime));
                    // No hide timer is posted for the countdown; countDownRunnable hides the
                    // banner when it reaches zero.
                    postDelayed(countDownRunnable, 1000);
                }
            }
        }
    }

    /**
     * Any failure is swallowed and the view keeps its previous typeface and text.
     */
    private void setIconFont(TextView view, String fontName, String fontText) {
            try {
            if(view == null || StringUtils.isEmpty(fontName) || StringUtils.isEmpty(fontText)){
                return;
            }
            Typeface tf = typefaceCache.get(fontName);
            if (null == tf) {
                // Assets are looked up at iconfont/<package name>/<fontName>.ttf.
                tf = Typeface.createFromAsset(getResources().getAssets(), "iconfont/" + "com.alipay.android.phone.wallet.advertisement" + "/" + fontName + ".ttf");
                typefaceCache.put(fontName, tf);
            }
            if (tf == null) return;

            view.setTypeface(tf);
            view.setText(fontText);
        } catch (Exception e) {
        }
    }

    /**
     * removeCallbacks does nothing when a runnable is not pending, so this can be called at any
     * time.
     */
    private void cancelPendingTasks(){
        removeCallbacks(hideRunnable);
        removeCallbacks(countDownRunnable);
        removeCallbacks(delayedShowRunnable);
    }

    /**
     * 直接隐藏公告
     *
     */
    protected void hideAnnoucement(){
        // Also hides any view in the activity whose id equals this view's hashCode. This cast
        // requires an Activity context.
        View view = (View) ((Activity)(getContext())).findViewById(this.hashCode());
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        this.setVisibility(View.GONE);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops timers so no runnable fires after the view has left the window.
        cancelPendingTasks();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout passes the banner height twice to expand the close glyph's touch area, e.g.
        // 48 px for a 48 px banner.
        if ((this.style & STYLE_HIDE_BY_CLICK_CLOSE) == STYLE_HIDE_BY_CLICK_CLOSE) {
            AdUtils.expandTouchArea(actionView, bottom - top, bottom - top);
        }
    }

    /**
     * 设置文案
     */
    public void setAnnouncement(String announcement){
        // The raw text is shown. The stored copy doubles each '%' so that String.format in the
        // countdown prints it literally: "50% off" is stored as "50%% off".
        contentView.setText(announcement);
        this.announcement = announcement == null ? null : announcement.replace("%", "%%");
    }

    /**
     * 设置隐藏模式、停留时间、延时时间
     *
     * @param style
     *            消失模式
     * @param hoverTime
     *            停留时间
     * @param delay
     *            延时时间
     */
    public void setAnnouncementType(int style, int hoverTime, int delay) {
        // Fixed orange text and a fixed background are applied here, overriding earlier
        // setTextColor or setBtnColor calls, so those must come after this method.
        cancelPendingTasks();
        this.setBackgroundResource(R.drawable.announcement_bg);
        contentView.setTextColor(0xFFF85800);
        actionView.setTextColor(0xFFF85800);
        actionView.postInvalidate();
        setVisibility(View.GONE);
        this.hoverTime = hoverTime;
        this.style = style;
        // The start is taken before the delay, so the delay counts against the countdown. A 2000
        // ms delay with hoverTime 10 first shows 8.
        startTime = TimeUtil.currentServerTime();
        if (delay > 0) {
            //延时后再展示
            this.postDelayed(delayedShowRunnable, delay);
        } else {
            showAnnouncement(style, hoverTime);
        }
    }

    /**
     * 工具方法，设置公告的背景色
     *
     * @param normal 普通状态颜色
     * @param press 按下或获得焦点时的颜色
     */
    public void setBackgroundColor(int normal, int press) {
        // StateListDrawable picks the first matching entry, so the pressed and focused sets must
        // precede the plain enabled one; the empty set is the fallback.
        StateListDrawable bg = new StateListDrawable();
        Drawable normalDrawable = new ColorDrawable(normal);
        Drawable pressedDrawable = new ColorDrawable(press);
        bg.addState(new int[] { android.R.attr.state_pressed,android.R.attr.state_enabled }, pressedDrawable);
        bg.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_focused }, pressedDrawable);
        bg.addState(new int[] { android.R.attr.state_enabled }, normalDrawable);
        bg.addState(new int[] { android.R.attr.state_focused }, pressedDrawable);
        bg.addState(new int[] {  }, normalDrawable);
        setBackgroundDrawable(bg);
    }

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // An already hidden banner is left alone.
            if (APAnnouncementView.this.getVisibility() == View.VISIBLE) {
                hideAnnoucement();
            }
        }
    };
    private Runnable countDownRunnable = new Runnable() {

        @Override
        public void run() {
            // Remaining time is recomputed from startTime on each tick rather than decremented, so
            // late ticks do not drift. Because the field hoverTime is read here, setHoverTime
            // affects a running countdown.
            int interval = (int) (TimeUtil.currentServerTime() - startTime) / 1000;
            int leftTime = hoverTime - interval;
            if (leftTime < 0) {
                //Time already elapsed, show 0
                leftTime = 0;
            }
            contentView.setText(String.format(announcement, leftTime));
            if (leftTime > 0) {
                postDelayed(this, 1000L);
            } else {
               hideAnnoucement();
            }

        }
    };
    /**
     * Reads style and hoverTime when it runs, so changes made during the delay apply.
     */
    private Runnable delayedShowRunnable = new Runnable() {

        @Override
        public void run() {
            //延时时间一到，显示到界面上
            showAnnouncement(style, hoverTime);
        }
    };

    /**
     * 设置按钮颜色
     *
     * @param color
     */
    public void setBtnColor(int color) {
        speakerView.setTextColor(color);
        actionView.setTextColor(color);
    }

    public void setCallBack(UserBehaviorCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 设置公告文字内容末尾缩略方式
     *
     * @param where 缩略的样式
     */
    public void setContentEllipsize(TruncateAt where) {
        contentView.setEllipsize(where);
    }

    /**
     * 设置文字左右的边距
     *
     * @param leftSpaceDp 左边距dp
     * @param rightSpaceDp 右边距dp
     */
    public void setHorizontalMargin(float leftSpaceDp,float rightSpaceDp){
        // The existing params are changed in place and no relayout is requested here, so the new
        // margins appear on the next layout pass.
        LayoutParams contentViewLayoutParams = (LayoutParams)contentView.getLayoutParams();
        if(contentViewLayoutParams != null)
        {
            contentViewLayoutParams.leftMargin = DensityUtil.dip2px(getContext(),leftSpaceDp);
        }
        LayoutParams actionViewContentViewLayoutParams = (LayoutParams)actionView.getLayoutParams();
        if(actionViewContentViewLayoutParams != null)
        {
            actionViewContentViewLayoutParams.rightMargin = DensityUtil.dip2px(getContext(),rightSpaceDp);
        }
    }

    /**
     * 设置宣传的停留时间，当STYLE_HIDE_AUTO 模式下有效
     *
     * @param hoverTime 单位秒。
     */
    public void setHoverTime(int hoverTime) {
        // Auto-hide uses the new value only at the next show, but a running countdown reads it on
        // its next tick.
        this.hoverTime = hoverTime;
    }

    /**
     * 设置左边小喇叭显示与否
     *
     * @param visibility
     */
    public void setSpeakerIconVisibility(int visibility) {
        if (speakerView != null)
            speakerView.setVisibility(visibility);
    }

    /**
     * 设置文字内容颜色
     *
     * @param color
     */
    public void setTextColor(int color) {
        contentView.setTextColor(color);

    }

    /**
     * 设置公告文字内容末尾缩略方式
     *
     * @param where 缩略的样式
     */
    public void setTextEllipsize(TruncateAt where) {
        // A null value is ignored. showAnnouncement resets the ellipsize to MARQUEE, so a call
        // made before the show is overwritten.
        if(contentView != null && where != null)
            contentView.setEllipsize(where);
    }

    /**
     * 设置文字内容的大小
     *
     * @param size 文字内容大小，单位sp
     */
    public void setTextSize(double size) {
        // Non-positive sizes are ignored.
        if (this.contentView != null && size > 0) {
            this.contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) size);
        }
    }

    /**
     * 对于某些支持用户行为操作的界面，给用户相应行为提供回调操作
     *
     */
     interface UserBehaviorCallBack {
        /**
         * 关闭按钮点击事件
         */
        void onCloseButtonClick();

        /**跳转行为
         *
         */
        void onJump();

    }

}
