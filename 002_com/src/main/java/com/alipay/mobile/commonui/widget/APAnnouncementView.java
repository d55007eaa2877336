/*
 * Shows a single-line scrolling announcement whose behaviour comes from a bit mask of the STYLE_
 * flags. The flags can add a close button, hide the view on tap, hide it after a delay, or show a
 * seconds countdown. Callers set the text with setAnnouncement. Then setAnnouncementType records
 * the start time and either calls showAnnouncement at once or posts restoreRunnable to call it
 * later. showAnnouncement resets the listeners and the button, then posts hideRunnable or
 * countDownRunnable on this view's message queue; cancelCallbacks drops all three runnables before
 * each new setup and on detach.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;

import com.alipay.mobile.ui.R;

/**
 * 显示公告
 */
public class APAnnouncementView extends APRelativeLayout {

	/** 用户操作公告的回调 */
	public interface UserBehaviorCallBack {
		/**
		 * Runs from hideRunnable just before the view is hidden; it is not called when a countdown
		 * reaches zero.
		 */
		void onAutoHide();

		/**
		 * Called on every tap on the announcement body, before the view is hidden under
		 * STYLE_HIDE_BY_CLICK.
		 */
		void onJump();

		/**
		 * Called only from the close-button listener, which showAnnouncement installs under
		 * STYLE_HIDE_BY_CLICK_CLOSE.
		 */
		void onCloseButtonClick();
	}

	/** 公告样式,无默认 */
	public static int STYLE_HIDE_NONE = 0x0001;
	/** 公告样式,一直显示的,可以点击右边的按钮关闭 */
	public static int STYLE_HIDE_BY_CLICK_CLOSE = STYLE_HIDE_NONE << 1;
	/** 公告样式,自动隐藏,主要是配合 hoverTime 使用 */
	public static int STYLE_HIDE_AUTO = STYLE_HIDE_NONE << 2;
	/** 公告样式,用户点一下就隐藏 */
	public static int STYLE_HIDE_BY_CLICK = STYLE_HIDE_NONE << 3;
	/** 公告样式,显示右边的按钮 */
	public static int STYLE_JUMP_ENABLE = STYLE_HIDE_NONE << 4;
	/** 公告样式,倒计时特性 */
	public static int STYLE_COUNT_DOWN = STYLE_HIDE_NONE << 5;
	/** 公告文本区域 */
	APTextView contentView;
	/** 右边的按钮 */
	private APSelfDrawIconButton rightIcon;

	private int textColor;
	private int btnColor;

	/**
	 * Bit mask of STYLE_ flags, tested as (flag & style) == flag so styles combine; because of
	 * this default, onLayout widens the close button even before showAnnouncement runs.
	 */
	int style = STYLE_HIDE_BY_CLICK_CLOSE;

	/**
	 * In seconds: used both as the auto-hide delay and as the countdown start value.
	 */
	int hoverTime = 0;
	UserBehaviorCallBack callBack;

	private final Runnable hideRunnable = new Runnable() {
		public void run() {
			if (callBack != null) {
				callBack.onAutoHide();
			}
			setVisibility(GONE);
		}
	};

	/**
	 * Wall-clock milliseconds the countdown is measured from; set by setAnnouncementType, or by
	 * showAnnouncement when it is still zero or less.
	 */
	long startTime;
	private final Runnable countDownRunnable = new Runnable() {
		public void run() {
			int currentCountdown = 0;
			// Whole seconds elapsed, rounded down: 12500 ms gives 12, so with hoverTime 30 the
			// text shows 18.
			int passed = (int) (System.currentTimeMillis() - startTime) / 1000;
			currentCountdown = hoverTime - passed;

			if (currentCountdown < 0) {
				currentCountdown = 0;
			}
			// announcement must already hold the number format put in by showAnnouncement; any
			// other % in the text was escaped by setAnnouncement.
			contentView.setText(String.format(announcement, currentCountdown));
			// Re-posts itself every second until the count reaches zero, then hides the view
			// without calling onAutoHide.
			if (currentCountdown > 0) {
				postDelayed(this, 1000);
			} else {
				setVisibility(GONE);
			}
		}
	};
	/**
	 * Text with every % doubled by setAnnouncement; showAnnouncement later swaps its first
	 * #cdtime# for a number format, so it serves as the String.format pattern.
	 */
	String announcement;

	/**
	 * Reads the style and hoverTime fields when it runs, so values changed during the delay, for
	 * example by setHoverTime, are the ones used.
	 */
	private final Runnable restoreRunnable = new Runnable() {
		public void run() {
			showAnnouncement(style, hoverTime);
		}
	};

