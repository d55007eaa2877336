/*
 * Shows a promotion dialog that slides up from the bottom; setters fill in its views from one
 * inflated layout before it is shown. getInstance keeps one shared dialog per context and replaces
 * it when a different context asks. The static dialogShowing flag makes show calls do nothing
 * while any instance is up. Dismissal either plays a slide-out animation on the top container and
 * then closes, or closes at once, and each closing path cancels the countdown Timer. An optional
 * countdown posts ticks from a Timer thread to mHandler, which closes the dialog when the count
 * runs out.
 */
package com.alipay.mobile.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.ui.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 促销活动弹窗
 *
 */
public class SalesPromotionLimitDialog extends Dialog {
	/**
	 * The shared dialog handed out by getInstance; dismiss, dismissWithoutAnim and realDismiss
	 * clear it so the next getInstance builds a fresh one.
	 */
	static SalesPromotionLimitDialog mInstance = null;
	/**
	 * Static, so it is shared by all instances: while true, show() on any instance returns without
	 * doing anything.
	 */
	private static boolean dialogShowing;
	/** 标题 */
	private TextView title, subTitle,thirdTitle,topTitle;
	Button confirmBtn;
	private Button bottomLeftBtn, bottomRightBtn;
	/** 图像 */
	private ImageView logoImage;

	/** ImageButton */
	private ImageButton closeButton;

	private LayoutInflater inflater;
	private RelativeLayout topContainer,actionContainer;
	private LinearLayout bottomContainer;
	private ImageView topDivider, bottomDivider, bottomDivider2;

	/**
	 * These are only stored here; they reach the buttons when showBottomLeftButton or
	 * showBottomRightButton runs, so they must be set before those calls.
	 */
	private View.OnClickListener bottomLeftListener, bottomRightListener;

	/** 默认点击确认按钮取消弹窗 */
	View.OnClickListener confirmListener = new View.OnClickListener() {
		// Default confirm action is to cancel the dialog. It is attached to the button in show()
		// and showWithoutAnim(), so a replacement must be set before those calls.
		@Override
		public void onClick(View v) {
			cancel();
		}
	};

	/**
	 * Ticks left in the countdown, static and so shared by instances; timerTask sets it to n+1 and
	 * the Timer task lowers it by one each second.
	 */
	static int countdown = 0;
	/** 异步定时任务 */
	public Timer mTimer = new Timer();

