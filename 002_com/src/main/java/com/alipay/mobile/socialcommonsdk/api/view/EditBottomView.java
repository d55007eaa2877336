/*
 * Bottom toolbar for an editing screen, inflated into this relative layout, with emotion, cap,
 * image, location, hint and topic controls. Each constructor runs initViews, which inflates the
 * layout, finds every child by id, fixes the topic badge style and starts the emotion button in
 * emoji mode. Callers reach the children through the public fields or getters and switch images
 * and visibility with the setters.
 */
package com.alipay.mobile.socialcommonsdk.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.socialcommonsdk.R;

public class EditBottomView extends APRelativeLayout{
    public APImageView emotion_button;
    public APRelativeLayout emotion_button_pannel;
    public APImageView hint_button;
    public APFrameLayout hint_layout;
    /**
     * Count next to the hint button; its setHintNum hides it for values of zero or less.
     */
    public HintNumView hint_num;
    public APImageView location_button;
    public APImageView selector_cap_button;
    public APImageView selector_image_button;
    public APImageView topic_button;
    public APFrameLayout topic_layout;
    /**
     * Badge over the topic area, styled once in initViews and afterwards only shown or hidden by
     * showTopicRedDot.
     */
    public BadgeView topic_redDot;

	public EditBottomView(Context fContext) {
		super(fContext);
		initViews(fContext);
	}

	public EditBottomView(Context fContext, AttributeSet fAttributeSet) {
		super(fContext, fAttributeSet);
		initViews(fContext);
	}

	public EditBottomView(Context fContext, AttributeSet fAttributeSet,
			int fDefStyle) {
		super(fContext, fAttributeSet, fDefStyle);
		initViews(fContext);
	}
	
	/**
	 * The layout is inflated with attachToRoot true before the lookups, because findViewById
	 * searches this view's own children.
	 */
	private void initViews(Context fContext) {
		LayoutInflater.from(fContext).inflate(
				R.layout.edit_bottom_view, this, true);
		emotion_button_pannel = (APRelativeLayout)findViewById(R.id.emotion_button_pannel);
		emotion_button = (APImageView)findViewById(R.id.emotion_button);
		selector_cap_button = (APImageView)findViewById(R.id.selector_cap_button);
		selector_image_button = (APImageView)findViewById(R.id.selector_image_button);
		location_button = (APImageView)findViewById(R.id.location_button);
		hint_layout = (APFrameLayout)findViewById(R.id.hint_layout);
		hint_button = (APImageView)findViewById(R.id.hint_button);
		hint_num = (HintNumView)findViewById(R.id.hint_num);
		this.topic_layout = (APFrameLayout)findViewById(R.id.topic_layout);
		this.topic_button = (APImageView)findViewById(R.id.topic_button);
		this.topic_redDot = (BadgeView) findViewById(R.id.topic_red_dot);
		// Fixes the badge to point style with a count of 1; later code only toggles its
		// visibility.
		topic_redDot.setStyleAndMsgCount(BadgeStyle.POINT, 1);
		// Starts in emoji mode, with the emotion image and the emoji content description.
		this.setEmotionImage(true);
	}
	
	public APFrameLayout getAtFLayout() {
		return hint_layout;
	}
	
	/**
	 * Returns the hint count view, typed as its APTextView superclass.
	 */
	public APTextView getAtNumView() {
		return hint_num;
	}
	
	public APImageView getAtView() {
		return hint_button;
	}
	
	public APImageView getCapView() {
		return selector_cap_button;
	}
	
	public APImageView getEmotionView() {
		return emotion_button;
	}
	
	public APImageView getLocationView() {
		return location_button;
	}
	
	/**
	 * Returns selector_image_button, the same view that setPhoneVisibility toggles.
	 */
	public APImageView getPhoneView() {
		return selector_image_button;
	}
	
	/**
	 * Returns the topic frame layout rather than topic_button; setTopicLayoutVisiable toggles this
	 * same frame.
	 */
	public APFrameLayout getTopicView() {
		return topic_layout;
	}
	
	public void setAtIsSelect(boolean fIsSelect) {
		this.hint_button.setImageResource(fIsSelect ? R.drawable.hint_sel_selector : R.drawable.hint_selector);
	}
	
	public void setAtViewNum(int fNum) {
		hint_num.setHintNum(fNum);
	}
	
	/**
	 * Showing makes the count visible even when its number is zero, until setAtViewNum runs again.
	 */
	public void setAtVisibility(boolean fVisible) {
		this.hint_button.setVisibility(fVisible ? APImageView.VISIBLE : APImageView.GONE);
		this.hint_num.setVisibility(fVisible ? APTextView.VISIBLE : APTextView.GONE);
	}
	
	public void setCapVisibility(boolean fVisible) {
		this.selector_cap_button.setVisibility(fVisible ? APImageView.VISIBLE : APImageView.GONE);
	}
	
	/**
	 * true sets the emotion icon and emoji description, false sets the input icon and keyboard
	 * description, so the button switches between the two modes.
	 */
	public void setEmotionImage(boolean fIsEmotion) {
		this.emotion_button.setImageResource(fIsEmotion ? R.drawable.emotion_selector : R.drawable.input_selector);
		this.emotion_button.setContentDescription(fIsEmotion ? getResources().getString(R.string.edit_bottom_emj): getResources().getString(R.string.edit_bottom_keyboard));
	}
	
	public void setEmotionVisibility(boolean fVisible) {
		this.emotion_button.setVisibility(fVisible ? APImageView.VISIBLE : APImageView.GONE);
	}
	
	public void setLocationIsSelect(boolean fIsSelect) {
		this.location_button.setImageResource(fIsSelect ? R.drawable.location_sel_selector : R.drawable.location_selector);
	}
	
	public void setLocationVisibility(boolean fVisible) {
		this.location_button.setVisibility(fVisible ? APImageView.VISIBLE : APImageView.GONE);
	}
	
	public void setPhoneVisibility(boolean fVisible) {
		this.selector_image_button.setVisibility(fVisible ? APImageView.VISIBLE : APImageView.GONE);
	}
	
	public void setTopicLayoutVisiable(boolean fVisible) {
		this.topic_layout.setVisibility(fVisible ? APFrameLayout.VISIBLE : APFrameLayout.GONE);
	}

	public void showTopicRedDot(boolean show) {
		this.topic_redDot.setVisibility(show ? BadgeView.VISIBLE : BadgeView.GONE);
	}
}