	public APAnnouncementView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public APAnnouncementView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public APAnnouncementView(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * Stops any pending hide, countdown tick or delayed show, so an earlier setup cannot fire
	 * against the new one.
	 */
	private void cancelCallbacks() {
		removeCallbacks(hideRunnable);
		removeCallbacks(countDownRunnable);
		removeCallbacks(restoreRunnable);
	}

	final void showAnnouncement(int style, int hoverTime) {
		// 取消自动隐藏关闭倒计时等之前的事件.
		cancelCallbacks();
		// 先改恢复默认状态
		// 公告默认显示的.
		setVisibility(View.VISIBLE);
		this.hoverTime = hoverTime;
		this.style = style;

		// 默认不显示按钮.
		rightIcon.setVisibility(View.GONE);
		// A close listener left from an earlier close style must be removed, or the button would
		// still close the view after a style change.
		rightIcon.setOnClickListener(null);
		rightIcon.setClickable(false);
		// 点击公告触发跳转回调.
		setOnClickListener(new OnClickListener() {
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
		// The flags are checked in this order and each later match overrides the button type, so
		// with both JUMP_ENABLE and HIDE_BY_CLICK_CLOSE the button is type 0 and closes the view.
		if ((STYLE_JUMP_ENABLE & style) == STYLE_JUMP_ENABLE) {
			// 显示右边的按钮
			rightIcon.setVisibility(VISIBLE);
			rightIcon.setType(1);
		}
		// 右边的按钮用于关闭
		if ((STYLE_HIDE_BY_CLICK_CLOSE & style) == STYLE_HIDE_BY_CLICK_CLOSE) {
			rightIcon.setVisibility(VISIBLE);
			rightIcon.setType(0);
			rightIcon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (callBack != null) {
						callBack.onCloseButtonClick();
					}
					setVisibility(GONE);

				}
			});
		}
		// Shows the button as type 1 with no listener of its own; the hide happens in the body
		// click listener above.
		if ((STYLE_HIDE_BY_CLICK & style) == STYLE_HIDE_BY_CLICK) {
			rightIcon.setVisibility(VISIBLE);
			rightIcon.setType(1);
		}
		// 根据情况使用自动隐藏.
		if ((STYLE_HIDE_AUTO & style) == STYLE_HIDE_AUTO) {
			// Clamps only the parameter, which shadows the field: the field keeps a negative
			// value, while the delay below and the countdown later in this method use the clamped
			// one.
			hoverTime = hoverTime < 0 ? 0 : hoverTime;
			// For example, a hoverTime of 5 posts the hide after 5000 ms.
			postDelayed(hideRunnable, hoverTime * 1000);
		}
		// A marquee scrolls only while the text view is selected, so selecting it here starts the
		// endless scroll for text wider than the view.
		contentView.setSelected(true);
		contentView.setEllipsize(TruncateAt.MARQUEE);
		contentView.setMarqueeRepeatLimit(-1);

		if ((STYLE_COUNT_DOWN & style) == STYLE_COUNT_DOWN) {
			// 根据最大可能更新的数字位数，设置文本的补齐方式
			if ((hoverTime / (100)) > 0) {
				announcement = announcement.replaceFirst("#cdtime#", "%03d");
			} else if ((hoverTime / 10) > 0) {
				announcement = announcement.replaceFirst("#cdtime#", "%02d");
			} else {
				announcement = announcement.replaceFirst("#cdtime#", "%d");
			}
			// A zero or negative hoverTime leaves the text as setAnnouncement set it and posts no
			// ticks.
			if (hoverTime > 0) {
				if (startTime <= 0) {
					// 如果初始化的时候，没有设置startTime, 设定当前的时间为起始时间。
					startTime = System.currentTimeMillis();
				}
				if (startTime > 0) {
					// 按照之前设定的startTime计算剩余时间
					int passed = (int) (System.currentTimeMillis() - startTime) / 1000;
					int currentCountdown = hoverTime - passed;
					if (currentCountdown < 0) {
						currentCountdown = 0;
					}
					contentView.setText(String.format(announcement, currentCountdown));
					// The first tick comes one second later, and countDownRunnable then takes
					// over.
					postDelayed(countDownRunnable, 1000);
				}
			}
		}
	}