	private SalesPromotionLimitDialog(Context context) {

		// Uses the bottom popup style; the layout below is inflated with a null parent and becomes
		// the whole content view.
		super(context, R.style.bottom_popup_dialog);

		// 初始化运行参数
		inflater = LayoutInflater.from(context);

		View view = inflater.inflate(R.layout.sales_promotion_dialog, null);
		topContainer = (RelativeLayout) view.findViewById(R.id.topContainer);
		actionContainer = (RelativeLayout) view.findViewById(R.id.action_container);
		bottomContainer = (LinearLayout) view.findViewById(R.id.btn_bottom_container);
		title = (TextView) view.findViewById(R.id.title_txt_1);
		subTitle = (TextView) view.findViewById(R.id.title_txt_2);
		thirdTitle = (TextView) view.findViewById(R.id.title_txt_3);
		topTitle = (TextView) view.findViewById(R.id.title_top);
		logoImage = (ImageView) view.findViewById(R.id.info_logo_bg);
		topDivider = (ImageView) view.findViewById(R.id.top_divider);
		bottomDivider = (ImageView) view.findViewById(R.id.bottom_divider);
		bottomDivider2 = (ImageView) view.findViewById(R.id.bottom_divider_2);
		closeButton = (ImageButton) view.findViewById(R.id.btn_close);

		confirmBtn = (Button) view.findViewById(R.id.btn_confirm);
		bottomLeftBtn = (Button) view.findViewById(R.id.btn_bottom_left);
		bottomRightBtn = (Button) view.findViewById(R.id.btn_bottom_right);

		setContentView(view);
		// Outside touches never close the dialog; the logo touch listener below is the
		// tap-to-close path, and it obeys canceledOnTouch.
		setCanceledOnTouchOutside(false);

		// setting listeners
		logoImage.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Every ACTION_DOWN returns true even when the dialog stays open, so the rest of
				// the gesture is still delivered here but is ignored by returning false.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if(SalesPromotionLimitDialog.this !=null&&SalesPromotionLimitDialog.this.isShowing()&&canceledOnTouch)
					{
						realDismiss();
					}
					return true;
				}
				return false;
			}

		});
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cancel();
			}
		});

	}
	/**
	 * setBackground exists only from API 16 (JELLY_BEAN); older devices fall back to
	 * setBackgroundDrawable.
	 */
	@SuppressWarnings("deprecation")
	static void setViewBackground(View v, Drawable background) {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			v.setBackground(background);
		} else {
			v.setBackgroundDrawable(background);
		}
	}
	/**
	 * The context the current shared instance was built with, compared with equals() in
	 * getInstance.
	 */
	static Context tempContext;

	public static SalesPromotionLimitDialog getInstance(Context context) {
		if (context == null) {return null;}
		// Locked on the class so two threads cannot both create an instance. A context that
		// differs from the last one replaces the old dialog, which is closed without animation,
		// and resets dialogShowing so the new dialog can show.
		synchronized (SalesPromotionLimitDialog.class) {
			if (mInstance == null) {
				if (mInstance == null) {
					tempContext = context;
					mInstance = new SalesPromotionLimitDialog(tempContext);
				}
			} else if (!(tempContext == null) && !tempContext.equals(context)) {
				mInstance.dismissWithoutAnim();
				mInstance = null;
				tempContext = context;
				mInstance = new SalesPromotionLimitDialog(tempContext);
				dialogShowing = false;
			}
		}

		return mInstance;
	}

	/**
	 * Read by the logo touch listener; false by default, so tapping the logo does nothing until
	 * setCanceledOnTouch(true).
	 */
	boolean canceledOnTouch = false;
	/** 是否使用动画 */
	private boolean usdAnim = true;

	/**
	 * With animation on, the shared state is cleared and the Timer cancelled at once, but the
	 * window closes only when the slide-out ends, through realDismiss. Because mInstance is
	 * already null by then, realDismiss leaves any newer shared instance alone.
	 */
	@Override
	public void dismiss() {

		if (usdAnim) {
			Animation outBottom = AnimationUtils.loadAnimation(getContext(),
					R.anim.slide_out_bottom);
			outBottom.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationEnd(Animation arg0) {

					realDismiss();

				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationStart(Animation animation) {
				}
			});
			topContainer.startAnimation(outBottom);

			dialogShowing = false;
			mTimer.cancel();
			mInstance = null;
		} else {
			realDismiss();
		}
	}

	public void dismissWithoutAnim() {
		super.dismiss();
        dialogShowing = false;
        mTimer.cancel();
        mInstance = null;
	}

	public Button getBottomLeftBtn() {
		return bottomLeftBtn;
	}

	public Button getBottomRightBtn() {
		return bottomRightBtn;
	}

	public Button getConfirmBtn() {
		return confirmBtn;
	}

	public ImageView getLogoImageView() {
		return logoImage;
	}

	public boolean isCanceledOnTouch() {
		return canceledOnTouch;
	}

	public boolean isUsdAnim() {
		return usdAnim;
	}

	/**
	 * Closes the window without animation. The mInstance == this check stops an older dialog from
	 * clearing dialogShowing or the shared instance that belong to a newer one.
	 */
	protected void realDismiss() {
		super.dismiss();

		mTimer.cancel();
		if (mInstance == this) {
			dialogShowing = false;
			mInstance = null;
		}
	}

	public void setBackgroundTransparency(float transparency) {
		if (topContainer != null) {
			topContainer.setAlpha(transparency);
		}
	}
    public void setCanceledOnTouch(boolean flag)
    {
		this.canceledOnTouch = flag;
    }

	public void setCloseButtonVisibility(int visibility) {
		if (closeButton != null) {
			closeButton.setVisibility(visibility);
		}
	}

	public void setConfirmBtnText(String text) {
		if (confirmBtn != null)
			confirmBtn.setText(text);
	}

	public void setLogoBackground(Drawable drawable) {
		if (logoImage != null) {
			setViewBackground(logoImage, drawable);
		}
	}

	public void setLogoBackgroundColor(int color) {
		if (logoImage != null)
			logoImage.setBackgroundColor(color);
	}

	public void setLogoBackgroundResource(int id) {
		if (logoImage != null)
			logoImage.setBackgroundResource(id);

	}

	public void setOnBottomLeftBtnClickListener(View.OnClickListener listener) {
		bottomLeftListener = listener;
	}

	public void setOnBottomRightBtnClickListener(View.OnClickListener listener) {
		bottomRightListener = listener;
	}

	/**
	 * Same effect as setOnConfirmBtnClickListener; the listener is attached in show() and
	 * showWithoutAnim().
	 */
	public void setOnConfirmBtnClick(View.OnClickListener listener) {
		confirmListener = listener;
	}

	public void setOnConfirmBtnClickListener(View.OnClickListener listener) {
		confirmListener = listener;
	}

	public void setSubTitle(CharSequence text) {
		// Null or empty text makes the view INVISIBLE rather than GONE, so it keeps its space in
		// the layout; setTitle follows the same rule.
		if (text == null || text.length() == 0) {
			subTitle.setVisibility(View.INVISIBLE);
		} else {
			subTitle.setVisibility(View.VISIBLE);
		}
		subTitle.setText(text);
	}

	public void setSubTitleTextColor(int color) {
		if (subTitle != null)
			subTitle.setTextColor(color);
	}

	public void setSubTitleTextSize(float size) {
		if (subTitle != null)
			subTitle.setTextSize(size);
	}

	public void setSubTitleTextVisibility(int visibility) {
		if (subTitle != null)
			subTitle.setVisibility(visibility);
	}

	public void setThirdTitleText(String text) {
		if (thirdTitle != null)
		{
			// Setting either the text or the color makes the third title visible, so one call
			// alone is enough to show it.
			thirdTitle.setVisibility(View.VISIBLE);
			thirdTitle.setText(text);
		}
	}

	public void setThirdTitleTextColor(int color) {
		if (thirdTitle != null)
		{
			thirdTitle.setVisibility(View.VISIBLE);
			thirdTitle.setTextColor(color);
		}
	}

	public void setTitle(CharSequence text) {
		if (text == null || text.length() == 0) {
			title.setVisibility(View.INVISIBLE);
		} else {
			title.setVisibility(View.VISIBLE);
		}
		title.setText(text);
	}

	public void setTitleTextColor(int color) {
		if (title != null)
			title.setTextColor(color);
	}

	public void setTitleTextSize(float size) {
		if (title != null)
			title.setTextSize(size);
	}

	public void setTitleTextVisibility(int visibility) {
		if (title != null)
			title.setVisibility(visibility);
	}
	/**
	 * 设置顶部标题文案
	 * @param text
     */
	public void setTopTitleText(String text) {
		// Setting the text also makes the top title visible.
		if (topTitle != null)
		{
			topTitle.setVisibility(View.VISIBLE);
			topTitle.setText(text);
		}
	}

	public void setUsdAnim(boolean usdAnim) {
		this.usdAnim = usdAnim;
	}

	/**
	 * Shows once, attaches the current confirm listener, then slides the top container in from the
	 * bottom if usdAnim is true.
	 */
	@Override
	public void show() {
		if (dialogShowing) {
			return;
		}

		super.show();
		confirmBtn.setOnClickListener(confirmListener);
		if (usdAnim) {
			Animation inBottom = AnimationUtils.loadAnimation(getContext(),
					R.anim.slide_in_bottom);
			topContainer.startAnimation(inBottom);
		}

		dialogShowing = true;
	}



	/**
	 * Replaces the single confirm button with the bottom button row. The top divider gets id 1 so
	 * the logo's new RelativeLayout params can place it BELOW that view: 270x270 pixels, centered
	 * horizontally, with a 60-pixel top margin.
	 */
	public void showBottomLeftButton() {
		if (confirmBtn != null)
			confirmBtn.setVisibility(View.GONE);

		if (bottomContainer != null) {
			bottomContainer.setVisibility(View.VISIBLE);
			if (bottomLeftBtn != null) {
				bottomLeftBtn.setVisibility(View.VISIBLE);
				if (logoImage != null) {
					if (topDivider != null) {
						topDivider.setId(1);
					}
					RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
							270, 270);
					p.setMargins(0, 60, 0, 0);
					p.addRule(RelativeLayout.CENTER_HORIZONTAL);
					p.addRule(RelativeLayout.BELOW, 1);
					logoImage.setLayoutParams(p);
				}
			}
			// Only a listener set before this call is attached; setOnBottomLeftBtnClickListener
			// only stores the listener, so a later call does not reach the button.
			if (bottomLeftListener != null) {
				bottomLeftBtn.setOnClickListener(bottomLeftListener);
			}
		}
		if (bottomDivider != null) {
			bottomDivider.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Makes the same layout change as showBottomLeftButton and also shows the second bottom
	 * divider.
	 */
	public void showBottomRightButton() {
		if (confirmBtn != null)
			confirmBtn.setVisibility(View.GONE);

		if (bottomContainer != null) {
			bottomContainer.setVisibility(View.VISIBLE);
			if (bottomRightBtn != null) {
				bottomRightBtn.setVisibility(View.VISIBLE);
				if (logoImage != null) {
					if (topDivider != null) {
						topDivider.setId(1);
					}
					RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
							270, 270);
					p.setMargins(0, 60, 0, 0);
					p.addRule(RelativeLayout.CENTER_HORIZONTAL);
					p.addRule(RelativeLayout.BELOW, 1);
					logoImage.setLayoutParams(p);
				}

				if (bottomRightListener != null) {
					bottomRightBtn.setOnClickListener(bottomRightListener);
				}
			}
			if (bottomDivider2 != null) {
				bottomDivider2.setVisibility(View.VISIBLE);
			}
		}
		if (bottomDivider != null) {
			bottomDivider.setVisibility(View.VISIBLE);
		}
	}

	public void showTopDivider() {
		if (topDivider != null) {
			topDivider.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Opens without animation and sets usdAnim to false, so a later dismiss() also closes at once.
	 */
	public void showWithoutAnim() {
		// The default or custom confirm listener is attached here, as in show().
		confirmBtn.setOnClickListener(confirmListener);
		if (dialogShowing) {
			return;
		}
		super.show();
		usdAnim = false;
		dialogShowing = true;
	}

	/**
	 * 弹出弹窗
	 * 
	 * @param n
	 *            计时总数
	 */
	public void showWithoutAnim(int n) {

		// A negative count returns without showing. With n = 0 the dialog shows and closes on the
		// Timer's first tick.
		if (n < 0) {
			return;
		}
		setCloseButtonVisibility(View.VISIBLE);
		timerTask(n);
		super.show();
		usdAnim = false;
		dialogShowing = true;
	}

	/** 启动每秒一次的倒计时定时器 */
	public void timerTask(int n) {
		// A cancelled java.util.Timer cannot be scheduled again, so a new one replaces it. For
		// example, n = 3 sets countdown to 4. The ticks at 0, 1 and 2 s see 4, 3 and 2 and post
		// message 1. The tick at 3 s sees 1 and posts message 2, which closes the dialog.
		mTimer.cancel();
		mTimer = new Timer();
		countdown = n+1;
		mTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				if (countdown > 1) {
					// run() is on the Timer thread, so each tick and the final dismiss go through
					// mHandler instead of touching views here.
					mHandler.sendEmptyMessage(1);
				} else {
					mHandler.sendEmptyMessage(2);
				}
				countdown--;
			}

		}, 0, 1000);
	}

	/** 处理倒计时消息 */
	public Handler mHandler = new Handler() {
		// Handler() binds to the looper of the thread that creates the dialog, so realDismiss runs
		// on that thread and not on the Timer thread.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				break;
			// Message 2 marks the end of the countdown and closes the dialog without animation.
			case 2:
				realDismiss();
				break;

			default:
				break;
			}
		}
	};
	
}
