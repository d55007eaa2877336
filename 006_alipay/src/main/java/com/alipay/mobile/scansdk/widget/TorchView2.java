/*
 * A vertical torch control built in code, with an icon above a single-line white label whose text
 * grows from 14 sp to 20 sp in elderly mode. show has no effect on unsupported devices. When show
 * actually makes the view visible, it calls SeedTracker.onPageShow and stores a start time. The
 * first click after that records the time from show to click, then forwards to the listener. The
 * icon and label change only through updateState, and a non-empty custom text replaces the
 * resource string.
 */
package com.alipay.mobile.scansdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.scancode.export.ui.UiResourceIds;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.scansdk.behavior.ScanBehaviorRecorder;
import com.alipay.mobile.scansdk.device.DeviceCompat;
import com.alipay.mobile.scansdk.monitor.DensityUtil;
import com.alipay.mobile.scansdk.monitor.ElderlyScaler;
import com.alipay.mobile.scansdk.monitor.SeedTracker;

public class TorchView2 extends LinearLayout implements View.OnClickListener {
	private static final String TAG = "TorchView";
	private DeviceCompat stateChecker;
	private String customOpenText;
	private String customCloseText;
	private OnTorchClickListener torchClickListener;
	private ElderlyScaler sizeStrategy;
	private ImageView torchIcon;
	private TextView tipText;
	private boolean torchOpen;

	private long showStartTime;

	public TorchView2(Context context) {
		// No scaler is passed, so the label uses the 14 sp size.
		this(context, null, null);
	}

	public TorchView2(Context context, ElderlyScaler sizeStrategy, String appId) {
		this(context, null, sizeStrategy, appId);
	}

	public TorchView2(Context context, AttributeSet attrs) {
		this(context, attrs, null, null);
	}

	public TorchView2(Context context, AttributeSet attrs, ElderlyScaler sizeStrategy, String appId) {
		super(context, attrs);
		setOnClickListener(this);
		this.sizeStrategy = sizeStrategy;
		// Must run after sizeStrategy is assigned, because initViews reads it to choose the text
		// size.
		init();
	}

	private void initViews() {
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		torchIcon = new ImageView(getContext());
		// The icon is fixed at 35 x 58 dp, and FIT_XY stretches any drawable to exactly that box.
		int w = DensityUtil.dpToPx(getContext(), 35);
		int h = DensityUtil.dpToPx(getContext(), 58);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
		addView(torchIcon, layoutParams);
		torchIcon.setScaleType(ImageView.ScaleType.FIT_XY);
		tipText = new TextView(getContext());
		layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, DensityUtil.dpToPx(getContext(), 6), 0, 0);
		addView(tipText, layoutParams);
		int textSizeSp = 14;
		// The size becomes 20 sp only when a scaler is present and reports elderly mode.
		if (sizeStrategy != null && sizeStrategy.isOlderPeople()) {
			textSizeSp = 20;
		}
		tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
		tipText.setMaxLines(1);
		tipText.setTextColor(Color.WHITE);
		// The label starts with the closed-state text, while the icon has no drawable until the
		// first updateState.
		tipText.setText(getTorchText(false));
		tipText.setEllipsize(TextUtils.TruncateAt.END);
		tipText.setGravity(Gravity.CENTER);
	}

	private void init() {
		initViews();
		// Created after the views are built. show depends on it, so show must not be called before
		// construction finishes.
		stateChecker = new DeviceCompat();
	}

	public void show() {
		if (!stateChecker.isSupportedDevice())
			return;

		// The tracker call and timer start only on a change to visible, so repeated show calls do
		// not restart the timer.
		if (getVisibility() != VISIBLE) {
			SeedTracker.onPageShow();
			showStartTime = SystemClock.elapsedRealtime();
			setVisibility(VISIBLE);
			Logger.d(TAG, "showTorch");
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	public void hide() {
		if (getVisibility() == VISIBLE) {
			setVisibility(GONE);
			Logger.d(TAG, "showTorch Gone");
		}
	}

	/**
	 * Subclasses can override this method and getTorchText to supply other icons or labels.
	 */
	protected Drawable getTorchDrawable(boolean isOpen) {
		int torchOnResId = UiResourceIds.drawable.torch_on_new;
		int torchOffResId = UiResourceIds.drawable.torch_off_new;
		return isOpen ? getResources().getDrawable(torchOnResId) : getResources().getDrawable(torchOffResId);
	}

	protected CharSequence getTorchText(boolean isOpen) {
		// The text follows the same rule as in TorchView: the close text while open, the open text
		// while closed, and a resource string when the custom text is null or empty.
		CharSequence text = isOpen ? (TextUtils.isEmpty(customCloseText) ? getResources().getString(UiResourceIds.string.activity_torch_close) : customCloseText) :
				(TextUtils.isEmpty(customOpenText) ? getResources().getString(UiResourceIds.string.activity_torch_open) : customOpenText);
		return text;
	}

	/**
	 * Does not notify the listener; it only redraws the icon and label for the given state.
	 */
	public void updateState(boolean isOpen) {
		torchOpen = isOpen;
		Drawable drawable = getTorchDrawable(isOpen);
		torchIcon.setImageDrawable(drawable);
		CharSequence text = getTorchText(isOpen);
		tipText.setText(text);
	}

	@Override
	public void onClick(View v) {
		// Called on every click, even when no duration is recorded.
		SeedTracker.onPageHide();
		// A value of 0 means the duration since the last show has already been recorded. For
		// example, a show at 10,000 ms elapsed and a click at 12,500 ms record 2,500 ms; a second
		// click then records nothing.
		if (showStartTime != 0) {
			long duration = SystemClock.elapsedRealtime() - showStartTime;
			Logger.d(TAG, "showTorch to click duration: ", duration);
			ScanBehaviorRecorder.recordDuration(duration);
			showStartTime = 0;
		}
		notifyTorchStateSwitch();
	}

	private void notifyTorchStateSwitch() {
		if (torchClickListener != null) {
			torchClickListener.onTorchStateSwitch();
		}
	}


	public void setOnTorchClickListener(TorchView2.OnTorchClickListener listener) {
		torchClickListener = listener;
	}

	public void setCustomOpenTorchText(String openTorchText) {
		this.customOpenText = openTorchText;
		// Refreshes the label for the current torch state.
		tipText.setText(getTorchText(torchOpen));
	}

	public void setCustomCloseTorchText(String closeTorchText) {
		// Only stores the text, which is picked up at the next updateState(true).
		this.customCloseText = closeTorchText;
	}

	public interface OnTorchClickListener {
		void onTorchStateSwitch();
	}
}
