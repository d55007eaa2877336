/*
 * Shows a one-line scrolling announcement banner whose hide, jump and close behaviour is set by
 * OR-ed style flags. setAnnouncementType resets colours, hides the view, records the hover time
 * and start time, then calls applyStyle either at once or through delayedShowRunnable after the
 * delay. applyStyle shows the banner, sets up the right icon and click listeners from the flags,
 * and schedules either an auto-hide or a per-second countdown. The countdown runs in
 * CountDownRunnable, which reads startTime, hoverTime and announcement from this view. Pending
 * posts are cancelled before each restyle and on detach.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;

import com.alipay.mobile.ui.R;

public class APAnnouncementView extends APRelativeLayout {

	/**
	 * Each flag is a distinct power of two, so flags combine into one int and are tested with a
	 * mask; for example 2|32 = 34 shows a close button plus a countdown.
	 */
	public static int STYLE_HIDE_NONE = 1;//浮层不消失
	public static int STYLE_HIDE_BY_CLICK_CLOSE = 2;//点击按钮手动关闭
	public static int STYLE_HIDE_AUTO = 4;//自动消失
	public static int STYLE_HIDE_BY_CLICK = 8;//点击即跳转后消失

	public static int STYLE_JUMP_ENABLE = 16;//点击即跳转

	public static int STYLE_COUNT_DOWN = 32;//倒计时

	int style = STYLE_HIDE_BY_CLICK_CLOSE;

	private APSelfDrawIconButton rightIcon;

	private int textColor;

	private int btnColor;

	APTextView contentText;

	/**
	 * Seconds for both auto-hide and countdown; applyStyle multiplies it by 1000 for postDelayed.
	 */
	int hoverTime = 0;

	/**
	 * For countdown styles applyStyle replaces the first #cdtime# marker here with a format
	 * pattern, so this field becomes the String.format template.
	 */
	String announcement;

	/**
	 * Millisecond timestamp that elapsed countdown time is measured from; because
	 * setAnnouncementType sets it, time spent in a show delay counts against the countdown.
	 */
	long startTime;

	UserBehaviorCallBack callBack;

	public static interface UserBehaviorCallBack {
		void onAutoHide();

		void onCloseButtonClick();

		void onJump();
	}


	private final Runnable autoHideRunnable = new Runnable() {
		@Override
		public void run() {
			if( callBack != null )
				callBack.onAutoHide();
			setVisibility(APAnnouncementView.GONE);
		}
	};

	private final Runnable countDownRunnable = new CountDownRunnable(this);

	private final Runnable delayedShowRunnable = new Runnable() {
		@Override
		public void run() {
			applyStyle(style, hoverTime);
		}
	};

	public APAnnouncementView(Context context) {
		super(context);
		initView(context);
	}

	public APAnnouncementView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public APAnnouncementView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * Removing all three posts stops an older schedule from hiding or rewriting the banner after a
	 * restyle.
	 */
	private void cancelPendingTasks() {
		removeCallbacks(autoHideRunnable);
		removeCallbacks(countDownRunnable);
		removeCallbacks(delayedShowRunnable);
	}

	/**
	 * The icon is hidden first and then re-enabled by flag checks run in order, so the last
	 * matching check decides its type; for example style 2|8 ends with type 1.
	 */
	final void applyStyle(int style, int duration) {
		cancelPendingTasks();

		setVisibility(View.VISIBLE);

		hoverTime = duration;
		this.style = style;

		rightIcon.setVisibility(View.GONE);


		// Clicking the banner always reports onJump; it hides only if the style field holds
		// STYLE_HIDE_BY_CLICK when the click happens.
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (callBack != null) {
					callBack.onJump();
				}
				if ((STYLE_HIDE_BY_CLICK & APAnnouncementView.this.style) == STYLE_HIDE_BY_CLICK) {
					setVisibility(View.GONE);
				}
			}
		});

		if ((STYLE_JUMP_ENABLE & style) == STYLE_JUMP_ENABLE) {
			rightIcon.setVisibility(View.VISIBLE);
			rightIcon.setType(1);
		}

		if ((STYLE_HIDE_BY_CLICK_CLOSE & style) == STYLE_HIDE_BY_CLICK_CLOSE ) {
			rightIcon.setVisibility(View.VISIBLE);
			rightIcon.setType(0);

			rightIcon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (callBack != null) {
						callBack.onCloseButtonClick();
					}
					setVisibility(View.GONE);
				}
			});
		}

		if ((STYLE_HIDE_BY_CLICK & style) == STYLE_HIDE_BY_CLICK) {
			rightIcon.setVisibility(View.VISIBLE);
			rightIcon.setType(1);
		}

		if ((STYLE_HIDE_AUTO & style) == STYLE_HIDE_AUTO ) {
			// Negative durations become 0, so the auto-hide is posted with no delay.
			if (duration < 0 ) {
				duration = 0;
			}

			postDelayed(autoHideRunnable, duration * 1000);
		}

		// Marquee scrolling only runs while the text view is selected; a repeat limit of -1 loops
		// forever.
		contentText.setSelected(true);
		contentText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		contentText.setMarqueeRepeatLimit(-1);

		// The pattern is sized to the digits of duration: 120 gives %03d, so 5 seconds left shows
		// 005; 30 gives %02d; 7 gives %d. Once rewritten, the marker is gone and later calls keep
		// the first pattern.
		if ((STYLE_COUNT_DOWN & style) == STYLE_COUNT_DOWN) {
			if (duration / 100 > 0) {
				announcement = announcement.replaceFirst("#cdtime#", "%03d");
			} else if (duration / 10 > 0) {
				announcement = announcement.replaceFirst("#cdtime#", "%02d");
			} else {
				announcement = announcement.replaceFirst("#cdtime#", "%d");
			}

			if (duration > 0 ) {
				// startTime is filled in only when it is unset, so a delayed show keeps the time
				// recorded by setAnnouncementType.
				if (startTime <= 0) {
					startTime = System.currentTimeMillis();
				}
				if (startTime > 0) {
					int seconds = (int) (System.currentTimeMillis() - startTime) / 1000;
					int leftTime = duration - seconds;
					if (leftTime < 0) {
						leftTime = 0;
					}
					// Shows the first value at once; CountDownRunnable then refreshes it every
					// second.
					contentText.setText(String.format(announcement, leftTime));
					postDelayed(countDownRunnable, 1000);
				}
			}
		}
	}


	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);

		inflater.inflate(R.layout.ap_announcement_view, this, true);
		contentText = (APTextView) findViewById(R.id.content);
		rightIcon = (APSelfDrawIconButton) findViewById(R.id.right_icon);

		setBackgroundResource(R.drawable.announcement_bg);
	}


	@Override
	protected void onDetachedFromWindow() {
	    super.onDetachedFromWindow();
	    cancelPendingTasks();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Only the close-button style enlarges the icon's touch area, growing each side until the
		// area matches the banner's height both ways; a 40px-tall banner with a 20px icon adds
		// 10px per side.
		if((STYLE_HIDE_BY_CLICK_CLOSE & style) == STYLE_HIDE_BY_CLICK_CLOSE){
			View btn = rightIcon;
			float touchExpand = b - t;//可响应触摸范围扩大相对值
			float touchVerticalExpand = b - t;//可响应触摸范围扩大相对值

			final Rect bounds = new Rect();
			btn.getHitRect(bounds);
			if (bounds.height() < touchVerticalExpand) {
				int touchHeightAdjust = (int) ((touchVerticalExpand-bounds.height())/2);
				bounds.top -= touchHeightAdjust;
				bounds.bottom += touchHeightAdjust;
			}
			if (bounds.width() < touchExpand) {
				int touchWidthAdjust = (int) ((touchExpand-bounds.width())/2);
				bounds.left -= touchWidthAdjust;
				bounds.right += touchWidthAdjust;
			}
			final TouchDelegate touchArea = new TouchDelegate(bounds, btn);
			// The delegate goes on the icon's parent, which is the view that receives touches near
			// the icon.
			if (View.class.isInstance(btn.getParent())) {
				((View) btn.getParent()).setTouchDelegate(touchArea);
			}
		}
	}


	/**
	 * Call this before setAnnouncementType for countdown styles, since applyStyle formats this
	 * field.
	 */
	public void setAnnouncement(String announcement) {
		contentText.setText(announcement);
		this.announcement = announcement;
	}

	/**
	 * delay is in milliseconds and duration in seconds; text and icon colour are reset to one
	 * fixed value on every call.
	 */
	public void setAnnouncementType(int style, int duration, int delay) {
		cancelPendingTasks();

		setBackgroundResource(R.drawable.announcement_bg);
		contentText.setTextColor(-501760);
		rightIcon.setColor(-501760);
		rightIcon.postInvalidate();
		setVisibility(View.GONE);

		hoverTime = duration;
		this.style = style;
		startTime = System.currentTimeMillis();

		if (delay > 0) {
			postDelayed(delayedShowRunnable, delay);
		} else {
			applyStyle(style, duration);
		}
	}

	/**
	 * States are matched in order and the first match wins, so pressed or focused states get
	 * pressColor and the empty set is the fallback.
	 */
	public void setBackgroundColor(int normalColor, int pressColor) {
		StateListDrawable stateListDrawable = new StateListDrawable();
		ColorDrawable normalBg = new ColorDrawable(normalColor);
		ColorDrawable pressedMask = new ColorDrawable(pressColor);

		stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressedMask);
		stateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, pressedMask);
		stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, normalBg);
		stateListDrawable.addState(new int[]{android.R.attr.state_focused}, pressedMask);
		stateListDrawable.addState(new int[]{}, normalBg);
		setBackgroundDrawable(stateListDrawable);
	}



	public void setBtnColor(int rightIconColor) {
		this.btnColor = rightIconColor;
		this.rightIcon.setColor(btnColor);
	}

	public void setCallBack(UserBehaviorCallBack callBack) {
		this.callBack = callBack;
	}

	public void setContentEllipsize(TextUtils.TruncateAt where) {
		this.contentText.setEllipsize(where);
	}

	public void setHoverTime(int duration) {
		this.hoverTime = duration;
	}

	public void setTextColor(int color) {
		this.textColor = color;
		this.contentText.setTextColor(textColor);
	}
}