	/**
	 * Inflates the layout into this view, so content and right_icon must exist in it; every
	 * constructor calls this before any other method can touch contentView or rightIcon.
	 */
	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.ap_announcement_view, this, true);
		contentView = (APTextView) findViewById(R.id.content);
		rightIcon = (APSelfDrawIconButton) findViewById(R.id.right_icon);
		this.setBackgroundResource(R.drawable.announcement_bg);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops pending runnables so none of them touches the view after it leaves the window.
		cancelCallbacks();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// 如果显示的是关闭按钮,那么需要改变关闭按钮的热点区域.
		if ((STYLE_HIDE_BY_CLICK_CLOSE & style) == STYLE_HIDE_BY_CLICK_CLOSE) {
			final View editText = rightIcon; // 拿到本来的控件
			final float xSize = bottom - top;
			final float ySize = bottom - top;
			// 获取自身的区域
			final Rect rect = new Rect();
			// getHitRect gives the button's bounds in its parent's coordinates, which is the frame
			// TouchDelegate expects when it is set on that parent.
			editText.getHitRect(rect); // 获取本来的点击区域
			if (rect.height() < ySize) {
				int dy = (int) ((ySize - rect.height()) / 2);
				rect.top = rect.top - dy; // 改变其到两端的距离
				rect.bottom = rect.bottom + dy;
			}
			if (rect.width() < xSize) {
				int dx = (int) ((xSize - rect.width()) / 2);
				rect.left = rect.left - dx; // 改变其到两端的距离
				rect.right = rect.right + dx;
			}
			final TouchDelegate touchDelegate = new TouchDelegate(rect, editText); // 构建另一个点击区域
			if (View.class.isInstance(editText.getParent())) {
				((View) editText.getParent()).setTouchDelegate(touchDelegate); // 把新的区域给设回去
			}
		}
	}

	public void setAnnouncement(String argAnnouncement) {
		// The raw text is shown as given, while the stored copy has each % doubled so
		// String.format prints it literally: "50% #cdtime#" is kept as "50%% #cdtime#".
		this.contentView.setText(argAnnouncement);
		this.announcement = argAnnouncement == null ? null : argAnnouncement.replace("%", "%%");
	}

	/**
	 * Hides the view, resets the background and colors to fixed values and stores style and
	 * hoverTime before showing again; delay is in milliseconds.
	 */
	public void setAnnouncementType(int style, int hoverTime, int delay) {
		/***********************
		 * 设置公告的样式，公告自动消失的时间.
		 ***********************/
		// 取消现在的公告事件..
		cancelCallbacks();
		setBackgroundResource(R.drawable.announcement_bg);
		contentView.setTextColor(0xFFF85800);
		rightIcon.setColor(0xFFF85800);
		rightIcon.postInvalidate();

		// 将公告隐藏 ;
		this.setVisibility(GONE);
		this.hoverTime = hoverTime;
		this.style = style;
		// Taken before the delay, so the delay counts against the countdown: hoverTime 10 with
		// delay 3000 first shows 7.
		startTime = System.currentTimeMillis(); // 记录定时器一开始的时间，
		// 如果有延时 ,在延时之后执行刷新;
		if (delay > 0) {
			postDelayed(restoreRunnable, delay);
		} else {
			showAnnouncement(style, hoverTime);
		}

	}

	/**
	 * 设置背景色
	 * @param color
	 * @param press
	 */
	public void setBackgroundColor(int color, int press) {
		StateListDrawable d = new StateListDrawable();

		ColorDrawable colorD = new ColorDrawable(color);
		ColorDrawable pressD = new ColorDrawable(press);

		// StateListDrawable uses the first matching state set, so the pressed and focused entries
		// must come before the plain enabled one; the empty set at the end catches every other
		// state.
		d.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressD);
		d.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, pressD);
		d.addState(new int[]{android.R.attr.state_enabled}, colorD);
		d.addState(new int[]{android.R.attr.state_focused}, pressD);
		d.addState(new int[]{}, colorD);
		this.setBackgroundDrawable(d);
	}

	public void setBtnColor(int color) {
		this.btnColor = color;
		rightIcon.setColor(color);
	}

	public void setCallBack(UserBehaviorCallBack callBack) {
		this.callBack = callBack;
	}

	public void setContentEllipsize(TruncateAt pEllipsize) {
		contentView.setEllipsize(pEllipsize);
	}

	public void setHoverTime(int pHoverTime) {
		// Only stored; it takes effect the next time showAnnouncement runs, directly or through
		// restoreRunnable.
		this.hoverTime = pHoverTime;
	}

	public void setTextColor(int color) {
		this.textColor = color;
		contentView.setTextColor(color);
	}

}
