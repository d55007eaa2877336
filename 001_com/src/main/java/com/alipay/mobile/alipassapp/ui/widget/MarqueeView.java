/*
 * Flipper for notice text whose style comes from MarqueeViewStyle attributes: flip interval,
 * single-line flag, animation duration, text size, color and gravity. The settings are kept in
 * public fields for the code that builds the notice views; the in and out animations come from
 * anim resources and get the custom duration only when the XML sets one.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {

	public List<String> notices;
	public Context context;
	public int textSize = 14;
	public int textColor = 0xffffffff;
	public boolean marqueeEnabled = false;
	public int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
	OnNoticeClickListener itemClickListener;

	private int flipInterval = 2000;
	private int animDuration = 500;
	private boolean useCustomDuration = false;

	public MarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		if (notices == null) {
			notices = new ArrayList<String>();
		}

		TypedArray marqueeViewStyle = getContext().obtainStyledAttributes(attrs,
				R.styleable.MarqueeViewStyle, 0, 0);
		flipInterval = marqueeViewStyle.getInteger(
				R.styleable.MarqueeViewStyle_mvInterval, flipInterval);
		useCustomDuration = marqueeViewStyle.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
		marqueeEnabled = marqueeViewStyle.getBoolean(
				R.styleable.MarqueeViewStyle_mvSingleLine, false);
		animDuration = marqueeViewStyle
				.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
		// The size is read as a pixel dimension and truncated to int only when the attribute
		// exists; otherwise the field keeps its plain value of 14.
		if (marqueeViewStyle.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
			textSize = (int) marqueeViewStyle.getDimension(
					R.styleable.MarqueeViewStyle_mvTextSize, textSize);
		}
		textColor = marqueeViewStyle.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);
		int gravityType = marqueeViewStyle.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0);
		// 0 is left, 1 centered, 2 right, all vertically centered; any other value keeps the left
		// default.
		switch (gravityType) {
		case 0:
			gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			break;
		case 1:
			gravity = Gravity.CENTER;
			break;
		case 2:
			gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			break;
		}

		marqueeViewStyle.recycle();

		setFlipInterval(flipInterval);

		Animation animationIn = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
		if (useCustomDuration) {
			animationIn.setDuration(animDuration);
		}
		setInAnimation(animationIn);
		Animation animationOut = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
		if (useCustomDuration) {
			animationOut.setDuration(animDuration);
		}
		setOutAnimation(animationOut);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public List<String> getNotices() {
		return notices;
	}

	/**
	 * 获取当前位置
	 */
	public int getPosition() {
		// Each shown child must carry a tag whose text is an integer; a missing tag throws
		// NullPointerException and a non-numeric one NumberFormatException.
		return Integer.parseInt(this.getCurrentView().getTag().toString());
	}

	public void setNotices(List<String> notices) {
		// Keeps the given list itself.
		this.notices = notices;
	}

	/**
	 * 监听器OnNoticeClickListener,点击事件处理
	 * 
	 * @param itemClickListener
	 */
	public void setOnItemClickListener(OnNoticeClickListener itemClickListener) {
		// Read by NoticeClickListener at click time; null means clicks are ignored.
		this.itemClickListener = itemClickListener;
	}

	/**
	 * 设置字体颜色
	 * 
	 * @param color
	 */
	public void setTextColor(int color) {
		// Only the field changes; views that already exist keep their color here.
		this.textColor = color;
	}

}
