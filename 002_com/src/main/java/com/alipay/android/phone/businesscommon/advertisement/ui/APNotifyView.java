/*
 * Shows a short-lived notification bar with an icon, one line of text and a close button, opening
 * and closing with 500 ms scale animations on the height. setType must run before the view is
 * attached, because onAttachedToWindow reads its flags and duration to schedule NotifyHideTask.
 * The helper listener classes hold this view and use its package-private callBack and
 * hideAnimation. A tap on the bar goes to onJump, a tap on the close area hides the bar at once,
 * and when the hide animation ends the bar asks the advertisement service for the next
 * notification in the CDP_NOTIFY space.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.ServiceUtil2;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APSelfDrawIconButton;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.ui.R;

public class APNotifyView extends APFrameLayout {
	private APImageView iconView;
	private APTextView contentText;
	private APSelfDrawIconButton closeButton;
	private int duration;
	private int styleFlags;
	public static final String COLORNORMAL = "";
	public static final String DEFAULT_NOTIFY_SPACECODE = "CDP_NOTIFY";
	APAnnouncementView.UserBehaviorCallBack callBack;
	private ScaleAnimation showAnimation;
	/**
	 * Package-private so that NotifyHideTask can start it.
	 */
	ScaleAnimation hideAnimation;
	private Runnable hideRunnable = new NotifyHideTask(this);

	public APNotifyView(Context context) {
		super(context);
		initViews(context);
	}

	public APNotifyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		this.iconView = new APImageView(context);
		FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(DensityUtil.dip2px(context, 18.0F), DensityUtil.dip2px(context, 18.0F));
		iconLp.leftMargin = DensityUtil.dip2px(context, 14.0F);
		iconLp.gravity = 19;
		this.iconView.setImageResource(R.drawable.default_notice_icon);
		addView(this.iconView, iconLp);
		this.contentText = new APTextView(context);
		FrameLayout.LayoutParams textLp = new FrameLayout.LayoutParams(-2, -2);
		textLp.leftMargin = DensityUtil.dip2px(context, 42.0F);
		textLp.rightMargin = DensityUtil.dip2px(context, 32.0F);
		textLp.gravity = 19;
		this.contentText.setTextColor(Color.parseColor(""));
		this.contentText.setTextSize(12.0F);
		this.contentText.setSingleLine(true);
		this.contentText.setEllipsize(TextUtils.TruncateAt.END);
		addView(this.contentText, textLp);
		// The 8 dp close button sits centred in a 32 dp frame, and the click listener goes on that
		// frame, so the whole strip is the tap target.
		FrameLayout colseBtnTempLayout = new FrameLayout(context);
		this.closeButton = new APSelfDrawIconButton(context);
		FrameLayout.LayoutParams colseBtnLp = new FrameLayout.LayoutParams(DensityUtil.dip2px(context, 8.0F), DensityUtil.dip2px(context, 8.0F));
		colseBtnLp.gravity = 17;
		this.closeButton.setColor(-1);
		colseBtnTempLayout.addView(this.closeButton, colseBtnLp);
		FrameLayout.LayoutParams colseBtnTempLayoutLp = new FrameLayout.LayoutParams(DensityUtil.dip2px(context, 32.0F), -1);
		colseBtnTempLayoutLp.gravity = 21;
		addView(colseBtnTempLayout, colseBtnTempLayoutLp);
		((View) this.closeButton.getParent()).setOnClickListener(new NotifyCloseListener(this));
		setOnClickListener(new NotifyJumpListener(this));
		// Only the height is scaled: the show animation grows it from 0 to full and the hide
		// animation shrinks it back, each over 500 ms.
		this.showAnimation = new ScaleAnimation(1.0F, 1.0F, 0.0F, 1.0F);
		this.showAnimation.setDuration(500L);
		this.hideAnimation = new ScaleAnimation(1.0F, 1.0F, 1.0F, 0.0F);
		this.hideAnimation.setDuration(500L);
		this.hideAnimation.setAnimationListener(new NotifyAnimationListener(this));
	}

	/**
	 * Looks up the advertisement service and requests the notify space again, passing an
	 * AdSpaceCallback that holds this view and the service; if there is no service it logs a
	 * warning and stops.
	 */
	public void checkHasMoreNotify() {
		AdLog.logDebug("checkHasMoreNotify");
		AdvertisementService advertisementService = (AdvertisementService) ServiceUtil2.getExtService(AdvertisementService.class);
		if (advertisementService == null) {
			AdLog.logWarn("advertisementService == null");
			return;
		}
		advertisementService.getSpaceInfoByCode(DEFAULT_NOTIFY_SPACECODE, null, false, new AdSpaceCallback(this, advertisementService));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Bit 4 has the value of STYLE_HIDE_AUTO. The hide is posted 500 ms early so the 500 ms
		// hide animation ends right at duration seconds: duration 3 posts it at 2500 ms, and a
		// duration of 0 or less counts as 1 and posts it at 500 ms.
		if ((this.styleFlags & 0x4) == 4) {
			postDelayed(this.hideRunnable, 1000 * (this.duration <= 0 ? 1 : this.duration) - 500);
		}
		startAnimation(this.showAnimation);
	}

	@SuppressWarnings("deprecation")
	public void setBackgroundColor(int colorNormal, int colorPress) {
		// StateListDrawable uses the first entry whose states match, so the empty set at the end
		// is the fallback.
		StateListDrawable stateDrawable = new StateListDrawable();
		Drawable normalDrawable = new ColorDrawable(colorNormal);
		Drawable pressedDrawable = new ColorDrawable(colorPress);
		stateDrawable.addState(new int[] { 16842919, 16842910 }, pressedDrawable);
		stateDrawable.addState(new int[] { 16842910, 16842908 }, pressedDrawable);
		stateDrawable.addState(new int[] { 16842910 }, normalDrawable);
		stateDrawable.addState(new int[] { 16842908 }, pressedDrawable);
		stateDrawable.addState(new int[0], normalDrawable);
		setBackgroundDrawable(stateDrawable);
	}


	public void setCallBack(APAnnouncementView.UserBehaviorCallBack callBack) {
		this.callBack = callBack;
	}


	public void setColseBtnVisable(boolean isVisable) {
		if (isVisable)
			this.closeButton.setVisibility(View.VISIBLE);
		else
			this.closeButton.setVisibility(View.GONE);
	}

	public void setContent(String content) {
		this.contentText.setText(content);
	}


	public void setContentColor(String color) {
		// Color.parseColor throws IllegalArgumentException on a string it cannot read, such as one
		// that is not in #RRGGBB form.
		this.contentText.setTextColor(Color.parseColor(color));
	}


	public void setIcon(int resid) {
		this.iconView.setImageResource(resid);
	}


	public void setRightIconColor(String color) {
		this.closeButton.setColor(Color.parseColor(color));
	}

	/**
	 * Bit 2 has the value of STYLE_HIDE_BY_CLICK_CLOSE and shows the close button. The flags and
	 * the duration in seconds are only stored for onAttachedToWindow, so call this before the view
	 * is attached.
	 */
	public void setType(int partName, int duration) {
		boolean isShowCloseBt = (partName & 0x2) == 2;
		setColseBtnVisable(isShowCloseBt);
		this.styleFlags = partName;
		this.duration = duration;
	}
}
